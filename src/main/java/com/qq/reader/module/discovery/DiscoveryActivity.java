/*
 * Hosts the discovery screen: at the route /main/discovery it sets the discovery layout and puts a
 * new DiscoveryFragment into the content container, acting itself as the ItemClickContext and
 * source activity.
 */
package com.qq.reader.module.discovery;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.os.Bundle;

import app.facade.click.ItemClickContext;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.core.R;

@Route(path = "/main/discovery")
public class DiscoveryActivity extends ReaderBaseActivity implements ItemClickContext {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.huawei.hnreader.R.layout.activity_discovery);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added on every onCreate call, replacing any fragment already in that
        // container.
        transaction.replace(R.id.content, new DiscoveryFragment());
        transaction.commit();
    }

    @Override
    public int getImmerseMode() {
        // Always reports immerse mode 0.
        return 0;
    }

    @Override
    public Activity getFromActivity() {
        return this;
    }

    @Override
    public void doFunction(Bundle bundle) {
    }
}
