/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor: names the image a marker is drawn with
 * (a resource id, a bitmap, or the default pin's hue). Nothing is drawn here.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
