package com.huawei.openalliance.ad.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the HMS ads SDK's base settings activity: sets its views up once created.
 */
public abstract class BaseActivity extends Activity {
    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
