/*
 * Drives a WebView hosted in an activity. It installs its own operation, page client and chrome
 * client, routes link taps, and keeps the action bar title, progress bar and fullscreen video
 * container in step with the page. initWebView(op, client, chrome) stores the three collaborators,
 * falling back to these inner defaults, then runs the no-argument initWebView, which adds the
 * download listener. Navigation goes through DefaultWebViewClient.shouldOverrideUrlLoading.
 * DefaultWebChromeClient moves custom views into videoview and back using the shared xCustomView
 * and xCustomViewCallback fields, and a subscribe success from the script bridge reaches
 * doSuccess, which hands it to the current operation.
 */
package com.qq.reader.common.web.operation;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.jump.JumpUtils;
import app.pay.BuyPackageListener;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.bookhandle.db.handle.HistoryInfoHandler;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.web.WebUtils;
import com.qq.reader.common.web.js.v1.ISubscribeSuccess;
import com.qq.reader.common.web.js.v1.JsSubscribe;
import com.qq.reader.view.ProgressBar;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

public class WebViewOperationForActivity extends WebViewOperation implements ISubscribeSuccess {
    public static final String HTTPS_HEAD = "https";
    public static final String HTTP_HEAD = "http";

    /**
     * Set by onShowCustomView and cleared by onHideCustomView; null means no custom view is shown,
     * and onShowCustomView accepts a new view only then.
     */
    public View xCustomView;
    /**
     * Callback stored with xCustomView; onHideCustomView calls it so the page learns that its
     * custom view was dismissed.
     */
    public WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Container that receives the fullscreen custom view; it is made visible while a view is shown
     * and set to gone when it is hidden.
     */
    public FrameLayout videoview;
    /**
     * Cleared after the first onPageFinished, so reportPushRDM runs for at most the first finished
     * page of this instance.
     */
    public boolean needReportRDM = true;

    public WebViewOperationForActivity(ReaderBaseActivity act, WebView webview, ProgressBar progress, FrameLayout videoview) {
        super(act, webview, progress);
        this.videoview = videoview;
    }

    /**
     * Splits the query on '&' and returns the URL-decoded value of the first parameter starting
     * with "body=", or null when there is none; for "x=1&body=a%20b" it returns "a b".
     */
    private static String getSmsBody(String query) {
        for (String param : query.split("&")) {
            if (param.startsWith("body=")) {
                return Uri.decode(param.substring("body=".length()));
            }
        }
        return null;
    }

    /**
     * True for urls with either of the two app scheme prefixes, which shouldOverrideUrlLoading
     * opens as a new-task view intent; a null url gives false.
     */
    private boolean handleScheme(String url) {
        if (url != null && (url.startsWith("mqqapi://") || url.startsWith("mqqwpa://"))) {
            return true;
        }
        return false;
    }

    @Override
    public void bindJavaScript() {
        super.bindJavaScript();
        // Registers the subscribe bridge with this object as its callback, so a successful
        // subscription from the page ends in doSuccess.
        this.mWebView.registerJsHandler(new JsSubscribe(this), "JsSubscribe");
    }

    /**
     * Each non-null argument is cast to this class's own inner type, so callers must pass those
     * types or the cast throws ClassCastException, and a null argument gets a fresh default; the
     * no-argument initWebView runs last, after both clients are installed.
     */
    @Override
    public void initWebView(IOperation op, IWebViewClient webviewclient,
            IWebChromeClient webchromeclient) {
        if (op != null) {
            setOperationListener((Operation) op);
        }else {
            mOperation = new Operation(mWebView);
        }
        if (webviewclient != null) {
            mWebViewClient = (DefaultWebViewClient) webviewclient;
            mWebView.setWebViewClient(mWebViewClient);
        }else {
            mWebViewClient = new DefaultWebViewClient();
            mWebView.setWebViewClient(mWebViewClient);
        }
        if (webchromeclient != null) {
            mWebChromeClient = (DefaultWebChromeClient) webchromeclient;
            mWebView.setWebChromeClient(mWebChromeClient);
        }else {
            mWebChromeClient = new DefaultWebChromeClient();
            mWebView.setWebChromeClient(mWebChromeClient);
        }
        initWebView();
    }

