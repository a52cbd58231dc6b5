package com.fendelor.bus.bangalorecitybus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * For each result, appends the position to the route, redraws it, adds a bus marker labelled "You
 * are here" and moves the camera there.
 */
class LiveTrackingLocationCallback extends com.google.android.gms.location.d {
    final LiveTracking tracking;

    LiveTrackingLocationCallback(LiveTracking tracking) {
        this.tracking = tracking;
    }

    @Override
    public void a(LocationResult locationResult) {
        super.a(locationResult);
        String str = "Lat : " + locationResult.b().getLatitude() + " Longitude" + locationResult.b().getLongitude();
        double latitude = locationResult.b().getLatitude();
        double longitude = locationResult.b().getLongitude();

        com.google.android.gms.maps.model.LatLng currentPosition = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        // routePoints keeps every position received, so the drawn route grows with each result.
        tracking.routePoints.add(currentPosition);
        tracking.drawRoute(tracking.routePoints);
        Bitmap busIcon = BitmapFactory.decodeResource(tracking.getResources(), R.drawable.wm_bus_d);

        com.google.android.gms.maps.model.f markerOptions = new com.google.android.gms.maps.model.f();
        markerOptions.a(currentPosition)
                .a(com.google.android.gms.maps.model.b_2.a(busIcon))
                .a(0.0F)
                .a(false)
                .b("You are here");
        // A new marker is added on every result; earlier ones are not removed here.
        tracking.map.a(markerOptions);
        tracking.map.b(com.google.android.gms.maps.b_2.a(currentPosition));
        // The last builder value is the map's current value, raised to at least 20.
        CameraPosition googlePlex = new CameraPosition.a_2()
                .a(currentPosition)
                .a(21)
                .b(90)
                .c(tracking.map.b().b >= 20 ? tracking.map.b().b : 20)
                .a();

        tracking.map.a(com.google.android.gms.maps.b_2.a(googlePlex), 1000, new LiveTrackingCameraCallback(this));

        // The dialog is dismissed on every result, not just the first.
        tracking.progressDialog.dismiss();
    }
}
