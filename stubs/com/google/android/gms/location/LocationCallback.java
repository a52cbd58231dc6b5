/*
 * Stand-in for Google Play services' location callback (the device's location service is not
 * rebuilt here): FusedLocationProviderClient hands each fix to onLocationResult.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
