/*
 * Exercises the route search screen. A route number can be chosen from the input's dropdown or
 * from the searchable dialog; the screen then lists that route's stops and lets the user toggle
 * the direction. It also covers how an unknown route, or a number containing quotes, is shown. Two
 * tests call DatabaseHelper directly, one to check the direction flag and one to check that a
 * closed shared helper works again. Every test starts from a fresh app, because ScreenTestBase
 * closes and drops the shared helper after each one.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendelor.bus.bangalorecitybus.Utils.DatabaseHelper;
import com.fendelor.bus.bangalorecitybus.model.BusStop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class SearchRouteTest extends ScreenTestBase {

    private static SearchRoute openSearchRoute() {
        MainActivity home = home();
        clickTile(home, R.id.tv_route_title);
        return opened(home, SearchRoute.class);
    }

    private static String direction(SearchRoute screen) {
        return ((TextView) screen.findViewById(R.id.tvUpDown)).getText().toString();
    }

    /** Chooses a route number from the input's dropdown. */
    private static void pickFromDropdown(SearchRoute screen, String routeNumber) {
        // Instead of showing the popup, this builds a ListView backed by the input's own adapter
        // and passes it as the parent to the input's item-click listener.
        AutoCompleteTextView input = screen.findViewById(R.id.autoCompleteRouteNumber);
        ListView dropdown = new ListView(screen);
        dropdown.setAdapter(input.getAdapter());
        // Each position whose item equals routeNumber is clicked; if no item matches, nothing
        // happens and the later assertions fail.
        for (int i = 0; i < input.getAdapter().getCount(); i++) {
            if (routeNumber.equals(input.getAdapter().getItem(i))) {
                input.getOnItemClickListener().onItemClick(dropdown, null, i, i);
            }
        }
    }

    @Test
    public void routeFromDropdownListsItsUpStopsAndTheLabelTogglesToDown() {
        SearchRoute screen = openSearchRoute();
        pickFromDropdown(screen, "500D");

        ListView stops = screen.findViewById(R.id.customList);
        // Route 500D has eight up stops, numbered from 1, with Hebbal first and Central Silk Board
        // last.
        assertEquals(8, stops.getAdapter().getCount());
        assertEquals("1", rowText(stops, 0, R.id.bus_stop_count));
        assertEquals("Hebbal", rowText(stops, 0, R.id.stop_name));
        assertEquals("8", rowText(stops, 7, R.id.bus_stop_count));
        assertEquals("Central Silk Board", rowText(stops, 7, R.id.stop_name));
        assertTrue(direction(screen).startsWith("Route direction : (UP)"));

        // Each click on the label flips the direction: in DOWN, Central Silk Board is stop 1, and
        // a second click brings back UP with Hebbal first.
        screen.findViewById(R.id.tvUpDown).performClick();
        assertTrue(direction(screen).startsWith("Route direction : (DOWN)"));
        // rowText reads the list's current adapter on every call, so the same ListView reference
        // shows the rows after each toggle.
        assertEquals("1", rowText(stops, 0, R.id.bus_stop_count));
        assertEquals("Central Silk Board", rowText(stops, 0, R.id.stop_name));

        screen.findViewById(R.id.tvUpDown).performClick();
        assertTrue(direction(screen).startsWith("Route direction : (UP)"));
        assertEquals("Hebbal", rowText(stops, 0, R.id.stop_name));
    }

    @Test
    public void databaseFirstOpenedBySearchRouteHoldsTheRoutesAndReopensAfterClose() {
        // The screen is built without home(), so SearchRoute is the first to open the database;
        // closing the shared helper at once checks that the next query reopens it.
        SearchRoute screen = Robolectric.buildActivity(SearchRoute.class).setup().get();
        DatabaseHelper.getInstance(screen).close();
        pickFromDropdown(screen, "500D");
        assertEquals(8, ((ListView) screen.findViewById(R.id.customList)).getAdapter().getCount());
    }

    @Test
    public void routeFromTheSearchDialogFillsTheInputAndListsItsStops() {
        SearchRoute screen = openSearchRoute();
        screen.findViewById(R.id.btnRouteNumber).performClick();
        // findList walks the dialog's decor view down to its ListView; the item is matched by
        // value, so the click lands on 335E wherever the dialog lists it.
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < choices.getCount(); i++) {
            if ("335E".equals(choices.getItemAtPosition(i))) {
                choices.performItemClick(null, i, i);
            }
        }

        assertEquals("335E", ((TextView) screen.findViewById(R.id.autoCompleteRouteNumber)).getText().toString());
        ListView stops = screen.findViewById(R.id.customList);
        assertEquals(7, stops.getAdapter().getCount());
        assertEquals("Kempegowda Bus Station", rowText(stops, 0, R.id.stop_name));
    }

    @Test
    public void unknownRouteShowsOnePlaceholderRowEvenWhenItsNumberHoldsQuotes() {
        SearchRoute screen = openSearchRoute();
        // The number embeds quotes and an OR clause; the test expects the whole string to be
        // treated as one unknown route number.
        screen.searchRoutes("500D' OR 'x'='x");

        ListView stops = screen.findViewById(R.id.customList);
        assertEquals(1, stops.getAdapter().getCount());
        assertEquals("Route Not available", rowText(stops, 0, R.id.stop_name));
        // The single placeholder row names no route and has an empty stop count.
        assertEquals("", rowText(stops, 0, R.id.bus_stop_count));
    }

    @Test
    public void directionFlagPicksTheUpOrDownStops() {
        // home() is built only so that its setup runs; getInstance is then called with null, and
        // the test relies on it returning the helper that setup created.
        home();
        List<BusStop> up = DatabaseHelper.getInstance(null).getBusRoutes("401K", true);
        List<BusStop> down = DatabaseHelper.getInstance(null).getBusRoutes("401K", false);
        assertEquals("Yeshwanthpur", up.get(0).getStopName());
        assertEquals("Kengeri", down.get(0).getStopName());
        // The up and down lists of 401K have the same length, and each starts at the other's end.
        assertEquals(up.size(), down.size());
    }
}
