/*
 * Implements a dialog button listener that cancels the dialog whose button was clicked.
 */
package com.fendelor.bus.bangalorecitybus.Utils;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
