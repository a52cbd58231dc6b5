package com.fendelor.bus.bangalorecitybus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher would: SplashScreen, its hand-over to MainActivity, then prints
 * what the home screen shows. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.appTv)).getText());
        Intent home;
        while ((home = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        // The holder thread posts the finish just after the start, so it may still be on its way.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Splash finished: " + splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        System.out.println("Home: " + main.getTitle());
        int[] tiles = {R.id.tv_route_title, R.id.tv_route_description, R.id.tv_fare_title, R.id.tv_fare_description,
                R.id.tv_nearby_title, R.id.tv_nearby_description, R.id.tv_trip_title, R.id.tv_trip_description,
                R.id.tv_live_title, R.id.tv_live_description};
        for (int i = 0; i < tiles.length; i += 2) {
            System.out.println("  " + ((TextView) main.findViewById(tiles[i])).getText()
                    + ": " + ((TextView) main.findViewById(tiles[i + 1])).getText());
        }
    }
}
