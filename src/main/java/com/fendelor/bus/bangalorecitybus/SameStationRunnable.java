/*
 * Alert shown when the source and destination name the same stop.
 */
package com.fendelor.bus.bangalorecitybus;

class SameStationRunnable extends TripPlannerAlertRunnable {

    SameStationRunnable(TripPlanner activity) {
        super(activity, "The source and the destination are the same stop.");
    }
}
