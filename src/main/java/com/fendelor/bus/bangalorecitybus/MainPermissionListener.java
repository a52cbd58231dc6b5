package com.fendelor.bus.bangalorecitybus;

import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * onGranted() shows a non-cancellable progress dialog, then starts location updates; onDenied()
 * runs the base handling, then requests the permission again.
 */
class MainPermissionListener extends PermissionHandler {
    final MainActivity activity;

    MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.progressDialog.setMessage("Finding nearby bus stops.");
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.startLocationUpdates();
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
        activity.requestLocationPermission();
    }
}
