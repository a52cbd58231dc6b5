/*
 * Makes the source field the target of the next station pick, through the trip planner's shared
 * selectedStationInput.
 */
package com.fendelor.bus.bangalorecitybus;

import android.view.View;

/**
 * Opens the station dialog for the source input.
 */
class SourceStationClickListener implements View.OnClickListener {
    final TripPlanner tripPlanner;

    SourceStationClickListener(TripPlanner tripPlanner) {
        this.tripPlanner = tripPlanner;
    }

    @Override
    public void onClick(View v) {
        // Must come before the dialog call: StationSelectListener writes the chosen name into
        // whatever field this holds.
        tripPlanner.selectedStationInput = tripPlanner.sourceStationInput;
        tripPlanner.stationDialog.a();
    }
}
