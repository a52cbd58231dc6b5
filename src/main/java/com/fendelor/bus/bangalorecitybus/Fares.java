/*
 * Fare table screen: it reads a JSON array of fare rows from the app's assets, turns each row into
 * a FareEntry and shows them in a list through FareListAdapter. onCreate sets up the adapter over
 * an empty list first, then loadFares fills that same list, and the adapter is told to refresh.
 * The header views get the asset font, and an ad banner is loaded.
 */
package com.fendelor.bus.bangalorecitybus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.adapters.FareListAdapter;
import com.fendelor.bus.bangalorecitybus.model.FareEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fares extends AppCompatActivity {

    private ListView fareList;
    /**
     * The adapter holds this same list object, so rows added by loadFares show only after
     * notifyDataSetChanged is called.
     */
    private ArrayList<FareEntry> fares;
    private Typeface typeface;
    private TextView fareHeader;
    private TextView stageHeader;
    private TextView adultHeader;
    private TextView childHeader;
    private TextView seniorHeader;
    private AdView adView;

    private void loadAd() {
        adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        adView.loadAd(adRequest);
    }

    private void loadFares() throws JSONException {

        String strJson = readFareFile();
        // convert fare json to json array
        JSONArray json = new JSONArray(strJson);
        // An empty array adds no rows, and the list stays blank.
        if (json.length() > 0) {
            for (int i = 0; i < json.length(); i++) {
                JSONObject fareObject = json.getJSONObject(i);
                // Each object must have Stages, Adult, Child and SeniorCitizen keys; a missing key
                // throws JSONException, which stops the loop and leaves the earlier rows in the
                // list.
                FareEntry fare = new FareEntry(fareObject.get("Stages").toString(), fareObject.get("Adult").toString(), fareObject.get("Child").toString(), fareObject.getString("SeniorCitizen"));
                fares.add(fare);
            }
        }
    }

    public String readFareFile() {
        try {
            InputStream inputStream = getAssets().open("general_ordinary_fare.json");
            StringBuilder builder = new StringBuilder();
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String str;
            // readLine drops line breaks, so the lines are joined with nothing between them; the
            // JSON parser does not need them.
            while ((str = in.readLine()) != null) {
                builder.append(str);
            }
            in.close();
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fares);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");

        fareHeader = findViewById(R.id.tv_fare_header);
        stageHeader = findViewById(R.id.tv_lv_header_stage);
        adultHeader = findViewById(R.id.tv_lv_header_adult);
        childHeader = findViewById(R.id.tv_lv_header_child);
        seniorHeader = findViewById(R.id.tv_lv_header_senior_citizen);

        fareHeader.setTypeface(typeface);
        stageHeader.setTypeface(typeface);
        adultHeader.setTypeface(typeface);
        childHeader.setTypeface(typeface);
        seniorHeader.setTypeface(typeface);

        fares = new ArrayList<>();
        fareList = findViewById(R.id.lv_fare);

        BaseAdapter fareArrayAdapter = new FareListAdapter(this, fares);
        fareList.setAdapter(fareArrayAdapter);

        loadAd();

        try {
            loadFares();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even after a JSONException, so any rows parsed before the failure are still
        // displayed.
        fareArrayAdapter.notifyDataSetChanged();
    }
}
