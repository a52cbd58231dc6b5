/*
 * Lets the user pick a bus route number and lists that route's stops for one direction. onCreate
 * loads the route numbers from DatabaseHelper as one comma-separated string and feeds them both to
 * an autocomplete input and to a dialog object. searchRoutes fetches the up and down stop lists
 * for a number, keeps both in upRoutes and downRoutes, and renders the one that upDirection
 * selects. The click, item and toggle listeners are separate classes that receive this activity in
 * their constructors, which is why the fields and methods they may need are package-private.
 */
package com.fendelor.bus.bangalorecitybus;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.DatabaseHelper;
import com.fendelor.bus.bangalorecitybus.adapters.RouteAdapter;
import com.fendelor.bus.bangalorecitybus.model.BusStop;
import com.fendelor.bus.bangalorecitybus.model.RouteSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class SearchRoute extends AppCompatActivity {
    /**
     * Backs the route ListView. It is created in onCreate before anything can render, then cleared
     * and refilled on every display.
     */
    private ArrayList<RouteSummary> routeItems;
    private ListView routeList;
    private TextView directionText;
    private TextView searchHeaderText;
    private Typeface typeface;
    private AdView adView;
    /**
     * Starts as an empty array so that length checks and adapters have a value until
     * loadRouteNumbers replaces it with the database split.
     */
    private String[] routeNumbers = new String[0];
    private ArrayList<String> routeNumberList = new ArrayList<>();
    AutoCompleteTextView routeNumberInput;
    c.a.a.g searchDialog;
    /**
     * Chooses the direction that searchRoutes shows. It starts true, so the first search shows the
     * up direction. searchRoutes reads it but leaves its value as it found it.
     */
    boolean upDirection = true;
    /**
     * Results of the last search, both fetched every time so the other direction is at hand. They
     * stay null until a search runs with a non-empty value.
     */
    ArrayList<BusStop> upRoutes = null;
    ArrayList<BusStop> downRoutes = null;

    /**
     * Replaces the list with one placeholder row numbered 0. The adapter gets false as its third
     * argument, the flag that showRoutes passes as showBusStopCount.
     */
    private void showRouteNotAvailable() {
        this.routeItems.clear();
        RouteSummary route = new RouteSummary(0, "Route Not available", "");
        this.routeItems.add(route);
        // The view is looked up here as well, because this method can run before showRoutes has
        // ever set routeList.
        this.routeList = findViewById(R.id.customList);
        RouteAdapter adp = new RouteAdapter(this, this.routeItems, false);
        this.routeList.setAdapter(adp);
    }

    private void initAds() {
        this.adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        this.adView.loadAd(adRequest);
    }

    private void setupRouteNumberInput() {
        // The adapter is built over whatever routeNumbers holds now, so loadRouteNumbers must run
        // before this.
        ArrayAdapter<String> busNumberAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, this.routeNumbers);
        this.routeNumberInput = findViewById(R.id.autoCompleteRouteNumber);
        this.routeNumberInput.setTypeface(this.typeface);
        // With a threshold of 1, suggestions appear after the first typed character.
        this.routeNumberInput.setThreshold(1);
        this.routeNumberInput.setAdapter(busNumberAdapter);
        this.routeNumberInput.setOnItemClickListener(new SearchRouteItemClickListener(this));
    }

    private void loadRouteNumbers() {
        // For example, "201,500D" becomes ["201","500D"]. An empty string splits to a single empty
        // entry, not to an empty array.
        this.routeNumbers = DatabaseHelper.getInstance(this).getBusRouteNumbers().split(",");
        // The same values are also kept as an ArrayList, which is the form passed to the dialog
        // constructor.
        this.routeNumberList.addAll(Arrays.asList(this.routeNumbers));
    }

    private void setupSearchDialog() {
        this.searchDialog = new c.a.a.g(this, this.routeNumberList, "Select or Search Route No", R.style.DialogAnimations_SmileWindow, "Close");
        this.searchDialog.a(new SearchRouteQueryListener(this));
        findViewById(R.id.btnRouteNumber).setOnClickListener(new SearchRouteClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_route);
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");
        this.directionText = findViewById(R.id.tvUpDown);
        this.searchHeaderText = findViewById(R.id.tvSearchHeader);
        this.directionText.setTypeface(this.typeface);
        this.searchHeaderText.setTypeface(this.typeface);
        this.routeItems = new ArrayList<>();
        // The order matters: route numbers must be loaded before the input and the dialog capture
        // routeNumbers and routeNumberList.
        initAds();
        loadRouteNumbers();
        setupRouteNumberInput();
        setupSearchDialog();
        findViewById(R.id.tvUpDown).setOnClickListener(new SearchRouteToggleListener(this));
    }

    void searchRoutes(String value) {
        // Hides the soft keyboard through the focused view's window token. This step is skipped
        // when nothing has focus.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // A null or empty value does nothing and leaves the current list on screen.
        if (value != null && !value.equals("")) {
            this.upRoutes = DatabaseHelper.getInstance(this).getBusRoutes(value, true);
            this.downRoutes = DatabaseHelper.getInstance(this).getBusRoutes(value, false);
            if (this.upDirection) {
                this.upDirection = true;
                // A null or empty up list shows the placeholder and leaves the direction label
                // unchanged.
                if (this.upRoutes == null || this.upRoutes.size() <= 0) {
                    showRouteNotAvailable();
                    return;
                }
                showDirection(true);
                showRoutes(this.upRoutes, true);
                return;
            }
            this.upDirection = false;
            if (this.downRoutes == null || this.downRoutes.size() <= 0) {
                showRouteNotAvailable();
                return;
            }
            showDirection(false);
            showRoutes(this.downRoutes, true);
        }
    }

    /**
     * Html.fromHtml turns the entity into an arrow character, and string concatenation then
     * flattens it to plain text.
     */
    void showDirection(boolean isUp) {
        if (isUp) {
            this.directionText.setText("Route direction : (UP) " + Html.fromHtml("&uarr;"));
        } else {
            this.directionText.setText("Route direction : (DOWN) " + Html.fromHtml("&darr;"));
        }
    }

    void showRoutes(ArrayList<BusStop> routes, boolean showBusStopCount) {
        this.routeItems.clear();
        if (routes == null || this.routeNumbers.length <= 0) {
            showRouteNotAvailable();
            return;
        }
        // Rows are numbered from 1 with trimmed stop names. For example, stops " A", "B ", "C"
        // become rows 1 "A", 2 "B" and 3 "C".
        int i = 1;
        Iterator<BusStop> it = routes.iterator();
        while (it.hasNext()) {
            this.routeItems.add(new RouteSummary(i, it.next().stopName.trim(), ""));
            i++;
        }
        this.routeList = findViewById(R.id.customList);
        this.routeList.setAdapter(new RouteAdapter(this, this.routeItems, showBusStopCount));
    }
}
