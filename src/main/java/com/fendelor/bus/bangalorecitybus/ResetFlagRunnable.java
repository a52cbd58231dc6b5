/*
 * When run, sets MainActivity.backPressedOnce back to false; it keeps no other state.
 */
package com.fendelor.bus.bangalorecitybus;

class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
