/*
 * Guards searchTrip with the trip planner's isSearching flag, so a click arriving while a search
 * runs is dropped.
 */
package com.fendelor.bus.bangalorecitybus;

import android.view.View;

/**
 * Runs searchTrip on a click, unless a search is already running.
 */
class SearchTripClickListener implements View.OnClickListener {
    final TripPlanner tripPlanner;

    SearchTripClickListener(TripPlanner tripPlanner) {
        this.tripPlanner = tripPlanner;
    }

    @Override
    public void onClick(View v) {
        if (tripPlanner.isSearching) {
            return;
        }
        tripPlanner.isSearching = true;
        try {
            tripPlanner.searchTrip();
        } finally {
            // Cleared in finally so a throwing search cannot leave every later click ignored.
            tripPlanner.isSearching = false;
        }
    }
}
