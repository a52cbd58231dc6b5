/*
 * Stand-in for the Google Mobile Ads banner view (an ad service, not rebuilt here).
 * It takes its place in the layouts, shows nothing, and, as an empty view group, takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
