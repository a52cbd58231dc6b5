/*
 * Alert shown when no route links the two chosen stops.
 */
package com.fendelor.bus.bangalorecitybus;

class NoTripRunnable extends TripPlannerAlertRunnable {

    NoTripRunnable(TripPlanner activity) {
        super(activity, "No bus route runs between these stops.");
    }
}
