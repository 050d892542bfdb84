package com.huawei.opendevice.open;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Stand-in for the HMS ads SDK's privacy web page base (com.huawei.opendevice.open): shows the subclass's layout, asks
 * it for the page address (getUrl), and loads the address into the page's web view on the main thread, or shows the
 * "no network" text when no address comes. The SDK's privacy server is not reachable here, so the web view stays
 * empty; the address it was given is what the page shows of its job. The SDK's pages come in two flavours of hooks:
 * the privacy pages' (getUrl, onPrivacyUrl, onLoadError, onRetry) and the "why this ad" page's (loadPrivacyConfig,
 * onUrlLoaded, onLoadResult, onReload, getTitleId); the first call the second by default.
 */
public abstract class BaseWebActivity extends Activity {
    private final Handler main = new Handler(Looper.getMainLooper());
    public WebView webView;
    public String loadedUrl;

    public void getUrl(PrivacyLoadCallback callback, ResultCallback2 resultCallback) {
        loadPrivacyConfig(callback, null);
    }

    public void loadPrivacyConfig(PrivacyLoadCallback callback, ResultCallback closeCallback) {
    }

    /** The page's title shown above the web view. */
    public int getTitleId() {
        return com.huawei.openalliance.ad.R.string.opendevice_ad_privacy_statement;
    }

    public abstract int getLayoutId();

    public abstract String getCurrentPageUrl();

    public abstract String getPageName();

    public void onLoadError(String code, String desc, String url) {
        onLoadResult(code, desc, url);
    }

    public void onPrivacyUrl(String url) {
        onUrlLoaded(url);
    }

    public void onRetry() {
        onReload();
    }

    public void onLoadResult(String code, String desc, String url) {
    }

    public void onUrlLoaded(String url) {
    }

    public void onReload() {
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ((TextView) findViewById(com.huawei.openalliance.ad.R.id.opendevice_title)).setText(getTitleId());
        webView = findWebView(getWindow().getDecorView());
        getUrl(new PrivacyLoadCallback() {
            @Override
            public void onUrlReady(final String url) {
                main.post(() -> {
                    loadedUrl = url;
                    onPrivacyUrl(url);
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                });
            }

            @Override
            public void onLoadFailed() {
                main.post(() -> {
                    onLoadError("-1", "no privacy url", null);
                    TextView tip = new TextView(BaseWebActivity.this);
                    tip.setText(com.huawei.openalliance.ad.R.string.opendevice_network_no_available);
                    setContentView(tip);
                });
            }
        }, null);
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
