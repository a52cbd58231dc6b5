/*
 * Stand-in for Google Play services' location result: the fix of one delivery.
 */
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    /** The newest fix of this delivery. */
    public Location getLastLocation() {
        return location;
    }
}
