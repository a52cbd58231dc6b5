/*
 * Home screen with a navigation drawer and a tile for each feature. The route, fare, trip planner
 * and live tracking tiles each start their own screen, while the nearby-stops tile only asks for
 * location permission and hands the outcome to MainPermissionListener, built with this activity.
 * onCreate loads the SQLCipher native libraries, applies the asset font to the tiles, loads an ad,
 * builds the location callback, wires the drawer toggle and copies the bundled database.
 * startLocationUpdates registers updates only when both location permissions are held. Back must
 * be pressed twice to leave.
 */
package com.fendelor.bus.bangalorecitybus;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.nabinbhandari.android.permissions.Permissions;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.AppInfo;
import com.fendelor.bus.bangalorecitybus.Utils.DatabaseHelper;

import java.io.IOException;

import net.sqlcipher.database.SQLiteDatabase;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private LocationRequest locationRequest;
    private LocationCallback locationCallback = null;
    /**
     * Null until startLocationUpdates runs with both permissions granted. removeLocationUpdates
     * calls it without a null check, so that method must not run before then.
     */
    private FusedLocationProviderClient locationClient;
    private AdView adView;
    private Typeface typeface;
    private TextView routeTitle;
    private TextView routeDescription;
    private TextView fareTitle;
    private TextView fareDescription;
    private TextView nearbyTitle;
    private TextView nearbyDescription;
    private TextView tripTitle;
    private TextView tripDescription;
    private TextView liveTitle;
    private TextView liveDescription;
    /**
     * Created in onCreate with the app's dialog style but not shown here.
     */
    ProgressDialog progressDialog;
    /**
     * Set by the first back press. It is package-visible and is not cleared in this class; a
     * ResetFlagRunnable built with this activity is posted 2000 ms after it is set.
     */
    boolean backPressedOnce = false;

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
     * init the fonts
     */
    private void bindTextViews() {
        routeTitle = findViewById(R.id.tv_route_title);
        routeDescription = findViewById(R.id.tv_route_description);
        fareTitle = findViewById(R.id.tv_fare_title);
        fareDescription = findViewById(R.id.tv_fare_description);
        nearbyTitle = findViewById(R.id.tv_nearby_title);
        nearbyDescription = findViewById(R.id.tv_nearby_description);
        tripTitle = findViewById(R.id.tv_trip_title);
        tripDescription = findViewById(R.id.tv_trip_description);
        liveTitle = findViewById(R.id.tv_live_title);
        liveDescription = findViewById(R.id.tv_live_description);

        // typeface must already be loaded, which is why onCreate creates it before calling this
        // method.
        routeTitle.setTypeface(typeface);
        routeDescription.setTypeface(typeface);
        fareTitle.setTypeface(typeface);
        fareDescription.setTypeface(typeface);
        nearbyTitle.setTypeface(typeface);
        nearbyDescription.setTypeface(typeface);
        tripTitle.setTypeface(typeface);
        tripDescription.setTypeface(typeface);
        liveTitle.setTypeface(typeface);
        liveDescription.setTypeface(typeface);
    }

    /**
     * create location callback
     */
    private void createLocationCallback() {
        locationCallback = new MainLocationCallback(this);
    }

    /**
     * init the database file
     */
    private void initDatabase() {
        DatabaseHelper myDbHelper = DatabaseHelper.getInstance(MainActivity.this);
        try {
            // A failed copy is only printed, and onCreate finishes as normal.
            myDbHelper.copyDatabase(getApplicationContext());
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * rate the app
     */
    private void rateApp() {
        // The market scheme opens the store app directly on this app's page, keyed by the package
        // name.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store in its own new task and keep it out of the activity history
        // once the user leaves it.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the market scheme, in which case the web store
            // page is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppInfo.STORE_URL)));
        }

    }

    /**
     * Removes location updates from the location client.
     */
    final void removeLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback);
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
            // Updates are asked for every 12 seconds with a 14-second fastest interval, both at
            // high accuracy.
            locationRequest.setInterval(12000L);
            locationRequest.setFastestInterval(14000L);
            // Results arrive on the main looper, through the callback built by
            // createLocationCallback in onCreate.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, getMainLooper());
        } else {
            requestLocationPermission();
        }
    }

    /**
     * wrapper for request permissions
     */
    public void requestLocationPermission() {
        String[] permissionsRequired = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        Permissions.Options permissionOptions = new Permissions.Options();
        permissionOptions.setSettingsDialogTitle("Warning");
        permissionOptions.setRationaleDialogTitle("Gps Access");
        Permissions.check(this, permissionsRequired, "location permission are required to run this application.", permissionOptions, new MainPermissionListener(this));
    }

    /**
     * app will close when back is pressed twice
     */
    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Otherwise a second press while the flag is set runs the
        // normal back handling.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Example with the drawer closed and the flag false: the first press sets the flag and
        // shows a toast, and a second press while the flag is still set finishes through
        // super.onBackPressed. With the drawer open, each press only closes the drawer, whatever
        // the flag holds.
        if (backPressedOnce || drawer.isDrawerOpen(GravityCompat.START)) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();
            }
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // SQLCipher's native libraries must be loaded before any encrypted database is opened, so
        // this comes ahead of initDatabase.
        SQLiteDatabase.loadLibs(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Loaded before bindTextViews, which applies it to every tile label.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);

        bindTextViews();

        loadAd();

        //create init callback
        createLocationCallback();

        // The toggle ties the toolbar's drawer button to the drawer, and syncState draws the
        // button for the drawer's current open or closed state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item clicks go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // Runs last in onCreate, after loadLibs.
        initDatabase();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Tile click handlers are referenced from the layout by name, so they must stay public and
     * take a View.
     */
    public void onFareClick(View view) {
        startActivity(new Intent(this, Fares.class));
    }

    public void onLiveTrackingClick(View view) {
        startActivity(new Intent(this, LiveTracking.class));
    }

    public void onNearByClick(View view) {
        // This tile starts no screen itself; it only asks for location permission and hands the
        // result to MainPermissionListener.
        requestLocationPermission();
    }

    public void onRouteClick(View view) {
        startActivity(new Intent(this, SearchRoute.class));
    }

    public void onTripPlannerClick(View view) {
        startActivity(new Intent(this, TripPlanner.class));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_helpline) {
            startActivity(new Intent(this, HelpLine.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, Settings.class));
        } else if (id == R.id.nav_feedback) {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the subject
            // and body filled from AppInfo.
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", AppInfo.FEEDBACK_EMAIL, null));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppInfo.FEEDBACK_SUBJECT);
            sendIntent.putExtra(Intent.EXTRA_TEXT, AppInfo.FEEDBACK_BODY);
            startActivity(Intent.createChooser(sendIntent, "Send email..."));
        } else if (id == R.id.nav_invite_friends) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/html");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppInfo.SHARE_SUBJECT);
            // The message text is the share text, two spaces, then the store URL.
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("%1$s  %2$s", AppInfo.SHARE_TEXT, AppInfo.STORE_URL));
            startActivity(Intent.createChooser(sendIntent, "Send Email"));
        } else if (id == R.id.nav_rate_app) {
            rateApp();
        } else if (id == R.id.nav_about_us) {
            startActivity(new Intent(this, About.class));
        } else if (id == R.id.nav_privacy_policy) {
            startActivity(new Intent(this, PrivacyPolicy.class));
        } else if (id == R.id.nav_version_info) {
            startActivity(new Intent(this, VersionHistory.class));
        }

        // The drawer closes after any item, including ids that match no branch, and returning true
        // marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
