package com.fendelor.bus.bangalorecitybus;

import android.content.Intent;

/**
 * Waits out the splash on its own thread, opens MainActivity, then has NavigationFinishRunnable
 * finish the splash on the UI thread.
 */
class ActivityHolder extends Thread {
    static final long SPLASH_MILLIS = 2000;

    final SplashScreen activity;

    ActivityHolder(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(SPLASH_MILLIS);
        } catch (InterruptedException e) {
            // An interrupted wait only shortens the splash.
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.runOnUiThread(new NavigationFinishRunnable(this));
    }
}
