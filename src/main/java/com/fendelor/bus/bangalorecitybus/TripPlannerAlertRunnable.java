package com.fendelor.bus.bangalorecitybus;

import com.fendelor.bus.bangalorecitybus.Utils.DialogUtils;

/**
 * Shows one of the trip planner's messages in an alert.
 */
class TripPlannerAlertRunnable implements Runnable {
    final TripPlanner activity;
    final String message;

    TripPlannerAlertRunnable(TripPlanner activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        DialogUtils.showAlert(activity, "Trip Planner", message);
    }
}
