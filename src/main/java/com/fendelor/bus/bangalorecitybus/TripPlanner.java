/*
 * Plans a trip between two named stations by finding the route numbers that serve both. Station
 * names come from DatabaseHelper as one comma-separated string and feed two autocomplete inputs
 * and a selection dialog. searchTrip checks the inputs in this order: empty, identical, unknown
 * source, unknown destination. For each failure it posts a matching runnable to the UI thread.
 * Otherwise it intersects the two stations' route lists and opens TripPlannerBusNoResult with the
 * station pair and the comma-joined result.
 */
package com.fendelor.bus.bangalorecitybus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public class TripPlanner extends AppCompatActivity {
    private TextView headerText;
    private Typeface typeface;
    private TextView welcomeText;
    private AdView adView;
    Button searchButton;
    c.a.a.g stationDialog;
    AutoCompleteTextView sourceStationInput;
    AutoCompleteTextView destinationStationInput;
    /** The input that the open station dialog fills. */
    AutoCompleteTextView selectedStationInput;
    ProgressDialog progressDialog;
    boolean isSearching = false;
    private String[] stationNames = new String[0];
    private ArrayList<String> stationNameList = new ArrayList<>();

    /**
     * Messages go through runOnUiThread, which runs them at once on the UI thread and queues them
     * when called from any other thread.
     */
    final void searchTrip() {
        String sourceStop = this.sourceStationInput.getText().toString();
        String destinationStop = this.destinationStationInput.getText().toString();
        // Besides empty text, the literal text "null" is also rejected for either station.
        if (sourceStop == null || sourceStop.isEmpty() || sourceStop.equals("null") || sourceStop.length() <= 0 || destinationStop == null || destinationStop.isEmpty() || destinationStop.equals("null") || destinationStop.length() <= 0) {
            runOnUiThread(new EmptyInputRunnable(this));
        } else if (sourceStop.equals(destinationStop)) {
            runOnUiThread(new SameStationRunnable(this));
        } else if (isKnownStation(sourceStop)) {
            boolean isDesFound = isKnownStation(destinationStop);
            if (isDesFound) {
                String busResult = findRouteNumbers(sourceStop, destinationStop);
                if (busResult == null || busResult.isEmpty() || busResult.length() <= 0) {
                    runOnUiThread(new NoTripRunnable(this));
                    return;
                }
                Intent intent = new Intent(this, TripPlannerBusNoResult.class);
                // These keys must match the ones TripPlannerBusNoResult reads. The array holds the
                // source at index 0 and the destination at index 1.
                intent.putExtra("key_src_des", new String[]{sourceStop, destinationStop});
                intent.putExtra("key_result", busResult);
                startActivity(intent);
            } else if (!isDesFound) {
                runOnUiThread(new DestinationNotFoundRunnable(this));
            }
        } else {
            runOnUiThread(new SourceNotFoundRunnable(this));
        }
    }

    private void initAds() {
        this.adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        this.adView.loadAd(adRequest);
    }

    private void setupStationInputs() {
        // A single adapter over stationNames serves both inputs, so loadStationNames must run
        // before this.
        ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, this.stationNames);
        this.sourceStationInput = findViewById(R.id.autoCompleteSourceStation);
        this.destinationStationInput = findViewById(R.id.autoCompleteDestinationStation);
        this.sourceStationInput.setThreshold(1);
        this.sourceStationInput.setAdapter(autoCompleteAdapter);
        this.destinationStationInput.setThreshold(1);
        this.destinationStationInput.setAdapter(autoCompleteAdapter);
    }

    private void loadStationNames() {
        // For example, "A,B,C" becomes ["A","B","C"], and the same entries are copied into
        // stationNameList for the dialog.
        this.stationNames = DatabaseHelper.getInstance(this).getBusStopName().split(",");
        this.stationNameList.addAll(Arrays.asList(this.stationNames));
    }

    private void setupStationDialog() {
        this.stationDialog = new c.a.a.g(this, this.stationNameList, "Select or Search Station", "Close");
        this.stationDialog = new c.a.a.g(this, this.stationNameList, "Select or Search Station", R.style.DialogAnimations_SmileWindow, "Close");
        this.stationDialog.a(new StationSelectListener(this));
        findViewById(R.id.btnSourceStation).setOnClickListener(new SourceStationClickListener(this));
        findViewById(R.id.btnDestinationStation).setOnClickListener(new DestinationStationClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_planner);
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");
        this.searchButton = findViewById(R.id.btnSearchRoute);
        // The inputs are looked up here to set their typeface. setupStationInputs looks them up
        // again before attaching the adapter.
        this.sourceStationInput = findViewById(R.id.autoCompleteSourceStation);
        this.destinationStationInput = findViewById(R.id.autoCompleteDestinationStation);
        this.welcomeText = findViewById(R.id.tvWelcomeMsg);
        this.headerText = findViewById(R.id.tvTripPlannerHeader);
        this.progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        this.searchButton.setTypeface(this.typeface);
        this.sourceStationInput.setTypeface(this.typeface);
        this.destinationStationInput.setTypeface(this.typeface);
        this.welcomeText.setTypeface(this.typeface);
        this.headerText.setTypeface(this.typeface);
        // loadStationNames must come before setupStationInputs and setupStationDialog, because
        // both read stationNames or stationNameList.
        initAds();
        loadStationNames();
        setupStationInputs();
        setupStationDialog();
        this.searchButton.setOnClickListener(new SearchTripClickListener(this));
        findViewById(R.id.btnSwipeText).setOnClickListener(new SwipeTextClickListener(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each station's route numbers arrive as a comma-separated string. If either string is null or
     * empty, the result is "", which searchTrip reports as no trip.
     */
    private String findRouteNumbers(String fromStationName, String toStationName) {
        String fromStops = DatabaseHelper.getInstance(this).getRouteNumbersByStopName(fromStationName);
        String toStops = DatabaseHelper.getInstance(this).getRouteNumbersByStopName(toStationName);
        if (fromStops == null || fromStops.isEmpty() || toStops == null || toStops.isEmpty()) {
            return "";
        }
        return intersectRoutes(fromStops.split(","), toStops.split(","));
    }

    // Keeps the entries common to both arrays, sorted and joined with commas.
    private String intersectRoutes(String[] stops1, String[] stops2) {
        String tripResult = "";
        ArrayList<String> arr1 = new ArrayList<>(Arrays.asList(stops1));
        ArrayList<String> arr2 = new ArrayList<>(Arrays.asList(stops2));
        // Builds a set from the smaller list and filters the larger list against it. For example,
        // ["500D","201","335E"] and ["201","500D"] keep ["500D","201"], which sorts to
        // ["201","500D"] and joins to "201,500D". Duplicates in the larger list survive. The sort
        // compares strings, so "10" comes before "9".
        boolean isLargeArray = arr1.size() > arr2.size();
        HashSet<String> set = isLargeArray ? new HashSet<>(arr2) : new HashSet<>(arr1);
        if (isLargeArray) {
            arr1.retainAll(set);
        } else {
            arr2.retainAll(set);
        }
        Collections.sort(isLargeArray ? arr1 : arr2);
        for (String item : isLargeArray ? arr1 : arr2) {
            if (tripResult != "") {
                item = "," + item;
            }
            tripResult = tripResult + item;
        }
        return tripResult;
    }

    /**
     * Defers entirely to DatabaseHelper.stationExists with the exact typed text.
     */
    private boolean isKnownStation(String stationName) {
        return DatabaseHelper.getInstance(this).stationExists(stationName);
    }
}
