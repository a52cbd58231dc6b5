package com.fendelor.bus.bangalorecitybus;

/**
 * Puts the station chosen in the dialog into the input the dialog was opened for.
 */
class StationSelectListener implements c.a.a.a_2 {
    final TripPlanner tripPlanner;

    StationSelectListener(TripPlanner tripPlanner) {
        this.tripPlanner = tripPlanner;
    }

    @Override
    public void a(String station, int position) {
        tripPlanner.selectedStationInput.setText(station, false);
    }
}