    @Override
    public void doSuccess() {
        // Forwards to the current operation; the default Operation shows a toast and refreshes the
        // page.
        if (null != mOperation) {
            mOperation.doSuccess();
        }
    }

    @Override
    public FrameLayout getVideoview() {
        return this.videoview;
    }

    @Override
    public WebViewOperation.DefaultWebChromeClient getCustomWebChromeClinet(){
        return mWebChromeClient;
    }

    public void setVideoview(FrameLayout viewGroup) {
        this.videoview = viewGroup;
    }

    @Override
    public void initWebView() {
        // Runs the shared base setup first, then adds the default download listener.
        super.initWebView();
        setDefaultDownloadListener();
    }

    /**
     * Sends the push survey statistic only when the flavor check passes and the url carries all
     * three of the flag, from and loc markers; the url's parsed parameters are the payload, and
     * nothing is sent when they cannot be parsed.
     */
    private void reportPushRDM(String url){
        if (!TextUtils.isEmpty(url)
                && FlavorUtils.isOPPO()
                && url.contains("&flag=appnotify")
                && url.contains("from=nb")
                && url.contains("loc=push")) {
            HashMap<String, String> paramJson = JumpUtils.getUrlParams(url);
            if (paramJson != null) {
                RDM.stat("h5_push_survey_step_2_3", paramJson);
            }
        }
    }

    public class Operation extends WebViewOperation.Operation {
        public Operation(WebView wv) {
            super(wv);
        }

        @Override
        public void onDialogClose(String dialogId) {
        }

        @Override
        public void onOpenMonthly(String reason) {
            // Shows the monthly package dialog for the given reason and refreshes the page only
            // after a successful purchase; a failed purchase does nothing.
            WebUtils.showOpenPackageVipDialog(reason,mActivity,new BuyPackageListener() {
                @Override
                public void onBuyPackageSuccess() {
                    refresh();
                }

                public void onBuyPackageFailed() {

                }
            });
        }

        @Override
        public void doSuccess() {
            // Reached through doSuccess after a subscription succeeds; it shows a short toast and
            // then reloads so the page reflects the new state.
            Toast.makeText(mActivity.getApplicationContext(), "\u8ba2\u9605\u6210\u529f", Toast.LENGTH_SHORT).show();
            refresh();
        }

    }


