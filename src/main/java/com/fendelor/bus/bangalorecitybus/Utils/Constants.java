package com.fendelor.bus.bangalorecitybus.Utils;

/**
 * Setting names and the texts of the privacy policy and version history pages.
 */
public class Constants {

    /**
     * Name of the app setting that picks the nearby-stops range: "1" searches within 500 m, "0"
     * within 3 km. The Settings switch writes it.
     */
    public static final String APP_SETTING_NEARBY_RANGE = "nearby_range";

    /** The privacy policy; %1$s is the name of the app. */
    public static final String PRIVACY_POLICY_FORMAT =
            "%1$s does not ask for an account and collects no personal information.\n\n"
                    + "Your location is used only on this device, to find the bus stops near you and to draw "
                    + "your path in live tracking. It is not stored or sent anywhere.\n\n"
                    + "Routes, stops and fares come from a database bundled with the app; searching them needs "
                    + "no network. The ad banner may use the network under the ad provider's own policy.\n\n"
                    + "Questions about this policy are welcome through the Feedback item of the menu.";

    public static final String PRIVACY_POLICY_ARG = "City Bus";

    public static final String versionHistoryText =
            "1.0\n"
                    + "- Route search with the stops of each direction\n"
                    + "- Ordinary fare table by stage\n"
                    + "- Nearby bus stops, within 500 m or 3 km\n"
                    + "- Trip planner listing the routes between two stops, with the route on a map\n"
                    + "- Live tracking of your path\n"
                    + "- Help line";
}
