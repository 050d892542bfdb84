/*
 * Extends the platform web view so that page loads, resource requests and JavaScript calls pass
 * through the app's offline layer and JS bridge. The constructors all run init, which sets up
 * paints, the message handler, settings, the bridge and two internal clients installed on the
 * superclass. Outside code calling setWebChromeClient or setWebViewClient only stores its client
 * in chromeClient or viewClient. The internal clients forward most callbacks to it, while URL
 * overrides, request interception and error filtering stay here. Every loadUrl, including reload
 * and the handler's JavaScript calls, rewrites its URL through OfflineUrlResolver first.
 */
package com.qq.reader.web.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebViewClient;

import web.offline.task.OfflineRequestManager;
import web.offline.task.OfflineTaskInfo;
import reader.offline.OfflineResourceLoader;
import reader.offline.OfflineUrlResolver;
import reader.app.web.module.webview.CancelListener;
import reader.app.web.module.webview.SavePictureListener;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.web.R;
import com.qq.reader.web.js.JSLocalStorage;
import com.qq.reader.web.js.JSOfflineInterface;
import com.qq.reader.web.js.JSStorage;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.js.core.JsBridge.JsHandler;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements Handler.Callback so that handleMessage can turn a message carrying an OfflineTaskInfo
 * into a JavaScript call on the loaded page.
 */
public class WebView extends android.webkit.WebView implements Handler.Callback {
    public JsBridge jsBridge;
    /**
     * Set by markClearHistory and consumed by the next doUpdateVisitedHistory, which clears the
     * back and forward list once the new entry is recorded.
     */
    public boolean clearHistoryPending = false;
    /**
     * Outside client stored by setWebChromeClient; the internal chrome client forwards to it when
     * it is non-null and otherwise falls back to the platform default.
     */
    public WebChromeClient chromeClient;
    /**
     * Scroll offsets captured on each rounded-corner draw; they are only written when radius is
     * above zero.
     */
    public int lastScrollY;
    public int lastScrollX;
    /**
     * Corner radius in pixels; zero or less turns clipping off in draw. Change it through
     * setRadius so that corners stays in step.
     */
    public float radius = 0;
    /**
     * Eight values, an x and a y radius for each of the four corners, in the layout
     * Path.addRoundRect expects.
     */
    public float[] corners = {0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Created in init with a reference to this view and handed out by getWeakReferenceHandler.
     */
    public WeakReferenceHandler handler;
    /**
     * Created in configureSettings with this view, so it exists before any page loads; exposed
     * through getOfflineRequestManager.
     */
    public OfflineRequestManager offlineRequestManager;
    /**
     * Notified in insertion order on every scroll change; a listener added twice is called twice.
     */
    public List<ScrollListener> scrollListeners = new ArrayList<>();
    /**
     * Context given to the constructor, read by the JS bridge setup and by the save-picture
     * dialog.
     */
    public Context mContext;

    /**
     * Receives the new horizontal and vertical scroll offsets (l, t) and the previous ones (oldl,
     * oldt), in pixels.
     */
    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    /**
     * Each constructor stores the context before init, because init's bridge setup and the
     * long-click dialog read mContext.
     */
    public WebView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        mContext = context;
        init();
    }

    /**
     * Takes effect at the next visited-history update, so call it before loading the page that
     * should start a fresh history.
     */
    public void markClearHistory() {
        clearHistoryPending = true;
    }

    /**
     * Order matters: registerJsInterfaces creates jsBridge, which the overridden
     * addJavascriptInterface writes into. The two client setups then install the internal clients
     * on the superclass, and outside clients set later are forwarded through them.
     */
    public void init() {
        initPaints();
        String.valueOf(hashCode());
        handler = new WeakReferenceHandler(this);

        configureSettings();
        registerJsInterfaces();
        setupChromeClient();
        setupViewClient();
        setupLongClickListener();
    }

    /**
     * maskPaint uses DST_OUT, which erases destination pixels wherever it draws, while paint has
     * no transfer mode and draws normally.
     */
    public final void initPaints() {
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        paint = new Paint();
        paint.setXfermode(null);
    }

