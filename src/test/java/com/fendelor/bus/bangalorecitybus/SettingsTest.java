/*
 * Checks the nearest-stops switch on the settings screen. Turning it off must be stored and shown
 * again when the screen reopens, and a setting row with no stored code must read as on, both in
 * settings and in the nearby search. The second test edits the app's database file directly, after
 * home is built and before settings opens, so the change is in place before either screen reads
 * it.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.fendelor.bus.bangalorecitybus.Utils.Constants;

import org.junit.Test;

public class SettingsTest extends ScreenTestBase {

    @Test
    public void switchTurnedOffStaysOffWhenSettingsOpensAgain() {
        MainActivity home = home();
        clickDrawerItem(home, R.id.nav_settings);
        Settings settings = opened(home, Settings.class);
        Switch nearest = settings.findViewById(R.id.switch_nearest);
        assertTrue(nearest.isChecked());
        assertEquals("ON", ((TextView) settings.findViewById(R.id.textView)).getText().toString());

        nearest.performClick();
        assertEquals("OFF", ((TextView) settings.findViewById(R.id.textView)).getText().toString());
        // The old screen is finished and a new one is opened from the same home screen, so the OFF
        // shown next must come from storage rather than from the earlier screen's state.
        settings.finish();

        clickDrawerItem(home, R.id.nav_settings);
        Settings again = opened(home, Settings.class);
        assertFalse(((Switch) again.findViewById(R.id.switch_nearest)).isChecked());
        assertEquals("OFF", ((TextView) again.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void settingWithNoStoredCodeReadsAsOnInSettingsAndNearby() {
        NearbyStopsTest.grantLocation();
        MainActivity home = home();
        // Opens the app's database file by its path, separately from the shared helper, and closes
        // it before any screen queries.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("do_wbcb.wb").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE app_setting SET code = NULL WHERE name = ?", new Object[]{Constants.APP_SETTING_NEARBY_RANGE});
        db.close();

        clickDrawerItem(home, R.id.nav_settings);
        Settings settings = opened(home, Settings.class);
        assertTrue(((Switch) settings.findViewById(R.id.switch_nearest)).isChecked());
        assertEquals("ON", ((TextView) settings.findViewById(R.id.textView)).getText().toString());

        // With the code set to NULL, the nearby search still uses the short range: two stops at
        // this point, as in NearbyStopsTest.
        ListView stops = NearbyStopsTest.searchNearby(home, 12.9615, 77.5990).findViewById(R.id.lv_nearby_stops);
        assertEquals(2, stops.getAdapter().getCount());
    }
}
