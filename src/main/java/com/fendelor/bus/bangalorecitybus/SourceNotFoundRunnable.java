/*
 * Alert shown when the trip planner cannot find the source stop.
 */
package com.fendelor.bus.bangalorecitybus;

class SourceNotFoundRunnable extends TripPlannerAlertRunnable {

    SourceNotFoundRunnable(TripPlanner activity) {
        super(activity, "The source stop was not found.");
    }
}
