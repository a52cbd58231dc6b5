package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

/**
 * Permission dialog listener
 */
class c_2 implements DialogInterface.OnClickListener {
    final PermissionsActivity a;

    c_2(PermissionsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the positive button repeats the runtime permission request; its result comes back
        // to onRequestPermissionsResult with request code 6937. Every other button goes to a.a().
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                a.requestPermissions(PermissionsActivity.access$1000(a, a.c), 6937);
                break;
            default:
                a.a();
                break;
        }
    }
}
