/*
 * Checks the route detail screen reached from the trip planner: its stop list, its map's markers,
 * line and camera, the list/map toggle, and the play animation that walks a marker along the
 * route. open500D takes the full path from home to the trip planner, the route list and the first
 * route. openRoute instead builds the screen from hand-made extras, to cover missing stations and
 * an unknown route. mapOf collects the GoogleMap through getMapAsync and idles so the callback has
 * run before it returns.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

public class TripPlannerResultTest extends ScreenTestBase {
    /**
     * The first and last stops of 500D, used to check the marker, camera and animation positions.
     */
    private static final LatLng HEBBAL = new LatLng(13.0358, 77.5970);
    private static final LatLng SILK_BOARD = new LatLng(12.9177, 77.6238);

    /** Trip planner from Tin Factory to Marathahalli Bridge, then its first route, 500D. */
    private static TripPlannerResult open500D() {
        MainActivity home = home();
        clickTile(home, R.id.tv_trip_title);
        TripPlanner planner = opened(home, TripPlanner.class);
        ((TextView) planner.findViewById(R.id.autoCompleteSourceStation)).setText("Tin Factory");
        ((TextView) planner.findViewById(R.id.autoCompleteDestinationStation)).setText("Marathahalli Bridge");
        planner.findViewById(R.id.btnSearchRoute).performClick();
        TripPlannerBusNoResult routes = opened(planner, TripPlannerBusNoResult.class);
        ((ListView) routes.findViewById(R.id.list_bus_numbers)).performItemClick(null, 0, 0);
        return opened(routes, TripPlannerResult.class);
    }

    private static GoogleMap mapOf(TripPlannerResult result) {
        // getMapAsync delivers the map through a callback, so a one-element array lets the lambda
        // store it; if the callback hadn't run by the time idle() returns, null would come back.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) result.getSupportFragmentManager().findFragmentById(R.id.gMap_map_view))
                .getMapAsync(googleMap -> map[0] = googleMap);
        idle();
        return map[0];
    }

    private static int visibility(TripPlannerResult result, int id) {
        return result.findViewById(id).getVisibility();
    }

    @Test
    public void routeDetailListsItsStopsAndItsMapShowsMarkersLineAndCamera() {
        TripPlannerResult result = open500D();
        assertEquals("500D", result.getTitle().toString());
        ListView stops = result.findViewById(R.id.lvBusStopList);
        assertEquals(8, stops.getAdapter().getCount());
        assertEquals("Hebbal", rowText(stops, 0, R.id.title));
        assertEquals("HBL", rowText(stops, 0, R.id.sub_title));

        GoogleMap map = mapOf(result);
        List<Marker> markers = map.getMarkers();
        // There are sixteen markers for the eight stops: index 1 carries the Start snippet at
        // Hebbal and index 15 the End snippet at Central Silk Board.
        assertEquals(16, markers.size());
        assertEquals("Start", markers.get(1).getSnippet());
        assertEquals(HEBBAL.latitude, markers.get(1).getPosition().latitude, 0);
        assertEquals("End", markers.get(15).getSnippet());
        assertEquals(SILK_BOARD.longitude, markers.get(15).getPosition().longitude, 0);
        // One polyline passes through all eight stops, and the camera is centred on the first stop
        // at zoom 12.
        assertEquals(1, map.getPolylines().size());
        assertEquals(8, map.getPolylines().get(0).getPoints().size());
        assertEquals(HEBBAL.latitude, map.getCameraPosition().target.latitude, 0);
        assertEquals(12.0F, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void toggleSwitchesBetweenListAndMapWithThePlayButtonOnlyOnTheMap() {
        TripPlannerResult result = open500D();
        // The play button starts hidden, because the list is shown first.
        assertEquals(View.GONE, visibility(result, R.id.btnPlay));

        // tv_map_view is the toggle, and its text names the view that the next click switches to.
        result.findViewById(R.id.tv_map_view).performClick();
        assertEquals(View.VISIBLE, visibility(result, R.id.lv_map_view));
        assertEquals(View.GONE, visibility(result, R.id.lv_list_view));
        assertEquals(View.VISIBLE, visibility(result, R.id.btnPlay));
        assertEquals("List View", ((TextView) result.findViewById(R.id.tv_map_view)).getText().toString());

        result.findViewById(R.id.tv_map_view).performClick();
        assertEquals(View.VISIBLE, visibility(result, R.id.lv_list_view));
        assertEquals(View.GONE, visibility(result, R.id.btnPlay));
        assertEquals("Map View", ((TextView) result.findViewById(R.id.tv_map_view)).getText().toString());
    }

    @Test
    public void playWalksAMarkerFromStopToStopUntilTheLast() {
        TripPlannerResult result = open500D();
        GoogleMap map = mapOf(result);
        result.findViewById(R.id.tv_map_view).performClick();
        result.findViewById(R.id.btnPlay).performClick();
        // Thirty simulated seconds let every scheduled step of the animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        // Index 7 is the last of the eight stops counted from 0, so the walk reached the route's
        // end.
        assertEquals(7, result.animator.index);
        // The walk draws a second polyline, at index 1, after the route line; its last point must
        // lie within 5e-4 degrees of Central Silk Board.
        List<LatLng> walked = map.getPolylines().get(1).getPoints();
        LatLng end = walked.get(walked.size() - 1);
        assertEquals(SILK_BOARD.latitude, end.latitude, 5e-4);
        assertEquals(SILK_BOARD.longitude, end.longitude, 5e-4);
    }

    /** The route's extras as BusNumberClickListener sends them, with the given stations. */
    private static TripPlannerResult openRoute(String routeNumber, String[] stations) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripPlannerResult.class);
        intent.putExtra("key_src_des", stations);
        // key_routeID and key_routeStops get fixed values here; the tests vary only the route
        // number and the stations.
        intent.putExtra("key_routeID", "1");
        intent.putExtra("key_routeNumber", routeNumber);
        intent.putExtra("key_routeStops", "8");
        TripPlannerResult result = Robolectric.buildActivity(TripPlannerResult.class, intent).setup().get();
        idle();
        return result;
    }

    @Test
    public void routeWithoutStationsOrStopsOpensWithAnEmptyMap() {
        // Builds home first, as SearchRouteTest does, before the detail screens are built straight
        // from their intents.
        home();
        // With no stations extra, the screen still opens and its map gets no markers.
        TripPlannerResult noStations = openRoute("500D", null);
        assertEquals(0, mapOf(noStations).getMarkers().size());

        TripPlannerResult unknownRoute = openRoute("999Z", new String[]{"Tin Factory", "Marathahalli Bridge"});
        // An unknown route number gives an adapter with zero rows rather than no adapter, and no
        // markers.
        assertEquals(0, ((ListView) unknownRoute.findViewById(R.id.lvBusStopList)).getAdapter().getCount());
        assertEquals(0, mapOf(unknownRoute).getMarkers().size());
    }
}
