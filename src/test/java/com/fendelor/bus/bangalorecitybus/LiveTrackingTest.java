/*
 * Feeds fake location fixes into the live tracking screen through NearbyStopsTest's helpers and
 * checks the map: the polyline grows by one point a fix, one marker follows the newest fix and the
 * camera centres on it. After back or destruction, further fixes must change nothing.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class LiveTrackingTest extends ScreenTestBase {

    @Test
    public void eachFixExtendsThePathUntilBackStopsTheUpdates() {
        NearbyStopsTest.grantLocation();
        MainActivity home = home();
        clickTile(home, R.id.tv_live_title);
        LiveTracking tracking = opened(home, LiveTracking.class);
        assertTrue(tracking.progressDialog.isShowing());
        // A one-element array lets the lambda hand the map out, since locals it captures must be
        // effectively final.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) tracking.getSupportFragmentManager().findFragmentById(R.id.gMap_LiveTracking_view))
                .getMapAsync(googleMap -> map[0] = googleMap);
        // The map callback must have run before map[0] is read below.
        idle();

        double[][] fixes = {{12.9610, 77.6387}, {12.9600, 77.6430}, {12.9591, 77.6490}};
        for (double[] fix : fixes) {
            NearbyStopsTest.feedLocation(tracking, fix[0], fix[1]);
        }

        List<LatLng> path = map[0].getPolylines().get(0).getPoints();
        // Three fixes give three points; point 1 is the second fix at latitude 12.9600.
        assertEquals(3, path.size());
        assertEquals(12.9600, path.get(1).latitude, 0);
        List<Marker> markers = map[0].getMarkers();
        // One marker, not one per fix, sitting on the last fix at longitude 77.6490.
        assertEquals(1, markers.size());
        assertEquals("You are here", markers.get(0).getTitle());
        assertEquals(77.6490, markers.get(0).getPosition().longitude, 0);
        assertEquals(12.9591, map[0].getCameraPosition().target.latitude, 0);
        // Shown on opening and gone once the fixes have arrived.
        assertFalse(tracking.progressDialog.isShowing());

        tracking.onBackPressed();
        // A fourth fix after back must leave both the stored points and the drawn line at three.
        NearbyStopsTest.feedLocation(tracking, 12.9569, 77.7011);
        assertEquals(3, tracking.routePoints.size());
        assertEquals(3, map[0].getPolylines().get(0).getPoints().size());
    }

    @Test
    public void closingTheScreenStopsTheUpdates() {
        NearbyStopsTest.grantLocation();
        ActivityController<LiveTracking> screen = Robolectric.buildActivity(LiveTracking.class).setup();
        LiveTracking tracking = screen.get();
        idle();
        NearbyStopsTest.feedLocation(tracking, 12.9610, 77.6387);
        assertEquals(1, tracking.routePoints.size());

        screen.pause().stop().destroy();
        // Fed after destroy, this fix must not be recorded.
        NearbyStopsTest.feedLocation(tracking, 12.9600, 77.6430);
        assertEquals(1, tracking.routePoints.size());
    }
}
