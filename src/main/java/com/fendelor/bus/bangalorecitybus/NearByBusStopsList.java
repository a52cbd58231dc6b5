/*
 * Lists bus stops near a location passed in the starting intent. onCreate reads the latitude and
 * longitude extras, and loadNearbyStops asks the database helper for stops around that point. For
 * each stop it computes the distance in kilometres and wraps it in a Fare holding both a display
 * string and the raw number. The rows are then sorted and shown in the list.
 */
package com.fendelor.bus.bangalorecitybus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.DatabaseHelper;
import com.fendelor.bus.bangalorecitybus.Utils.DistanceUtils;
import com.fendelor.bus.bangalorecitybus.adapters.NearbyStopAdapter;
import com.fendelor.bus.bangalorecitybus.model.BusStop;
import com.fendelor.bus.bangalorecitybus.model.Fare;

import java.util.ArrayList;
import java.util.Collections;

public class NearByBusStopsList extends AppCompatActivity {
    private ArrayList<BusStop> nearbyStops;
    private ListView stopsList;
    /**
     * Rows shown by the adapter. The list is created in onCreate before loadNearbyStops appends to
     * it.
     */
    private ArrayList<Fare> stops;
    private AdView adView;
    private Typeface typeface;
    private TextView header;

    private void loadNearbyStops(Double latitude, Double longitude) {

        nearbyStops = DatabaseHelper.getInstance(this).getNearbyStops(latitude, longitude);

        // A null or empty result sets no adapter, so the list stays blank.
        if ((nearbyStops != null) && (nearbyStops.size() > 0)) {
            for (BusStop item : nearbyStops) {

                double srcLat = Double.valueOf(item.getLatitude());
                double srcLon = Double.valueOf(item.getLongitude());
                double destLat = Double.valueOf(latitude);
                double destLon = Double.valueOf(longitude);

                DistanceUtils.distanceWithElevation(srcLat, destLat, srcLon, destLon, 0.0, 0.0);

                // The result is labelled in Km and formatted to two decimals, so 1.234 becomes
                // "1.23 Km", while the unrounded value is also kept in the row.
                double distance = DistanceUtils.distance(srcLat, srcLon, destLat, destLon, 'K');
                String strDist = String.format("%.2f", distance) + " Km";
                Fare stop = new Fare(item.name, item.description, strDist, distance);
                stops.add(stop);
            }
            // Sorting happens after every row is added and before the adapter is created.
            Collections.sort(stops, new StopDistanceComparator(this));
            NearbyStopAdapter busStopArrayAdapter = new NearbyStopAdapter(this, stops);
            stopsList.setAdapter(busStopArrayAdapter);
        }

    }

    private void loadAd() {
        adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_bus_stops_list);

        stops = new ArrayList<>();

        typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");
        header = findViewById(R.id.tvNearByStopsHeader);
        stopsList = findViewById(R.id.lv_nearby_stops);

        header.setTypeface(typeface);

        //get the intent object ;)
        Bundle b = getIntent().getExtras();
        // The activity must be started with extras, because getExtras returns null otherwise; a
        // missing key reads as 0.0.
        Double latitude = b.getDouble("key_lat");
        Double longitude = b.getDouble("key_lan");

        loadAd();
        loadNearbyStops(latitude, longitude);
    }
}
