/*
 * Screen titled About that only shows the activity_about layout and has no state or behavior
 * beyond creating its view.
 */
package com.fendelor.bus.bangalorecitybus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("About");
        setContentView(R.layout.activity_about);
    }
}
