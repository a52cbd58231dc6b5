/*
 * Handles each location update while live tracking is on. It appends the newest fix to
 * tracking.routePoints, redraws the whole route, drops a bus marker there and moves the camera to
 * follow it. It reads and writes the routePoints list, map and progress dialog owned by
 * LiveTracking.
 */
package com.fendelor.bus.bangalorecitybus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class LiveTrackingLocationCallback extends LocationCallback {
    final LiveTracking tracking;

    LiveTrackingLocationCallback(LiveTracking tracking) {
        this.tracking = tracking;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        double latitude = locationResult.getLastLocation().getLatitude();
        double longitude = locationResult.getLastLocation().getLongitude();

        LatLng currentPosition = new LatLng(latitude, longitude);
        // routePoints grows by one point per update and is redrawn in full, so the drawn route
        // covers every fix so far; this method adds a new marker each time and does not remove
        // earlier ones.
        tracking.routePoints.add(currentPosition);
        tracking.drawRoute(tracking.routePoints);
        Bitmap busIcon = BitmapFactory.decodeResource(tracking.getResources(), R.drawable.wm_bus_d);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(currentPosition)
                .icon(BitmapDescriptorFactory.fromBitmap(busIcon))
                .rotation(0.0F)
                .flat(false)
                .title("You are here");
        tracking.map.addMarker(markerOptions);
        // The second animateCamera below replaces this plain recentre with a tilted, rotated view
        // of the same point.
        tracking.map.animateCamera(CameraUpdateFactory.newLatLng(currentPosition));
        // Zoom never drops below 20: a current zoom of 15 becomes 20, while 21 stays 21.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(currentPosition)
                .bearing(21)
                .tilt(90)
                .zoom(tracking.map.getCameraPosition().zoom >= 20 ? tracking.map.getCameraPosition().zoom : 20)
                .build();

        // The tilted move runs over 1000 ms and reports back to LiveTrackingCameraCallback, which
        // receives this callback.
        tracking.map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, new LiveTrackingCameraCallback(this));

        // Dismissed on every update, so the first fix is what clears the dialog.
        tracking.progressDialog.dismiss();
    }
}
