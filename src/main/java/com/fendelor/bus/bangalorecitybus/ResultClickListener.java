/*
 * Click handler for TripPlannerResult that starts the activity's animator with its animating
 * value, then calls the animator's run method directly on the click thread.
 */
package com.fendelor.bus.bangalorecitybus;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final TripPlannerResult activity;

    ResultClickListener(TripPlannerResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.animator.start(activity.animating);
        activity.animator.run();
    }
}
