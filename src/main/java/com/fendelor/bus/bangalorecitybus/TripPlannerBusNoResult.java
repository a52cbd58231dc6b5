/*
 * Lists the buses that the trip planner found between a source and a destination station. onCreate
 * reads the station pair and the comma-separated route numbers from the launching intent's extras
 * and shows the two station names. It then loads one row per route through
 * DatabaseHelper.getRouteSummaries. Each row carries the route's number and name, a "first stop To
 * last stop" label and its full stop string. The list's click listener is attached only when both
 * extras hold data.
 */
package com.fendelor.bus.bangalorecitybus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.DatabaseHelper;
import com.fendelor.bus.bangalorecitybus.Utils.SpanUtils;
import com.fendelor.bus.bangalorecitybus.adapters.RouteNumberAdapter;
import com.fendelor.bus.bangalorecitybus.model.RouteNumber;
import com.fendelor.bus.bangalorecitybus.model.RouteStop;

import java.util.ArrayList;
import java.util.Iterator;

public class TripPlannerBusNoResult extends AppCompatActivity {
    private AdView adView;
    private ArrayList<String> busNumbers = new ArrayList<>();
    ListView busNumberList;
    private Typeface typeface;
    private TextView destinationStopText;
    private TextView sourceStopText;
    private String[] stationNames = new String[0];
    String[] stations;
    private ArrayList<RouteNumber> routeNumberItems;
    private String routeNumbers;

    private void initAds() {
        this.adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        this.adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_planner_bus_no_result);
        initAds();
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");
        this.busNumberList = findViewById(R.id.list_bus_numbers);
        this.sourceStopText = findViewById(R.id.tv_tpbno_source_stop_name);
        this.destinationStopText = findViewById(R.id.tv_tpbno_destination_stop_name);
        this.sourceStopText.setTypeface(this.typeface);
        this.destinationStopText.setTypeface(this.typeface);
        setTitle("Bus Routes Numbers");
        Bundle extras = getIntent().getExtras();
        // Index 0 is the source and index 1 is the destination, in the order TripPlanner puts
        // them.
        this.stations = extras.getStringArray("key_src_des");
        this.routeNumbers = extras.getString("key_result");
        Log.i("result_bus_numbers ", this.routeNumbers);
        if (this.stations != null & (this.stations.length > 0) && this.routeNumbers != null && this.routeNumbers.length() > 0) {
            // The format "%1$s" yields the station name unchanged.
            this.sourceStopText.setText(String.format("%1$s", this.stations[0]));
            this.destinationStopText.setText(String.format("%1$s", this.stations[1]));
            loadBusNumbers(this.routeNumbers);
            this.busNumberList.setOnItemClickListener(new BusNumberClickListener(this));
        }
    }

    private void loadBusNumbers(String busNumbers) {
        this.routeNumberItems = new ArrayList<>();
        // routeNumberItems is reset first, so each load replaces the rows rather than adding to
        // them.
        if (busNumbers != null && busNumbers != "") {
            // The numbers are split on commas and passed through SpanUtils.joinQuoted before the
            // query. The second argument is true.
            ArrayList<RouteStop> routeNumberArray = DatabaseHelper.getInstance(this).getRouteSummaries(SpanUtils.joinQuoted(busNumbers.split(",")), true);
            Iterator<RouteStop> it = routeNumberArray.iterator();
            while (it.hasNext()) {
                RouteStop item = it.next();
                String[] stops = item.stops.split(",");
                // The label uses the first and last entries of the stop string. For example,
                // "A,B,C" gives "A To C", and a single stop "A" gives "A To A".
                String routeLabel = " To ";
                if (stops != null && stops.length > 0) {
                    routeLabel = stops[0] + " To " + stops[stops.length - 1];
                }
                this.routeNumberItems.add(new RouteNumber(item.getRouteNumber(), item.getName(), routeLabel, item.stops));
            }
            // The adapter is attached once, after every row has been built.
            this.busNumberList.setAdapter(new RouteNumberAdapter(this, this.routeNumberItems));
        }
    }
}
