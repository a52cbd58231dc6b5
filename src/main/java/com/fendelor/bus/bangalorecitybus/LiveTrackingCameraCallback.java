package com.fendelor.bus.bangalorecitybus;

import com.google.android.gms.maps.GoogleMap;

/**
 * Camera callback of each live tracking update; the camera move needs no follow-up.
 */
class LiveTrackingCameraCallback implements GoogleMap.CancelableCallback {
    final LiveTrackingLocationCallback callback;

    LiveTrackingCameraCallback(LiveTrackingLocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        System.out.println("finished camera");
    }

    @Override
    public void onCancel() {
        System.out.println("cancelling camera");
    }
}
