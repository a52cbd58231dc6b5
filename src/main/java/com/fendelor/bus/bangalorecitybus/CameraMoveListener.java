/*
 * Callback for a map camera animation: once the camera finishes moving, it resets the marker
 * animator held by the owning TripPlannerResult and schedules it to run again, while a cancelled
 * move only logs.
 */
package com.fendelor.bus.bangalorecitybus;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;

class CameraMoveListener implements GoogleMap.CancelableCallback {
    final TripPlannerResult.MarkerAnimator markerAnimator;

    CameraMoveListener(TripPlannerResult.MarkerAnimator markerAnimator) {
        this.markerAnimator = markerAnimator;
    }

    @Override
    public void onFinish() {
        System.out.println("finished camera");
        Log.e("animator before reset", String.valueOf(markerAnimator.outer.animator));
        markerAnimator.outer.animator.reset();
        Log.e("animator after reset", String.valueOf(markerAnimator.outer.animator));
        // Posting rather than calling run directly lets onFinish return before the animator's next
        // step runs.
        new Handler().post(markerAnimator.outer.animator);
    }

    @Override
    public void onCancel() {
        System.out.println("cancelling camera");
    }
}
