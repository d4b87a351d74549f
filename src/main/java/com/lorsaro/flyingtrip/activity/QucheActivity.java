/*
 * Sets the activity_quche layout when created, with no other behavior.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;

import com.lorsaro.flyingtrip.R;

public class QucheActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quche);

    }
}
