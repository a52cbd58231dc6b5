/*
 * Stand-in for the permissions helper's activity (the helper library is not served by any
 * registry here). It requests the permissions still missing, first showing the rationale dialog
 * when the framework says a rationale should be shown (RationaleDialogListener handles that
 * dialog's buttons), and reports the outcome to the handler.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    static final String EXTRA_RATIONALE_TITLE = "rationale_title";
    private static final int REQUEST_CODE = 6937;

    static PermissionHandler handler;
    /** The permissions not granted yet. */
    ArrayList<String> missingPermissions;

    void requestMissingPermissions() {
        requestPermissions(missingPermissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        missingPermissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        boolean showRationale = false;
        for (String permission : missingPermissions) {
            showRationale |= shouldShowRequestPermissionRationale(permission);
        }
        if (rationale != null && showRationale) {
            RationaleDialogListener listener = new RationaleDialogListener(this);
            new AlertDialog.Builder(this)
                    .setTitle(getIntent().getStringExtra(EXTRA_RATIONALE_TITLE))
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .setCancelable(false)
                    .show();
        } else {
            requestMissingPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            finish();
            handler.onGranted();
        } else {
            deny(denied);
        }
    }

    /** The rationale was declined: everything still missing counts as denied. */
    void declineRationale() {
        deny(missingPermissions);
    }

    private void deny(ArrayList<String> denied) {
        finish();
        handler.onDenied(this, denied);
    }
}
