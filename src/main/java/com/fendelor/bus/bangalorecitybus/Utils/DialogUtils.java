/*
 * Shows a modal alert with a title, a message and a single OK button whose CancelClickListener
 * cancels the dialog. Because setCancelable(false) stops back presses and outside taps from
 * dismissing it, OK is the only way to close it.
 */
package com.fendelor.bus.bangalorecitybus.Utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class DialogUtils {
    public static void showAlert(Context context, final String title, final String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setPositiveButton("OK", new CancelClickListener());
        AlertDialog alert = dialog.create();
        alert.setTitle(title);
        alert.show();
    }
}
