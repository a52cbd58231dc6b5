/*
 * Handles a tap in the trip planner's route list: takes the RouteNumber at the tapped position and
 * starts TripPlannerResult with the activity's stations plus that route's id, number and
 * comma-joined stop names as extras.
 */
package com.fendelor.bus.bangalorecitybus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fendelor.bus.bangalorecitybus.model.RouteNumber;

/**
 * Opens the clicked route's details with the trip's two stops.
 */
class BusNumberClickListener implements AdapterView.OnItemClickListener {
    final TripPlannerBusNoResult activity;

    BusNumberClickListener(TripPlannerBusNoResult activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
        // The cast holds only while the list's adapter supplies RouteNumber items.
        RouteNumber route = (RouteNumber) adapter.getItemAtPosition(pos);
        Intent intent = new Intent(activity, TripPlannerResult.class);
        intent.putExtra("key_src_des", activity.stations);
        intent.putExtra("key_routeID", route.getRouteId());
        intent.putExtra("key_routeNumber", route.getNumber());
        intent.putExtra("key_routeStops", route.getStops());
        activity.startActivity(intent);
    }
}
