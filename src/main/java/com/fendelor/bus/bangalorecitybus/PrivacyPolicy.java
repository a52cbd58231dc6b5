/*
 * Privacy policy screen: it fills the article view with text built by formatting a constant
 * template with a constant argument, shows that text and its heading in the asset font, and loads
 * an ad banner.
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

public class PrivacyPolicy extends AppCompatActivity {

    private Typeface typeface;
    private TextView article;
    private AdView adView;
    private TextView heading;

    private void loadAd() {
        adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setTitle("Privacy Policy");
        typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");

        heading = findViewById(R.id.policy_heading);
        article = findViewById(R.id.article);

        heading.setTypeface(typeface);
        // The font applies to whatever text the view holds later, so setting the text after the
        // typeface keeps the font.
        article.setTypeface(typeface);

        // String.format throws an exception if the template needs more than the one argument
        // given.
        article.setText(String.format(Constants.PRIVACY_POLICY_FORMAT, Constants.PRIVACY_POLICY_ARG));

        loadAd();
    }
}
