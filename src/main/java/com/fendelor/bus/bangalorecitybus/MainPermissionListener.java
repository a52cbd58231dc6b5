package com.fendelor.bus.bangalorecitybus;

import android.content.Context;

import java.util.ArrayList;

/**
 * a() shows a non-cancellable progress dialog, then starts location updates; b() runs the base
 * handling, then requests the permission again.
 */
class MainPermissionListener extends com.nabinbhandari.android.permissions.a_2 {
    final MainActivity activity;

    MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.progressDialog.setMessage("Finding nearby bus stops.");
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.startLocationUpdates();
    }

    @Override
    public void b(Context context, ArrayList<String> deniedPermissions) {
        super.b(context, deniedPermissions);
        activity.requestLocationPermission();
    }
}
