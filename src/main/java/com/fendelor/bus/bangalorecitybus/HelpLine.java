/*
 * Help line screen showing an email address and a toll-free number in the asset font. Views whose
 * onClick points here pass a tag, and the handler reads the toll-free text and hands it to dial.
 * dial opens the phone dialer with the number filled in rather than placing the call. Once the
 * views are bound, the email text is turned into links without underlines.
 */
package com.fendelor.bus.bangalorecitybus;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.SpanUtils;

public class HelpLine extends AppCompatActivity {

    private Typeface typeface;
    private TextView header;
    private TextView emailLabel;
    private TextView emailValue;
    private TextView tollFreeLabel;
    private TextView tollFreeValue;
    private AdView adView;

    private void dial(String phone) {
        // ACTION_DIAL needs no call permission, because the user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void loadAd() {
        adView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdRequest adRequest = AdConfig.buildAdRequest();
        adView.loadAd(adRequest);
    }

    public void onClick(View view) {
        String tag = (String) view.getTag();
        // Both known tags dial the toll-free number. Any other tag does nothing, and a view with
        // no tag makes the switch throw on null.
        switch (tag) {
            case "toll":
                dial((String) tollFreeValue.getText());
                break;
            case "no_one":
                dial((String) tollFreeValue.getText());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_line);
        setTitle("Help Line");
        typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");

        header = findViewById(R.id.help_line_header);
        emailLabel = findViewById(R.id.help_email_label);
        emailValue = findViewById(R.id.help_email_value);
        tollFreeLabel = findViewById(R.id.help_toll_free_label);
        tollFreeValue = findViewById(R.id.help_toll_free_value);

        header.setTypeface(typeface);
        emailLabel.setTypeface(typeface);
        emailValue.setTypeface(typeface);
        tollFreeLabel.setTypeface(typeface);
        tollFreeValue.setTypeface(typeface);

        loadAd();

        if (emailValue != null) {
            // The cast requires the view's text to be Spannable; otherwise a ClassCastException is
            // thrown.
            SpanUtils.linkifyNoUnderline((Spannable) emailValue.getText());
        }
    }
}
