package com.fendelor.bus.bangalorecitybus.Utils;

import com.google.android.gms.ads.AdRequest;

/**
 * Ad settings shared by every screen's banner, and the build's environment.
 */
public class AdConfig {

    /** The AdMob application id handed to MobileAds.initialize (a placeholder, not a live account). */
    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";

    /** False in development builds; VersionHistory then shows the environment label. */
    public static boolean isProduction = false;

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
}
