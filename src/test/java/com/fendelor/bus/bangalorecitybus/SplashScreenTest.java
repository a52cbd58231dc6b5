/*
 * Checks that the splash screen shows the app name, starts MainActivity and then finishes itself.
 * The start and the finish both happen off the test thread, so each is polled up to 200 times, 50
 * ms apart, which is about 10 s each.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenTest extends ScreenTestBase {

    @Test
    public void splashOpensHomeThenFinishesItself() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("BANGALORE CITY BUS", ((TextView) splash.findViewById(R.id.appTv)).getText().toString());
        assertFalse(splash.isFinishing());

        Intent home = null;
        for (int i = 0; i < 200 && home == null; i++) {
            Thread.sleep(50);
            home = nextStarted(splash);
        }
        assertNotNull(home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Each idle() runs whatever was posted to the main looper since the last try, such as the
        // finish; without it, isFinishing would never turn true here.
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(splash.isFinishing());
    }
}