    public class DefaultWebViewClient extends WebViewOperation.DefaultWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(
                android.webkit.WebView webView, String url) {

            // tel: links are left to the WebView by returning false; this test runs before the
            // jump check, so such urls never reach JumpUtils.
            if (url.contains("tel:")){
                return false;
            }
            // App jump urls are dispatched by JumpUtils and consumed.
            if(JumpUtils.isJumpUrl(url)){
                JumpUtils.jump(mActivity, url);
                return true;
            }
            if (url != null && url.toLowerCase().startsWith(
                    "sms:")) {
                // Example: "sms:123?body=hi" gives '?' at 7, address "123", and the body taken
                // from the decoded "body" parameter, which is "hi".
                int questionMarkIndex = url.indexOf("?");
                String address = null;
                String bodyString = null;
                if (questionMarkIndex != -1) {
                    address = url.substring(
                            "sms:".length(), questionMarkIndex);

                    // "sms:123?body=" yields an empty body, not null.
                    bodyString = getSmsBody(url.substring(questionMarkIndex + 1));
                }

                Uri smsToUri = Uri.parse(url);

                Intent messagingIntent = new Intent(
                        Intent.ACTION_VIEW, smsToUri);
                // The extras and the explicit sms type are set only when a '?' was found and a
                // body parameter exists; otherwise the bare sms: uri is opened as it is.
                if (address != null && bodyString != null) {
                    messagingIntent.putExtra("sms_body", bodyString);
                    messagingIntent.putExtra("address", address);
                    messagingIntent.setType("vnd.android-dir/mms-sms");
                }
                mActivity.startActivity(messagingIntent);
                return true;
            } else if (handleScheme(url)) {
                // A failure to start the intent, such as no app handling the scheme, is only
                // logged, and the url is still consumed.
                try {
                    Uri smsToUri = Uri.parse(url);
                    Intent tencentIntent = new Intent(
                            Intent.ACTION_VIEW, smsToUri);
                    tencentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(tencentIntent);
                }catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
                return true;
            }
            // Every remaining url is consumed: urls with the http prefix, which also matches
            // https, load in this WebView unless it was destroyed, and any other scheme is
            // dropped.
            if(!isWebViewDestroy()){
                if (url.startsWith(HTTP_HEAD)
                        || url.startsWith(HTTPS_HEAD)) {
                    webView.loadUrl(url);
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(android.webkit.WebView webview, String url,
                                  Bitmap bitmap) {
            super.onPageStarted(webview, url, bitmap);

            // The progress bar and the placeholder title are applied only when the bar was not
            // already visible, so later page starts during the same load leave them alone.
            if (null != getProgress()
                    && getProgress().getVisibility() != android.view.View.VISIBLE) {
                getProgress().setVisibility(android.view.View.VISIBLE);

                mActivity.getReaderActionBar().setTitle(2131692661);
            }
        }

        @Override
        public void onPageFinished(android.webkit.WebView webview, String url) {
            super.onPageFinished(webview, url);
            CookieManager.getInstance();

            // Reveals the WebView if it was kept invisible until content arrived.
            if (mWebView.getVisibility() == View.INVISIBLE) {
                mWebView.setVisibility(View.VISIBLE);
            }
            // 根据页面相应的进度条进行header的显示。
            if (null != getProgress()
                    && getProgress().getVisibility() != android.view.View.GONE) {
                getProgress().setVisibility(android.view.View.GONE);
            }
            // 页面加载完成后，将无缓存策略重设为默认缓存策略
            if(mWebView.getSettings().getCacheMode() == WebSettings.LOAD_NO_CACHE){
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            }
            // Empty titles and titles not starting with "http" are copied to the action bar; a
            // title beginning with http leaves the current bar title in place.
            if (TextUtils.isEmpty(webview.getTitle()) || !webview.getTitle().startsWith(
                    HTTP_HEAD)) {
                mActivity.getReaderActionBar().setTitle(webview.getTitle());
            }
            if (needReportRDM){
                reportPushRDM(url);
                needReportRDM = false;
            }
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onLoadResource(android.webkit.WebView view, String url) {
            super.onLoadResource(view, url);
            // Reveals the WebView as soon as any resource loads, before the page finishes.
            if (mWebView.getVisibility() == View.INVISIBLE) {
                mWebView.setVisibility(View.VISIBLE);
            }
        }


    }

    public class DefaultWebChromeClient extends WebViewOperation.DefaultWebChromeClient {


        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A received title also ends the loading display: the progress bar is hidden and the
            // title goes through the same http-prefix rule as onPageFinished.
            if (getProgress() != null
                    && getProgress().getVisibility() != android.view.View.GONE) {
                getProgress().setVisibility(android.view.View.GONE);
            }
            if (TextUtils.isEmpty(title) || !title.startsWith(HTTP_HEAD)) {
                mActivity.getReaderActionBar().setTitle(title);
            }
            // When the launching intent's extras ask for history recording, the url from those
            // extras is stored with this title; any exception here is swallowed so it does not
            // escape the callback.
            try {

                Bundle bundle = mActivity.getIntent().getExtras();
                if (bundle != null) {
                    boolean isNeedRecord = bundle.getBoolean("com.qq.reader.Need_record_history");
                    if (isNeedRecord){
                        String url = bundle.getString("com.qq.reader.WebContent");
                        HistoryInfoHandler.getInstance().addHistory(1, url, title, null);
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onHideCustomView() {
            // Nothing to undo when no custom view is shown.
            if (xCustomView == null) {
                return;
            }

            // Forces portrait orientation on leaving fullscreen.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // Hide the custom view.
            xCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            videoview.removeView(xCustomView);
            // Cleared here so that the next onShowCustomView accepts a new view.
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();

            // Show the content view.
            mWebView.setVisibility(View.VISIBLE);

        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

            mWebView.setVisibility(View.GONE);

            // Only one custom view is shown at a time; if one is already shown, the new one is
            // refused by reporting it hidden at once.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                videoview.addView(view);
                xCustomView = view;
                xCustomViewCallback = callback;
                videoview.setVisibility(View.VISIBLE);
            }
        }
    }

}
