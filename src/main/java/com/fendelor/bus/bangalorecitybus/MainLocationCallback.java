/*
 * Handles a single location fix for the main screen. It stops further updates, then opens
 * NearByBusStopsList with the latitude under "key_lat" and the longitude under "key_lan", closing
 * the progress dialog before it switches screens.
 */
package com.fendelor.bus.bangalorecitybus;

import android.content.Intent;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class MainLocationCallback extends LocationCallback {
    final MainActivity activity;

    MainLocationCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        double latitude = locationResult.getLastLocation().getLatitude();
        double longitude = locationResult.getLastLocation().getLongitude();

        activity.removeLocationUpdates();

        Intent intent = new Intent(activity, NearByBusStopsList.class);
        intent.putExtra("key_lat", latitude);
        intent.putExtra("key_lan", longitude);

        activity.progressDialog.cancel();
        activity.progressDialog.dismiss();

        activity.startActivity(intent);
    }
}
