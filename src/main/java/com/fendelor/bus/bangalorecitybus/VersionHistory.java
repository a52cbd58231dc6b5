/*
 * Shows the version history screen. It sets the title, applies the custom font to the three text
 * views and fills in the history text from Constants. It then shows an environment label and loads
 * a banner ad.
 */
package com.fendelor.bus.bangalorecitybus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.Constants;

public class VersionHistory extends AppCompatActivity {

	private TextView historyView;
	private TextView headingView;
	private TextView environmentView;
	private Typeface typeface;
	private AdView adView;
	
	private void initAds() {
        adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        adView.loadAd(adRequest);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version_history);

		setTitle("Version History");

		// Loaded from the app's assets; a missing font file makes createFromAsset throw before any
		// view is styled.
		typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");

		environmentView = findViewById(R.id.environment);
		headingView = findViewById(R.id.version_history_heading);
		historyView = findViewById(R.id.version_history);

		environmentView.setTypeface(typeface);
		headingView.setTypeface(typeface);
		historyView.setTypeface(typeface);

		historyView.setText(Constants.versionHistoryText);

		// Outside production this always shows "Env : Dev", since the ternary sees isProduction as
		// false; in production the label is emptied.
		if(!AdConfig.isProduction) {
			environmentView.setText(String.format("Env : %1$s", AdConfig.isProduction ? "Prod" : "Dev"));
		}else {
			environmentView.setText("");
		}
		
		// Runs after setContentView, which it needs in order to find adView.
		initAds();
	}
}
