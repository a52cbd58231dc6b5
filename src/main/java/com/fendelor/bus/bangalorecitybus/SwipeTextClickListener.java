/*
 * Swaps by copying the source text aside, writing the destination text into the source field, then
 * the saved copy into the destination field.
 */
package com.fendelor.bus.bangalorecitybus;

import android.view.View;

/**
 * Swaps the source and destination texts.
 */
class SwipeTextClickListener implements View.OnClickListener {
    final TripPlanner tripPlanner;

    SwipeTextClickListener(TripPlanner tripPlanner) {
        this.tripPlanner = tripPlanner;
    }

    @Override
    public void onClick(View v) {
        // Read first because the next line overwrites the source field.
        String source = tripPlanner.sourceStationInput.getText().toString();
        tripPlanner.sourceStationInput.setText(tripPlanner.destinationStationInput.getText().toString(), false);
        tripPlanner.destinationStationInput.setText(source, false);
    }
}
