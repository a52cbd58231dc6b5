/*
 * Checks the trip planner: stops that are typed or chosen in a dialog, swapping them, the
 * validation messages, and the route list a search leads to. A search either shows a dialog
 * message and starts nothing, or starts TripPlannerBusNoResult with the common routes in
 * key_result. Clicking a row there starts TripPlannerResult with the stations, the route ID, the
 * route number and the stop names as extras.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TripPlannerTest extends ScreenTestBase {

    private static TripPlanner openTripPlanner(MainActivity home) {
        clickTile(home, R.id.tv_trip_title);
        return opened(home, TripPlanner.class);
    }

    /**
     * setText bypasses the dropdown, so both stops are given as exact text.
     */
    private static void type(TripPlanner planner, String source, String destination) {
        ((TextView) planner.findViewById(R.id.autoCompleteSourceStation)).setText(source);
        ((TextView) planner.findViewById(R.id.autoCompleteDestinationStation)).setText(destination);
    }

    private static String text(TripPlanner planner, int id) {
        return ((TextView) planner.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the first dialog item equal to station and returns; if none matches, the test fails
     * with an error naming the station rather than going on with the input unchanged.
     */
    private static void chooseInDialog(TripPlanner planner, int buttonId, String station) {
        planner.findViewById(buttonId).performClick();
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < choices.getCount(); i++) {
            if (station.equals(choices.getItemAtPosition(i))) {
                choices.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(station + " is not in the dialog");
    }

    @Test
    public void typedStopsListTheirCommonRoutesAndARouteOpensItsDetails() {
        MainActivity home = home();
        TripPlanner planner = openTripPlanner(home);
        type(planner, "Tin Factory", "Marathahalli Bridge");
        planner.findViewById(R.id.btnSearchRoute).performClick();

        TripPlannerBusNoResult routes = opened(planner, TripPlannerBusNoResult.class);
        assertEquals("Tin Factory", ((TextView) routes.findViewById(R.id.tv_tpbno_source_stop_name)).getText().toString());
        ListView list = routes.findViewById(R.id.list_bus_numbers);
        // Tin Factory to Marathahalli Bridge is served by two routes, and each subtitle reads
        // first stop To last stop.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("500D", rowText(list, 0, R.id.title));
        assertEquals("Hebbal To Central Silk Board", rowText(list, 0, R.id.sub_title));
        assertEquals("500K", rowText(list, 1, R.id.title));
        assertEquals("Hebbal To ITPL", rowText(list, 1, R.id.sub_title));

        list.performItemClick(null, 1, 1);
        Intent detail = nextStarted(routes);
        assertEquals(TripPlannerResult.class.getName(), detail.getComponent().getClassName());
        assertArrayEquals(new String[]{"Tin Factory", "Marathahalli Bridge"}, detail.getStringArrayExtra("key_src_des"));
        // The route ID differs from the route number by a -U suffix, and key_routeStops holds
        // every stop name of 500K in order, joined by commas.
        assertEquals("500K-U", detail.getStringExtra("key_routeID"));
        assertEquals("500K", detail.getStringExtra("key_routeNumber"));
        assertEquals("Hebbal,Nagawara,Kalyan Nagar,Tin Factory,Marathahalli Bridge,Kundalahalli Gate,ITPL",
                detail.getStringExtra("key_routeStops"));
    }

    @Test
    public void stopsChosenInTheDialogGoToTheirInputsAndSwapReversesThem() {
        TripPlanner planner = openTripPlanner(home());
        chooseInDialog(planner, R.id.btnSourceStation, "Domlur");
        chooseInDialog(planner, R.id.btnDestinationStation, "Srinagar");
        assertEquals("Domlur", text(planner, R.id.autoCompleteSourceStation));
        assertEquals("Srinagar", text(planner, R.id.autoCompleteDestinationStation));

        // Swap exchanges the two inputs, so the search runs from Srinagar to Domlur and route 201
        // is listed in that direction.
        planner.findViewById(R.id.btnSwipeText).performClick();
        assertEquals("Srinagar", text(planner, R.id.autoCompleteSourceStation));
        assertEquals("Domlur", text(planner, R.id.autoCompleteDestinationStation));

        planner.findViewById(R.id.btnSearchRoute).performClick();
        ListView list = opened(planner, TripPlannerBusNoResult.class).findViewById(R.id.list_bus_numbers);
        assertEquals("201", rowText(list, 0, R.id.title));
        assertEquals("Srinagar To Domlur", rowText(list, 0, R.id.sub_title));
    }

    @Test
    public void eachCheckShowsItsOwnMessageInOrder() {
        TripPlanner planner = openTripPlanner(home());
        // The checks run in order: each case passes every earlier check and fails exactly the next
        // one. For example, Domlur exists, so the fourth case gets as far as the destination
        // lookup.
        String[][] cases = {
                {"", "Nowhere", "Please enter both the source and the destination stop."},
                {"Nowhere", "Nowhere", "The source and the destination are the same stop."},
                {"Nowhere", "Elsewhere", "The source stop was not found."},
                {"Domlur", "Elsewhere", "The destination stop was not found."},
                {"Hebbal", "Kengeri", "No bus route runs between these stops."},
        };
        for (String[] check : cases) {
            type(planner, check[0], check[1]);
            planner.findViewById(R.id.btnSearchRoute).performClick();
            // latestDialogMessage reads the newest dialog, so each case must raise a fresh one.
            assertEquals(check[2], latestDialogMessage());
        }
        // None of the failed searches may start the route list screen.
        assertNull(nextStarted(planner));
    }

    @Test
    public void commonRoutesAreTheRoutesOfBothStopsSorted() {
        TripPlanner planner = openTripPlanner(home());
        type(planner, "Marathahalli Bridge", "ITPL");
        planner.findViewById(R.id.btnSearchRoute).performClick();
        // key_result holds the route numbers serving both stops, comma-joined and sorted, so 335E
        // comes before 500K.
        assertEquals("335E,500K", nextStarted(planner).getStringExtra("key_result"));
    }
}
