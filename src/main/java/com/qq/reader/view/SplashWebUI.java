/*
 * Shows the splash as a web page. initUI keeps only the activity and ignores the handler, and both
 * showDefaultSplash and setSplashImage find the layout's WebView, enable JavaScript with
 * wide-viewport overview scaling, and load the URL stored under splash_html in the domain JSON.
 * getDelayTime returns a fixed 3000.
 */
package com.qq.reader.view;

import android.os.Handler;
import android.webkit.WebSettings;

import com.qq.reader.R;
import com.qq.reader.activity.AbsSplashActivity;
import com.qq.reader.activity.ISplashUI;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.web.webview.WebView;

public class SplashWebUI implements ISplashUI {

    private AbsSplashActivity bindActivity;

    public SplashWebUI() {

    }

    @Override
    public void initUI(AbsSplashActivity activity, Handler handler) {
        bindActivity = activity;
    }

    @Override
    public void showDefaultSplash() {
        WebView web = bindActivity.findViewById(R.id.webview);
        autoSetZoom(web);
        web.loadUrl(DomainInitializerImpl.getDomainJson().optString(
                "splash_html"));
    }

    @Override
    public void setSplashImage() {
        showDefaultSplash();
    }

    @Override
    public void destroySplash() {

    }

    @Override
    public long getDelayTime() {
        return 3000;
    }

    @Override
    public int getLayoutID() {
        return R.layout.splash_web;
    }

    private void autoSetZoom(WebView w) {
        WebSettings webSettings = w.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode zooms the page out so its full width fits the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }
}
