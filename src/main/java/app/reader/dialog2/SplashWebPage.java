/*
 * A splash controller that loads a web page rather than drawing an ad. release, which setAdEnabled
 * also calls, finds the web view in the attached activity, enables JavaScript and wide-viewport
 * overview mode, and loads the URL stored under splash_html in the domain JSON. showAd does
 * nothing.
 */
package app.reader.dialog2;

import android.os.Handler;
import android.webkit.WebSettings;

import app.ui.SplashAdController;

import com.qq.reader.activity.AbsSplashActivity;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.login.R;
import com.qq.reader.web.webview.WebView;

public class SplashWebPage implements SplashAdController {

    public AbsSplashActivity activity;

    public SplashWebPage() {
    }


    @Override
    public void attach(AbsSplashActivity context, Handler handler) {
        activity = context;
    }

    @Override
    public int getAdState() {
        return R.layout.splash_main_webview;
    }

    @Override
    public void showAd() {
    }

    @Override
    public void setAdEnabled(boolean enabled) {
        release();
    }

    @Override
    public void release() {
        // attach must have run first, because activity is read here.
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        configureWebView(webView);
        webView.loadUrl(DomainInitializerImpl.getDomainJson().optString("splash_html"));
    }

    public final void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
