/*
 * Tests for the home screen: starting it leaves the database file on disk with the route tile
 * visible, each tile and drawer item starts its own screen, and back must be pressed twice within
 * two seconds to leave.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends ScreenTestBase {

    @Test
    public void startCopiesTheDatabaseAndEachTileOpensItsScreen() {
        MainActivity home = home();
        assertTrue(home.getDatabasePath("do_wbcb.wb").exists());
        // getGlobalVisibleRect returns true only when some part of the view is visible on screen.
        assertTrue(home.findViewById(R.id.tv_route_title).getGlobalVisibleRect(new Rect()));

        // Tiles and screens pair by index, so both arrays must keep the same order.
        int[] tiles = {R.id.tv_route_title, R.id.tv_fare_title, R.id.tv_trip_title, R.id.tv_live_title};
        Class<?>[] screens = {SearchRoute.class, Fares.class, TripPlanner.class, LiveTracking.class};
        for (int i = 0; i < tiles.length; i++) {
            clickTile(home, tiles[i]);
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        MainActivity home = home();
        int[] items = {R.id.nav_helpline, R.id.nav_settings, R.id.nav_about_us, R.id.nav_privacy_policy, R.id.nav_version_info};
        Class<?>[] pages = {HelpLine.class, Settings.class, About.class, PrivacyPolicy.class, VersionHistory.class};
        for (int i = 0; i < items.length; i++) {
            clickDrawerItem(home, items[i]);
            assertEquals(pages[i].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void firstBackOnlyWarnsAndSecondWithinTwoSecondsLeaves() {
        MainActivity home = home();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        // A second press with no time passed finishes the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsCountsAsAFirstPressAgain() {
        MainActivity home = home();
        home.onBackPressed();
        // Advancing the main looper by exactly 2000 ms closes the window, so the next press warns
        // again instead of leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        home.onBackPressed();
        assertFalse(home.isFinishing());
    }
}