    public final void configureSettings() {
        offlineRequestManager = new OfflineRequestManager(this);
        WebSettings settings = getSettings();
        // Appends the app marker directly to the default agent string with no space before it,
        // followed by " QQReader " with a space on each side.
        String sUserAgent = new StringBuilder(settings.getUserAgentString()).append("V1_AND_SQ_5.0.1")
                .append(" QQReader ").toString();
        settings.setUserAgentString(sUserAgent);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Remove the JavaScript bridges the system WebView registers by default
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
        settings.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, an HTTPS page may load some HTTP content, following the platform's
            // compatibility rules.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 is 8,388,608 bytes of application cache.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        // Cache and database files go into app-private directories that getDir creates on demand.
        settings.setAppCachePath(getContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(
                getContext().getDir("storage", Context.MODE_PRIVATE).getPath());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // From Jelly Bean on, file URLs are blocked for loading and for cross-file access,
            // while content URIs stay allowed.
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    /**
     * jsBridge is built before the three registrations because the overridden
     * addJavascriptInterface stores handlers in it. Each object reaches the bridge only if it is a
     * JsHandler.
     */
    public final void registerJsInterfaces() {
        jsBridge = new JsBridge();
        jsBridge.setContext(mContext);
        addJavascriptInterface(new JSOfflineInterface(this), "mclient");// client端接口
        addJavascriptInterface(new JSStorage(this), "JSStorage");
        addJavascriptInterface(new JSLocalStorage(this), "JSLocalStorage");
    }

    /**
     * Installed through super so that this class's setWebChromeClient, which only stores
     * chromeClient, cannot replace it. Callbacks that return a value give the outside client's
     * answer when one is set. Notification callbacks run the default first and then tell the
     * outside client.
     */
    public final void setupChromeClient() {
        super.setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                if (WebView.this.chromeClient != null) {
                    return WebView.this.chromeClient.getDefaultVideoPoster();
                }
                return super.getDefaultVideoPoster();
            }

            @Override
            public View getVideoLoadingProgressView() {
                if (WebView.this.chromeClient != null) {
                    return WebView.this.chromeClient.getVideoLoadingProgressView();
                }
                return super.getVideoLoadingProgressView();
            }

            @Override
            public void getVisitedHistory(ValueCallback<String[]> callback) {
                super.getVisitedHistory(callback);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.getVisitedHistory(callback);
                }
            }

            @Override
            public void onCloseWindow(android.webkit.WebView window) {
                super.onCloseWindow(window);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onCloseWindow(window);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (WebView.this.chromeClient != null) {
                    return WebView.this.chromeClient.onConsoleMessage(consoleMessage);
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog,
                    boolean isUserGesture, Message resultMsg) {
                if (WebView.this.chromeClient != null) {
                    return WebView.this.chromeClient
                            .onCreateWindow(view, isDialog, isUserGesture, resultMsg);
                }
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
                    long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
                super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize,
                        totalQuota, quotaUpdater);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient
                            .onExceededDatabaseQuota(url, databaseIdentifier, quota,
                                    estimatedDatabaseSize, totalQuota, quotaUpdater);
                }
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onGeolocationPermissionsHidePrompt();
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onHideCustomView();
                }
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message,
                    JsResult result) {
                if (WebView.this.chromeClient != null) {
                    return WebView.this.chromeClient.onJsAlert(view, url, message, result);
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message,
                    JsResult result) {
                if (WebView.this.chromeClient != null) {
                    return WebView.this.chromeClient.onJsBeforeUnload(view, url, message, result);
                }
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message,
                    JsResult result) {
                if (WebView.this.chromeClient != null) {
                    return WebView.this.chromeClient.onJsConfirm(view, url, message, result);
                }
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(android.webkit.WebView view, String url, String message,
                    String defaultValue, JsPromptResult result) {
                if (WebView.this.chromeClient != null) {
                    return WebView.this.chromeClient
                            .onJsPrompt(view, url, message, defaultValue, result);
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean onJsTimeout() {
                if (WebView.this.chromeClient != null) {
                    return WebView.this.chromeClient.onJsTimeout();
                }
                return super.onJsTimeout();
            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                    WebStorage.QuotaUpdater quotaUpdater) {
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient
                            .onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                }
            }

            @Override
            public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onReceivedIcon(view, icon);
                }
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onReceivedTouchIconUrl(android.webkit.WebView view, String url,
                    boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onReceivedTouchIconUrl(view, url, precomposed);
                }
            }

            @Override
            public void onRequestFocus(android.webkit.WebView view) {
                super.onRequestFocus(view);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onRequestFocus(view);
                }
            }

            @Override
            public void onShowCustomView(android.view.View view,
                    android.webkit.WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onShowCustomView(view, callback);
                }
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view,
                    ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The outside client decides file choosing only from Lollipop on; otherwise the
                // default runs, which declines to show a chooser.
                if (WebView.this.chromeClient != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return WebView.this.chromeClient
                            .onShowFileChooser(view, filePathCallback, fileChooserParams);
                }
                return super.onShowFileChooser(view, filePathCallback, fileChooserParams);
            }

            // Deprecated form carrying a requested orientation, forwarded the same way as the
            // two-argument form.
            @SuppressWarnings("deprecation")
            @Override
            public void onShowCustomView(android.view.View view, int requestedOrientation,
                    android.webkit.WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, requestedOrientation, callback);
                if (WebView.this.chromeClient != null) {
                    WebView.this.chromeClient.onShowCustomView(view, requestedOrientation, callback);
                }
            }
        });
    }

    /**
     * Outside client stored by setWebViewClient and notified by the internal client; it is never
     * asked to intercept requests.
     */
    public WebViewClient viewClient;

    public final void setupViewClient() {
        // Installed through super for the same reason as the chrome client; most callbacks run the
        // default first and then notify viewClient if it is set.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(android.webkit.WebView view, String url,
                    boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // The flag is reset before clearHistory, so each markClearHistory clears the
                // history only once.
                if (WebView.this.clearHistoryPending) {
                    WebView.this.clearHistoryPending = false;
                    clearHistory();
                }
            }

            @Override
            public void onFormResubmission(android.webkit.WebView view, Message dontResend,
                    Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient.onFormResubmission(view, dontResend, resend);
                }
            }

            @Override
            public void onLoadResource(android.webkit.WebView view, String url) {
                super.onLoadResource(view, url);
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient.onLoadResource(view, url);
                }
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                // Logs page timing through CommonUtility before forwarding the finish to
                // viewClient.
                CommonUtility.setTimeLog("onPageFinished");
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient.onPageFinished(view, url);
                }
            }

            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                CommonUtility.startTimeLog("onPageStarted");
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient.onPageStarted(view, url, favicon);
                }
            }

            public void onReceivedClientCertRequest(android.webkit.WebView view,
                    ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
                // Client certificate requests reach viewClient only from Lollipop on.
                if (WebView.this.viewClient != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    WebView.this.viewClient.onReceivedClientCertRequest(view, request);
                }
            }

            public void onReceivedError(android.webkit.WebView view, int errorCode,
                    String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The legacy error form reaches viewClient only below Marshmallow. From
                // Marshmallow on, the request-based onReceivedError below calls the same legacy
                // method, so viewClient gets each error by one path.
                if (WebView.this.viewClient != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    WebView.this.viewClient.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            public void onReceivedHttpAuthRequest(android.webkit.WebView view,
                    HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient
                            .onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            public void onReceivedHttpError(android.webkit.WebView view, WebResourceRequest request,
                    WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error responses are forwarded only from Marshmallow on.
                if (WebView.this.viewClient != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WebView.this.viewClient.onReceivedHttpError(view, request, errorResponse);
                }
            }

            public void onReceivedLoginRequest(android.webkit.WebView view, String realm,
                    String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient.onReceivedLoginRequest(view, realm, account, args);
                }
            }

            public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler,
                    SslError error) {
                // super runs first, which by the platform default cancels the load, and viewClient
                // is told afterwards.
                super.onReceivedSslError(view, handler, error);
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient.onReceivedSslError(view, handler, error);
                }
            }

            public void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient.onScaleChanged(view, oldScale, newScale);
                }
            }

            public void onTooManyRedirects(android.webkit.WebView view, Message cancelMsg,
                    Message continueMsg) {
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient.onTooManyRedirects(view, cancelMsg, continueMsg);
                }
            }

            public void onUnhandledKeyEvent(android.webkit.WebView view, KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
                if (WebView.this.viewClient != null) {
                    WebView.this.viewClient.onUnhandledKeyEvent(view, event);
                }
            }

            public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                    String url) {
                // Pre-Lollipop interception offers every requested URL to OfflineResourceLoader
                // and returns its response as is. A null response lets the web view fetch the URL
                // normally, and viewClient is not consulted.
                WebResourceResponse webResourceResponse = OfflineResourceLoader.getInstance()
                        .getOfflineResource(url);
                return webResourceResponse;
            }

            public boolean shouldOverrideKeyEvent(android.webkit.WebView view, KeyEvent event) {
                if (WebView.this.viewClient != null) {
                    return WebView.this.viewClient.shouldOverrideKeyEvent(view, event);
                }
                return super.shouldOverrideKeyEvent(view, event);
            }

            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Checked first: only a URL ending exactly in "&openinsystem=true" goes to an
                // outside app. For example "?id=1&openinsystem=true" matches, but
                // "?id=1&openinsystem=true&x=1" does not and falls through to the checks below.
                if (url != null && url.endsWith("&openinsystem=true")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Clearing the component and selector and adding the browsable category
                        // limit the match to activities declaring that category. NEW_TASK is
                        // needed because getContext() need not be an activity.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // On failure, for example when no app can open the URL, returns false so
                        // the web view loads the URL itself.
                        Log.e("WebBrowserForContents", e.getMessage());
                        return false;
                    }
                }
                if (url != null && url.startsWith("about")) {
                    // 以 about: 或 about 开头的链接支持webkit的默认实现
                    return false;
                }
                // URLs that the JS bridge recognizes are consumed here and never loaded.
                if (WebView.this.jsBridge != null && WebView.this.jsBridge
                        .canHandleUrl(view, url)) {
                    return true;
                }
                // Otherwise the outside client decides. With no outside client, the URL is loaded
                // into the same view and reported as handled.
                if (WebView.this.viewClient != null) {
                    return WebView.this.viewClient.shouldOverrideUrlLoading(view, url);
                }
                // When view is this web view, the call goes through the overridden loadUrl and its
                // URL rewriting.
                view.loadUrl(url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                    WebResourceRequest request) {
                // Lollipop-and-later interception uses the same offline lookup, keyed by the
                // request's URL string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return OfflineResourceLoader.getInstance()
                            .getOfflineResource(request.getUrl().toString());
                } else {
                    return null;
                }
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest request,
                    WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Reports only main-frame failures, or any failure while the network is down.
                    // A failed sub-resource such as an image while online is not passed on.
                    if (request.isForMainFrame() || !NetUtils.isNetworkAvaiable()) {
                        if (WebView.this.viewClient != null) {
                            if (request != null && error != null && request.getUrl() != null
                                    && error.getDescription() != null) {
                                Log.d("WebView",
                                        "onReceivedError() called with: var3.getErrorCode() = ["
                                                + error.getErrorCode() + "]\n" +
                                                ", var3.getDescription().toString() = ["
                                                + error.getDescription()
                                                .toString() + "]\n" + ", var2.getUrl().toString() = ["
                                                + request.getUrl().toString() + "]");
                                // Converts to the legacy signature so viewClient needs only one
                                // onReceivedError. Nothing is forwarded if the request, the error,
                                // the request URL or the description is null.
                                WebView.this.viewClient
                                        .onReceivedError(view, error.getErrorCode(),
                                                error.getDescription().toString(), request.getUrl().toString());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Called by destroy after the platform teardown; once jsBridge is null, registerJsHandler
     * ignores new handlers.
     */
    public void releaseJsBridge() {
        if (jsBridge != null) {
            jsBridge.unregisterHandler(null);
            jsBridge = null;
        }
    }

    /**
     * Replaces the platform's object injection: the object is not exposed to page script by the
     * platform but registered with jsBridge under handlerName. Anything that is not a JsHandler is
     * dropped.
     */
    @Override
    public void addJavascriptInterface(Object handler, String handlerName) {
        if (null != handler && handler instanceof JsHandler) {
            jsBridge.registerHandler((JsHandler) handler, handlerName);
        }
    }

    public JsHandler getJsHandler(String methodName) {
        return jsBridge.getJsHandler(methodName);
    }

    public void registerJsHandler(JsHandler handler, String handlerName) {
        if (jsBridge != null) {
            jsBridge.registerHandler(handler, handlerName);
        }
    }

    public final void setupLongClickListener() {
        // Long-pressing an image, plain or inside a link, asks whether to save it, and the hit
        // test's extra, the image URL, goes to SavePictureListener. Returning true consumes the
        // press; any other target returns false so the default long-press handling runs.
        setOnLongClickListener(v -> {
            final android.webkit.WebView.HitTestResult result = WebView.this.getHitTestResult();
            if (result.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE
                    || result.getType() == android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String url = result.getExtra();
                ReaderAlertDialog dialog = new ReaderAlertDialog.Builder(mContext)
                        .setTitle(R.string.tip).setMessage(R.string.save_picture_to_local)
                        .setPositiveButton(R.string.yes, new SavePictureListener(WebView.this, url))
                        .setNegativeButton(R.string.no, new CancelListener(WebView.this)).create();
                dialog.show();

                return true;
            }

            return false;
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        releaseJsBridge();
    }

    @Override
    public void reload() {
        // Reload becomes a fresh loadUrl of the current URL, so it passes through
        // OfflineUrlResolver; with no URL yet, null or empty, it does nothing.
        final String url = WebView.this.getUrl();
        if (url == null || url.length() == 0) {
            return;
        } else {
            loadUrl(url);
        }
    }

    public WeakReferenceHandler getWeakReferenceHandler() {
        return handler;
    }

    /**
     * Does not install the client; it stores the client that the internal chrome client forwards
     * to, and passing null restores default behavior.
     */
    public void setWebChromeClient(WebChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Stores rather than installs, so URL overrides and offline interception stay with the
        // internal client whatever is passed here.
        this.viewClient = client;
    }

    public Paint paint;
    public Paint maskPaint;

    @Override
    public void draw(Canvas canvas) {
        // Clip coordinates include the scroll offset, so the rounded rectangle covers the visible
        // area. For example, scrolled to (0, 300) in a 1080 by 600 view, it spans 0 to 1080 across
        // and 300 to 900 down.
        if (radius > 0) {
            //圆角处理
            lastScrollX = getScrollX();
            lastScrollY = getScrollY();
            Path path = new Path();
            RectF drawR = new RectF(lastScrollX, lastScrollY, lastScrollX + getWidth(), lastScrollY + getHeight());
            path.addRoundRect(drawR, corners, Path.Direction.CW);
            // Clipping before super.draw keeps the page content and any child views inside the
            // rounded corners.
            canvas.clipPath(path);
            super.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On finger down, moves the scroll position one pixel down and back again. Each scrollTo
        // that changes the position calls onScrollChanged and invalidates the view, so scroll
        // listeners fire twice with no net movement.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int y = getScrollY();
                scrollTo(getScrollX(), getScrollY() + 1);
                scrollTo(getScrollX(), y);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Writes the same radius into all eight entries, giving four equal circular corners.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        corners[0] = radius;
        corners[1] = radius;
        corners[2] = radius;
        corners[3] = radius;
        corners[4] = radius;
        corners[5] = radius;
        corners[6] = radius;
        corners[7] = radius;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Every scroll change reaches all listeners, including the one-pixel nudges from
        // onTouchEvent.
        super.onScrollChanged(l, t, oldl, oldt);
        Log.d("WebView", "onScrollChanged() called with: " + "i = [" + l + "], i1 = [" + t + "], i2 = [" + oldl + "], i3 = [" + oldt + "]");
        if (scrollListeners != null && scrollListeners.size() > 0) {
            for (ScrollListener listener : scrollListeners) {
                listener.onScrolled(l, t, oldl, oldt);
            }
        }
    }

    /**
     * This class has no method to remove listeners, so each added listener stays for the life of
     * the view.
     */
    public void addScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 0x01 carries an OfflineTaskInfo whose URL is used as a script function name and
        // whose title is used as the argument text. For example, URL "cb" and title "1" load
        // "javascript:cb(1)"; the title is inserted without quotes.
        switch (msg.what) {
            case 0x01:
                OfflineTaskInfo offlineTaskInfo = (OfflineTaskInfo) msg.obj;
                WebView.this
                        .loadUrl("javascript:" + offlineTaskInfo.getUrl() + "(" + offlineTaskInfo.getTitle() + ")");
                break;
            default:
                break;
        }
        // Returning false follows the Handler.Callback contract, which lets the Handler's own
        // handleMessage run as well.
        return false;
    }

    public OfflineRequestManager getOfflineRequestManager() {
        return offlineRequestManager;
    }

    @Override
    public void loadUrl(String url) {
        // Every load is rewritten through OfflineUrlResolver, including JavaScript URLs from
        // handleMessage and reloads; the resolver runs a second time only to log the result.
        super.loadUrl(OfflineUrlResolver.resolveUrl(url));
        Log.d("mUrl:", "WebView url: " + OfflineUrlResolver.resolveUrl(url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Same rewriting as the one-argument form, with the extra headers passed through
        // unchanged.
        super.loadUrl(OfflineUrlResolver.resolveUrl(url), additionalHttpHeaders);
        Log.d("mUrl:", "WebView url: " + OfflineUrlResolver.resolveUrl(url));
    }
}
