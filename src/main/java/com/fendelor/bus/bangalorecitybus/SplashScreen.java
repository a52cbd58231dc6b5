/*
 * Shows the app name and icon with a shared entry animation, then starts an ActivityHolder built
 * with this activity as the last step of onCreate.
 */
package com.fendelor.bus.bangalorecitybus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashScreen extends AppCompatActivity {
    private ImageView appIcon;
    private TextView appText;
    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/msyi.ttf");
        this.appText = findViewById(R.id.appTv);
        this.appIcon = findViewById(R.id.appIv);
        this.appText.setText("BANGALORE CITY BUS");
        this.appText.setTypeface(this.typeface);
        // A single Animation instance is set on both views, so the text and the icon animate
        // together.
        Animation transition = AnimationUtils.loadAnimation(this, R.anim.splashtransition);
        this.appText.setAnimation(transition);
        this.appIcon.setAnimation(transition);
        new ActivityHolder(this).start();
    }
}
