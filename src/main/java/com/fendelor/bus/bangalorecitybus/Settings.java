/*
 * Shows the on/off state of a single stored app setting and lets the user flip it. onCreate reads
 * the stored code through loadSetting and sets the switch from it. It attaches
 * SettingsCheckedListener only after that, so the initial setChecked call happens before any
 * listener is registered. settingsText then shows onLabel or offLabel for the starting state.
 * saveSetting writes a two-string RouteInfo back through DatabaseHelper.updateAppSetting.
 */
package com.fendelor.bus.bangalorecitybus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.Constants;
import com.fendelor.bus.bangalorecitybus.Utils.DatabaseHelper;
import com.fendelor.bus.bangalorecitybus.model.RouteInfo;

/**
 * Holds one switch for Constants.APP_SETTING_NEARBY_RANGE, which is read through DatabaseHelper.
 */
public class Settings extends AppCompatActivity {
    /**
     * These are the texts placed in settingsText. They are package-private so code outside this
     * class can reuse them when the switch changes.
     */
    String offLabel = "OFF";
    String onLabel = "ON";
    private AdView adView;
    private TextView headingText;
    private Switch nearestSwitch;
    TextView settingsText;
    private TextView messageText;
    private Typeface typeface;

    private void initAds() {
        this.adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        this.adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");
        setTitle("Settings");
        initAds();
        this.settingsText = findViewById(R.id.textView);
        this.headingText = findViewById(R.id.setting_heading);
        this.messageText = findViewById(R.id.txt_msg);
        this.nearestSwitch = findViewById(R.id.switch_nearest);
        this.settingsText.setTypeface(this.typeface);
        this.headingText.setTypeface(this.typeface);
        this.messageText.setTypeface(this.typeface);
        this.nearestSwitch.setTypeface(this.typeface);
        // Only the exact stored value "0" turns the switch off. Any other value, or none, checks
        // it.
        if ("0".equals(loadSetting(Constants.APP_SETTING_NEARBY_RANGE))) {
            this.nearestSwitch.setChecked(false);
        } else {
            this.nearestSwitch.setChecked(true);
        }
        // The listener is registered after the switch gets its initial state, so that setChecked
        // call does not reach it.
        this.nearestSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this));
        if (this.nearestSwitch.isChecked()) {
            this.settingsText.setText(this.onLabel);
        } else {
            this.settingsText.setText(this.offLabel);
        }
    }

    /**
     * Wraps both strings in a RouteInfo in the order given and hands it to updateAppSetting. No
     * other check or conversion is done here.
     */
    void saveSetting(String isChecked, String isEnable) {
        DatabaseHelper.getInstance(this).updateAppSetting(new RouteInfo(isChecked, isEnable));
    }

    /**
     * Returns the stored code trimmed, so " 0 " becomes "0" and still turns the switch off. A null
     * code is returned as null, which the check in onCreate treats as on.
     */
    private String loadSetting(String nearestSetting) {
        String isEnable = DatabaseHelper.getInstance(this).getAppSetting(nearestSetting).getCode();
        if (isEnable != null) {
            return isEnable.trim();
        }
        return isEnable;
    }
}
