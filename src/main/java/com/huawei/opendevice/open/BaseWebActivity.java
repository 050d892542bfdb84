package com.huawei.opendevice.open;

import android.app.Activity;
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
 * empty; the address it was given is what the page shows of its job.
 */
public abstract class BaseWebActivity extends Activity {
    private final Handler main = new Handler(Looper.getMainLooper());
    public WebView webView;
    public String loadedUrl;

    public abstract void getUrl(PrivacyLoadCallback callback, ResultCallback2 resultCallback);

    public abstract int getLayoutId();

    public abstract String getCurrentPageUrl();

    public abstract String getPageName();

    public abstract void onLoadError(String code, String desc, String url);

    public abstract void onPrivacyUrl(String url);

    public abstract void onRetry();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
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
