/*
 * Stand-in for the permissions helper's result handler (the helper library is not served by any
 * registry here). onGranted() runs when every permission is granted; onDenied() when some are
 * denied, and its base behaviour tells the user so.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
