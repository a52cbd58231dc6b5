package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

/**
 * Permission dialog listener
 */
class RationaleDialogListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    RationaleDialogListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the positive button repeats the runtime permission request; its result comes back
        // to onRequestPermissionsResult with request code 6937. Other buttons decline.
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.requestMissingPermissions();
                break;
            default:
                activity.declineRationale();
                break;
        }
    }
}
