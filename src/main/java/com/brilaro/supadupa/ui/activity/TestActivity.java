/*
 * Shows the app_icon_view layout on its own in a plain AppCompatActivity, without any further
 * setup.
 */
package com.brilaro.supadupa.ui.activity;

import com.brilaro.supadupa.R;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_icon_view);
    }
}
