package com.fendelor.bus.bangalorecitybus;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;

class CameraMoveListener implements GoogleMap.CancelableCallback {
    final TripPlannerResult.MarkerAnimator callbacks;

    CameraMoveListener(TripPlannerResult.MarkerAnimator callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onFinish() {
        System.out.println("finished camera");
        Log.e("animator before reset", "" + String.valueOf(callbacks.outer.animator));
        callbacks.outer.animator.reset();
        Log.e("animator after reset", "" + String.valueOf(callbacks.outer.animator));
        new Handler().post(callbacks.outer.animator);
    }

    @Override
    public void onCancel() {
        System.out.println("cancelling camera");
    }
}
