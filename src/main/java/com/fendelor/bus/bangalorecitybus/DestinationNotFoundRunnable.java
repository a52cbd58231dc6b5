/*
 * Alert shown when the trip planner cannot find the destination stop.
 */
package com.fendelor.bus.bangalorecitybus;

class DestinationNotFoundRunnable extends TripPlannerAlertRunnable {

    DestinationNotFoundRunnable(TripPlanner activity) {
        super(activity, "The destination stop was not found.");
    }
}
