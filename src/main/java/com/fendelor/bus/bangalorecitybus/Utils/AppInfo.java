package com.fendelor.bus.bangalorecitybus.Utils;

/**
 * Store link and the texts of the feedback mail and the share message.
 */
public class AppInfo {

    /** The app's store page, by its package name. */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.fendelor.bus.bangalorecitybus";

    public static final String FEEDBACK_EMAIL = "feedback@example.com";

    public static final String FEEDBACK_SUBJECT = "City bus app feedback";

    public static final String FEEDBACK_BODY = "Hello,\n\nMy feedback on the city bus app:\n";

    public static final String SHARE_SUBJECT = "City bus routes, fares and stops";

    public static final String SHARE_TEXT = "Find bus routes, fares, nearby stops and trips around the city with this app:";
}
