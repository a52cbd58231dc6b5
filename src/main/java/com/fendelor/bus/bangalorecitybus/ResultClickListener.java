package com.fendelor.bus.bangalorecitybus;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final TripPlannerResult TripPlannerResult;

    ResultClickListener(TripPlannerResult TripPlannerResult) {
        this.TripPlannerResult = TripPlannerResult;
    }

    @Override
    public void onClick(View view) {
        // start() takes the current animating flag, then run() executes at once inside the click,
        // on the UI thread, not through a Handler.
        TripPlannerResult.animator.start(TripPlannerResult.animating);
        TripPlannerResult.animator.run();
    }
}
