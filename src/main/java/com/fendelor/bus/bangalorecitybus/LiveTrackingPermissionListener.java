package com.fendelor.bus.bangalorecitybus;

import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * onGranted() starts location updates on LiveTracking; onDenied() runs the base handling for the
 * denied list, then asks for the permission again.
 */
class LiveTrackingPermissionListener extends PermissionHandler {
    final LiveTracking tracking;

    LiveTrackingPermissionListener(LiveTracking tracking) {
        this.tracking = tracking;
    }

    @Override
    public void onGranted() {
        tracking.startLocationUpdates();
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
        tracking.requestLocationPermission();
    }
}
