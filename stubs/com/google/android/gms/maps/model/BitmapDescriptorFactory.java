/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Descriptors can be made before the maps library is initialised, unlike the Maps SDK's factory,
 * which throws until then.
 */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
