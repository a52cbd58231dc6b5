/*
 * Drives the home screen's nearby-stops tile with a granted location permission, a simulated GPS
 * fix and the resulting list of stops, and also covers the permission prompt when the permission
 * is missing. grantLocation and feedLocation are static so SettingsTest can use them too.
 * searchNearby chains the tile tap, the progress dialog, the fix and opened(), so each test reads
 * as one user search. The order matters: the permission is granted before the tap, and the
 * progress dialog must be showing before the fix arrives and gone after it.
 */
package com.fendelor.bus.bangalorecitybus;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class NearbyStopsTest extends ScreenTestBase {
    /**
     * Both location permissions, in the order the prompt is expected to request them;
     * deniedPermissionIsToldAndAskedForAgain compares against this exact order.
     */
    private static final String[] LOCATION = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};

    static void grantLocation() {
        // Granting on the shadow application holds for every activity built afterwards in the same
        // test; the prompt tests skip it so the tap leads to the prompt instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    }

    /** Gives the device's GPS one fix, 15 s after the last, as the location service would. */
    static void feedLocation(Context context, double latitude, double longitude) {
        // Advancing the main looper 15 s before every fix keeps successive fixes apart in time,
        // which matters when one test feeds two fixes at the same point, as
        // settingOffWidensTheSearchTo3KmStillNearestFirst does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Both the wall-clock time and the elapsed-realtime stamp are read after the idle above,
        // so the fix carries the time the clocks were just advanced to.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the fix to listeners registered on the shadow LocationManager;
        // idle() then runs whatever they posted to the main looper.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /** Taps the nearby tile (the permission is granted) and gives the device one fix there. */
    static NearByBusStopsList searchNearby(MainActivity home, double latitude, double longitude) {
        clickTile(home, R.id.tv_nearby_title);
        // The dialog must be up before the fix and gone after it, which shows the screen was
        // waiting on this fix.
        assertTrue(home.progressDialog.isShowing());
        feedLocation(home, latitude, longitude);
        assertFalse(home.progressDialog.isShowing());
        return opened(home, NearByBusStopsList.class);
    }

    @Test
    public void nearbyTileListsTheStopsWithin500MetresNearestFirst() {
        grantLocation();
        // With the default setting, only two stops near 12.9615, 77.5990 are listed, and they are
        // sorted by distance: 0.18 Km before 0.46 Km.
        ListView stops = searchNearby(home(), 12.9615, 77.5990).findViewById(R.id.lv_nearby_stops);

        assertEquals(2, stops.getAdapter().getCount());
        assertEquals("Richmond Circle", rowText(stops, 0, R.id.title));
        assertEquals("Richmond Road", rowText(stops, 0, R.id.sub_title));
        assertEquals("0.18 Km", rowText(stops, 0, R.id.km_title));
        assertEquals("Shanthinagar", rowText(stops, 1, R.id.title));
        assertEquals("0.46 Km", rowText(stops, 1, R.id.km_title));
    }

    @Test
    public void settingOffWidensTheSearchTo3KmStillNearestFirst() {
        grantLocation();
        MainActivity home = home();
        // With the default range, no stop is near 12.9700, 77.6100, and the list is left with no
        // adapter at all rather than an empty one, so null is asserted, not a count of zero.
        assertNull(((ListView) searchNearby(home, 12.9700, 77.6100).findViewById(R.id.lv_nearby_stops)).getAdapter());

        clickDrawerItem(home, R.id.nav_settings);
        // One click turns the switch off (it starts checked, as SettingsTest shows), and that
        // widens the range for the next search from the same home screen.
        opened(home, Settings.class).findViewById(R.id.switch_nearest).performClick();

        // At the same point there are now three stops, still nearest first, the closest at 1.39
        // Km.
        ListView stops = searchNearby(home, 12.9700, 77.6100).findViewById(R.id.lv_nearby_stops);
        assertEquals(3, stops.getAdapter().getCount());
        assertEquals("Richmond Circle", rowText(stops, 0, R.id.title));
        assertEquals("1.39 Km", rowText(stops, 0, R.id.km_title));
        assertEquals("Shanthinagar", rowText(stops, 1, R.id.title));
        assertEquals("Corporation", rowText(stops, 2, R.id.title));
    }

    private static PermissionsActivity tapNearbyWithoutPermission(MainActivity home) {
        clickTile(home, R.id.tv_nearby_title);
        return opened(home, PermissionsActivity.class);
    }

    @Test
    public void deniedPermissionIsToldAndAskedForAgain() {
        MainActivity home = home();
        PermissionsActivity prompt = tapNearbyWithoutPermission(home);
        assertArrayEquals(LOCATION, shadowOf(prompt).getLastRequestedPermission().requestedPermissions);

        // Calls the prompt's result callback directly, with both permissions denied, as the system
        // would after the user refuses.
        prompt.onRequestPermissionsResult(6937, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isFinishing());
        // After the toast, the prompt finishes and home starts a new prompt, so the user is asked
        // again.
        assertEquals(PermissionsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void permissionGrantedAtThePromptGoesOnToTheLocationFix() {
        MainActivity home = home();
        PermissionsActivity prompt = tapNearbyWithoutPermission(home);

        // The grant comes before the callback, so any permission check made from the callback sees
        // both permissions as held.
        grantLocation();
        prompt.onRequestPermissionsResult(6937, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Granting at the prompt leads straight to the progress dialog, just as a tap with the
        // permission already held does in searchNearby.
        assertTrue(home.progressDialog.isShowing());
        feedLocation(home, 12.9615, 77.5990);
        // Only the started intent is checked here; the list screen itself is not built, unlike in
        // opened().
        assertEquals(NearByBusStopsList.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
