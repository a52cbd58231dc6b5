/*
 * Live tracking map screen. onCreate shows a non-cancelable GPS progress dialog, builds the
 * location callback and asks for coarse and fine location through the permissions library.
 * startLocationUpdates then registers high-accuracy updates on the main looper, or asks again if
 * either permission is missing. The map arrives asynchronously in onMapReady, and drawRoute
 * replaces whatever is on it with a black polyline and fits the camera to it.
 */
package com.fendelor.bus.bangalorecitybus;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.nabinbhandari.android.permissions.Permissions;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for live tracking. Location updates start only once both coarse and fine location
 * permissions are granted, and they stop on back, on any menu item or when the screen is destroyed.
 */
public class LiveTracking extends AppCompatActivity implements OnMapReadyCallback {

    GoogleMap map;
    /**
     * Shown with cancel and outside-touch dismissal disabled, so only code that calls dismiss can
     * remove it.
     */
    ProgressDialog progressDialog;
    /**
     * Created empty in onCreate. drawRoute takes its own list parameter, which hides this field
     * inside that method.
     */
    List<LatLng> routePoints;
    /**
     * Built in onCreate before any permission request, since startLocationUpdates hands it to the
     * client and removeLocationUpdates removes it by the same reference.
     */
    private LocationCallback locationCallback = null;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient locationClient;
    private AdView adView;
    private Typeface typeface;

    /**
     * init ads
     */
    private void loadAd() {
        adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        adView.loadAd(adRequest);
    }

    /**
     * create location callback
     */
    private void createLocationCallback() {
        locationCallback = new LiveTrackingLocationCallback(this);
    }

    /**
     * Removes location updates from the location client.
     */
    private void removeLocationUpdates() {
        // the client only exists once location updates were started
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Requests start of location updates when the location permissions are granted.
     */
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient = new FusedLocationProviderClient(this);
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Updates are wanted every 6 seconds and accepted as often as every 3 seconds when
            // location is available sooner.
            locationRequest.setInterval(6000L);
            locationRequest.setFastestInterval(3000L);
            // Passing the main looper makes the callback run on the UI thread, so it can touch the
            // map and dialog directly.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, getMainLooper());
        } else {
            requestLocationPermission();
        }
    }

    /**
     * wrapper func for request permissions
     */
    public void requestLocationPermission() {
        String[] permissionsRequired = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        Permissions.Options permissionOptions = new Permissions.Options();
        permissionOptions.setSettingsDialogTitle("Warning");
        permissionOptions.setRationaleDialogTitle("Gps Access");
        // The listener receives this activity so that the permission outcome can call back into
        // it.
        Permissions.check(this, permissionsRequired, "location permission are required to run this application.", permissionOptions, new LiveTrackingPermissionListener(this));
    }

    /**
     * location updates are removed when back is pressed
     */
    @Override
    public void onBackPressed() {
        //if clicked back need to clear tracking from memory
        removeLocationUpdates();
        super.onBackPressed();
    }

    /**
     * location updates are removed when the screen goes away, such as on rotation
     */
    @Override
    protected void onDestroy() {
        removeLocationUpdates();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tracking);
        setTitle(R.string.app_name);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.gMap_LiveTracking_view);
        // getMapAsync returns at once, and map stays null until onMapReady runs, so drawRoute must
        // not be called before then.
        mapFragment.getMapAsync(this);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Connecting GPS");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        routePoints = new ArrayList<>();

        loadAd();

        //create init callback
        createLocationCallback();

        requestLocationPermission();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        removeLocationUpdates();
        // Returning false reports the item as not handled, so normal menu handling continues after
        // updates are removed.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // A minimum zoom of 20 keeps the camera zoomed in at least that far, even when drawRoute
        // fits wide bounds.
        map.setMinZoomPreference(20.0F);
    }

    public void drawRoute(List<LatLng> routePoints) {
        PolylineOptions polyOptions = new PolylineOptions();
        polyOptions.color(Color.BLACK);
        polyOptions.width(5.0F);
        polyOptions.geodesic(true);
        polyOptions.addAll(routePoints);

        // clear removes every earlier polyline and marker, so only the newest route is shown.
        map.clear();
        map.addPolyline(polyOptions);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng ll : routePoints) {
            builder.include(ll);
        }
        // routePoints must hold at least one point, because LatLngBounds.Builder.build throws
        // IllegalStateException when nothing was included.
        LatLngBounds bounds = builder.build();
        // 100 is the padding in pixels between the bounds and the map edges.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 100);
        map.moveCamera(cu);
    }
}
