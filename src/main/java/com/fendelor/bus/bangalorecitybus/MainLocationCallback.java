package com.fendelor.bus.bangalorecitybus;

import android.content.Intent;

import com.google.android.gms.location.LocationResult;

/**
 * Uses a single location: updates are removed first so later results do not open the list again.
 */
class MainLocationCallback extends com.google.android.gms.location.d {
    final MainActivity activity;

    MainLocationCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(LocationResult locationResult) {
        super.a(locationResult);
        String str = "Lat : " + locationResult.b().getLatitude() + " Longitude" + locationResult.b().getLongitude();
        double latitude = locationResult.b().getLatitude();
        double longitude = locationResult.b().getLongitude();

        activity.removeLocationUpdates();

        Intent intent = new Intent(activity, NearByBusStopsList.class);
        // Latitude and longitude travel as doubles under "key_lat" and "key_lan"; the receiving
        // activity must read these same keys.
        intent.putExtra("key_lat", latitude);
        intent.putExtra("key_lan", longitude);

        activity.progressDialog.cancel();
        activity.progressDialog.dismiss();

        activity.startActivity(intent);
    }
}
