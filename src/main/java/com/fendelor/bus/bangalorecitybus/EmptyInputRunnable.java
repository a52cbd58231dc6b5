/*
 * Alert asking for both stops when the trip search lacks one.
 */
package com.fendelor.bus.bangalorecitybus;

class EmptyInputRunnable extends TripPlannerAlertRunnable {

    EmptyInputRunnable(TripPlanner activity) {
        super(activity, "Please enter both the source and the destination stop.");
    }
}
