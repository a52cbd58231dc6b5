package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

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
        settings.finish();

        clickDrawerItem(home, R.id.nav_settings);
        Settings again = opened(home, Settings.class);
        assertFalse(((Switch) again.findViewById(R.id.switch_nearest)).isChecked());
        assertEquals("OFF", ((TextView) again.findViewById(R.id.textView)).getText().toString());
    }
}
