package com.fendelor.bus.bangalorecitybus;

import android.content.Context;

import java.util.ArrayList;

/**
 * a() starts location updates on LiveTracking; b() runs the base handling for the denied list,
 * then asks for the permission again.
 */
class LiveTrackingPermissionListener extends com.nabinbhandari.android.permissions.a_2 {
    final LiveTracking tracking;

    LiveTrackingPermissionListener(LiveTracking tracking) {
        this.tracking = tracking;
    }

    @Override
    public void a() {
        tracking.startLocationUpdates();
    }

    @Override
    public void b(Context context, ArrayList<String> deniedPermissions) {
        super.b(context, deniedPermissions);
        tracking.requestLocationPermission();
    }
}
