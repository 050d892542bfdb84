/*
 * Bridge activity that launches a plugin only when the intent's pluginname extra is exactly pdf.
 * It passes the whole intent to ShadowPluginLauncher and finishes itself when the plugin's loading
 * view closes. Any other extra value, or any exception during the launch, just finishes the
 * activity. A stat event is reported at the start of every launch attempt.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.plugin.runtime.ShadowPluginLauncher;
import plugin.stat.PluginStatReporter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.login.R;
import com.tencent.mars.xlog.Log;
import com.tencent.shadow.dynamic.host.EnterCallback;

/**
 * 支持插件的入口activity
 */
@Route(name = "PluginBrigeActivity", path = "/app/pluign/bridgeactivity")
public class PluginBrigeActivity extends ReaderBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_plugin_bridge);
        launchPlugin();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as unhandled and never reaches the base handler while this
        // screen is showing.
        if ( KeyEvent.KEYCODE_BACK == keyCode) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void launchPlugin() {
        try {
            // Reported before the extra is checked, so a stat is sent even when no plugin is
            // launched.
            reportEvent();
            Log.i("PluginBrigeActivity", "onCreate");
            String pluginName = getIntent().getStringExtra("pluginname");
            if (!TextUtils.isEmpty(pluginName) && "pdf".equals(pluginName)) {
                ShadowPluginLauncher.launchPlugin(getIntent(), new EnterCallback() {
                    @Override
                    public void onShowLoadingView(View view) {
                        Log.i("PluginBrigeActivity", "onShowLoadingView");
                    }

                    @Override
                    public void onCloseLoadingView() {
                        Log.i("PluginBrigeActivity", "onCloseLoadingView");
                        // The bridge closes when the loading view closes. onShowLoadingView and
                        // onEnterComplete only log.
                        finish();
                    }

                    @Override
                    public void onEnterComplete() {
                        Log.i("PluginBrigeActivity", "onEnterComplete");
                    }
                });
            } else {
                // The isFinishing check avoids calling finish a second time.
                if (!isFinishing()) {
                    finish();
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            // Any failure while reporting or launching is logged and closes the bridge.
            if (!isFinishing()) {
                finish();
            }
        }
    }

    public final void reportEvent(){
        PluginStatReporter.reportOpenedById("1");
    }
}
