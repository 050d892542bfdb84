/*
 * Connects a reader activity's WebView to page loading, to the page's script handlers and to the
 * results of the charge, monthly and file-picker activities. The outer object holds the activity,
 * the view and the progress bar, and hands navigation calls to an Operation object, which keeps
 * the first, current and last requested URLs. initWebView must run before the load, navigation and
 * result methods, because it creates the Operation, the two clients and the mJSLogin and mJSUser
 * handlers those methods use. The default WebViewClient retries a failed load once and then shows
 * an error page, and Operation.retry goes from that page back to the last real request. Activity
 * results arrive through chargeOrOpenVipCallBack and onFileChooseResult, which report to page
 * scripts or to the pending upload callback.
 */
package com.qq.reader.common.web.operation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.pay.PayManager;
import app.jump.JumpUtils;
import app.web.dialog.DestUrlReceiver;
import app.webutil.ImageSaver;
import web.offline.OfflinePaths;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.monitor.BookCityLog;
import com.qq.reader.common.multiprocess.binderpool.BinderPool;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.web.WebErrorReloader;
import com.qq.reader.common.web.js.v1.JSAPP;
import com.qq.reader.common.web.js.v1.JSAddToBookShelf;
import com.qq.reader.common.web.js.v1.JSAdv;
import com.qq.reader.common.web.js.v1.JSBookDir;
import com.qq.reader.common.web.js.v1.JSContent;
import com.qq.reader.common.web.js.v1.JSDetail;
import com.qq.reader.common.web.js.v1.JSDialog;
import com.qq.reader.common.web.js.v1.JSDownLoad;
import com.qq.reader.common.web.js.v1.JSGoToWeb;
import com.qq.reader.common.web.js.v1.JSLogin;
import com.qq.reader.common.web.js.v1.JSPay;
import com.qq.reader.common.web.js.v1.JSReadOnline;
import com.qq.reader.common.web.js.v1.JSReload;
import com.qq.reader.common.web.js.v1.JSSearch;
import com.qq.reader.common.web.js.v1.JSSendSMS;
import com.qq.reader.common.web.js.v1.JSSns;
import com.qq.reader.common.web.js.v1.JSToast;
import com.qq.reader.common.web.js.v1.JSUpdate;
import com.qq.reader.common.web.js.v1.JSbookshelf;
import com.qq.reader.common.web.js.v1.JsCoupon;
import com.qq.reader.common.web.js.v1.JsHwAdg;
import com.qq.reader.common.web.js.v2.JSBook;
import com.qq.reader.common.web.js.v2.JSCharge;
import com.qq.reader.common.web.js.v2.JSCouponTree;
import com.qq.reader.common.web.js.v2.JSEvent;
import com.qq.reader.common.web.js.v2.JSInteract;
import com.qq.reader.common.web.js.v2.JSUser;
import com.qq.reader.common.web.js.v2.JSUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.view.ProgressBar;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewOperation implements WebErrorReloader, DestUrlReceiver,
        JSContent.JsContentCallBack {
    /**
     * Request code for the file chooser. onFileChooseResult ignores any other code, so it must
     * match the code openFileOrTakePhoto passes to startActivityForResult.
     */
    public static final int CHOOSE_REQUEST_CODE = 0x9001;
    public ReaderBaseActivity mActivity;
    public WebView mWebView;
    /**
     * the progress bar
     */
    public ProgressBar mProgress;
    /**
     * Set after the first failed load in onReceivedError. While it is true, the next error loads
     * the error page instead of the failing URL. Inside this class it is only ever set to true, so
     * the single retry happens once per instance unless a caller passes false to setRetry.
     */
    public boolean isRetry = false;
    /**
     * Set by Operation.onDestory before the view is destroyed. The error handler checks it so that
     * it never loads into a destroyed view.
     */
    public boolean isWebViewDestroy = false;
    public boolean isNeedClearHistory = false;
    /**
     * Null until initWebView runs. The delegating methods below check for null, but setLoadUrl,
     * setFirstUrl, getFirstUrl, getLoadUrl and setLastRequestUrl do not, so they need it set
     * first.
     */
    public Operation mOperation = null;

    public DefaultWebViewClient mWebViewClient;
    public DefaultWebChromeClient mWebChromeClient;

    /**
     * Result of the last Operation.loadUrl call. It is false when the view is null or when the H5
     * process has no binder connection, and true once the load is posted, even if the posted task
     * later finds a null URL.
     */
    public boolean isLoadUrlSucess = true;

    public WebViewOperation(ReaderBaseActivity activity, WebView webView,
                            ProgressBar progress) {
        mActivity = activity;
        mWebView = webView;
        mProgress = progress;

        // The background color depends on the build flavor and is set before any content loads.
        if (FlavorUtils.isHuaWei()) {
            mWebView.setBackgroundColor(mActivity.getResources().getColor(
                    R.color.color_C109));
        } else {
            mWebView.setBackgroundColor(mActivity
                    .getResources()
                    .getColor(
                            R.color.new_oppo_color_c103));
        }
    }

    /**
     * Installs the given operation and clients, or defaults where an argument is null, then
     * applies settings and binds scripts. Non-null arguments are cast to Operation and the Default
     * client classes, so any other implementation of the marker interfaces throws
     * ClassCastException.
     */
    public void initWebView(IOperation operation, IWebViewClient webViewClient,
                            IWebChromeClient webChromeClient) {
        if (operation != null) {
            setOperationListener((Operation) operation);
        } else {
            mOperation = new Operation(mWebView);
        }
        if (webViewClient != null) {
            mWebViewClient = (DefaultWebViewClient) webViewClient;
            mWebView.setWebViewClient(mWebViewClient);
        } else {
            mWebViewClient = new DefaultWebViewClient();
            mWebView.setWebViewClient(mWebViewClient);
        }
        if (webChromeClient != null) {
            mWebChromeClient = (DefaultWebChromeClient) webChromeClient;
            mWebView.setWebChromeClient(mWebChromeClient);
        } else {
            mWebChromeClient = new DefaultWebChromeClient();
            mWebView.setWebChromeClient(mWebChromeClient);
        }
        // Settings and script handlers are applied after the clients are set. This call also
        // creates mJSLogin and mJSUser, which chargeOrOpenVipCallBack and the login task rely on.
        initWebView();
    }

    public void setLoadUrl(String url) {
        mOperation.mLoadUrl = url;
    }

    public void setFirstUrl() {
        setFirstUrl(null);
    }

    /**
     * A null or empty argument falls back to the current load URL. After setLoadUrl("a"), calling
     * setFirstUrl() records "a". canGoBack treats this URL as the start of history.
     */
    public void setFirstUrl(String url) {
        if (url == null || url.equals("")) {
            url = mOperation.mLoadUrl;
        }
        mOperation.mFirstUrl = url;
    }

    public String getFirstUrl() {
        return mOperation.mFirstUrl;
    }

    public String getLoadUrl() {
        return mOperation.mLoadUrl;
    }

    public void loadUrl(String url) {
        if (mOperation != null) {
            mOperation.loadUrl(url);
        }
    }

    public void loadUrl() {
        if (mOperation != null) {
            mOperation.loadUrl();
        }
    }

    public void reload() {
        if (mOperation != null) {
            mOperation.reload();
        }
    }

    /**
     * Uses the same fallback as setFirstUrl: null or empty takes mLoadUrl. Operation.retry reloads
     * this value when the current page is the error page.
     */
    public void setLastRequestUrl(String url){
        if (url == null || url.equals("")) {
            url = mOperation.mLoadUrl;
        }
        mOperation.mLastRequestUrl = url;
    }

    public void refresh() {
        if (mOperation != null) {
            mOperation.refresh();
        }
    }

    public boolean canGoBack() {
        if (mOperation != null) {
            return mOperation.canGoBack();
        }
        return false;
    }

    public void goBack() {
        if (mOperation != null) {
            mOperation.goBack();
        }
    }

    public void onLoading() {
        if (mOperation != null) {
            mOperation.onLoading();
        }
    }

    public void onOpenMonthly(String json) {
        if (mOperation != null) {
            mOperation.onOpenMonthly(json);
        }
    }

    public void onDialogClose(String json) {
        if (mOperation != null) {
            mOperation.onDialogClose(json);
        }
    }

    public void onDestory() {
        if (mOperation != null) {
            mOperation.onDestory();
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public ProgressBar getProgress() {
        return mProgress;
    }

    public void setProgress(ProgressBar progress) {
        mProgress = progress;
    }

    /**
     * Returns null, so callers get no video container from this class.
     */
    public FrameLayout getVideoview() {
        return null;
    }

    public DefaultWebChromeClient getCustomWebChromeClinet() {
        return null;
    }

    /**
     * Registers one handler object per script name. A page reaches each handler through the name
     * passed as the second argument. Each call creates new handler objects and replaces the
     * references held in mJSLogin and mJSUser.
     */
    public void bindJavaScript() {
        // login
        mJSLogin = new JSLogin(mActivity);
        // When login completes, the task from getLoginNextTask refreshes the page.
        mJSLogin.setNextLoginTask(getLoginNextTask());
        mWebView.registerJsHandler(mJSLogin, "readerlogin");

        // js user
        mJSUser = new JSUser(mActivity, mWebView);
        mWebView.registerJsHandler(mJSUser, "JSUser");

        JSContent jsContent = new JSContent(mActivity);
        // This object is JSContent's callback target because it implements JsContentCallBack.
        jsContent.setDialogCloseCallBack(this);
        mWebView.registerJsHandler(jsContent, "JSContent");

        mWebView.registerJsHandler(new JSDownLoad(mActivity), "downloadbook");
        mWebView.registerJsHandler(new JSReadOnline(mActivity), "readonline");
        mWebView.registerJsHandler(new JSDetail(mActivity), "JSDetail");
        mWebView.registerJsHandler(new JSUpdate(mActivity), "JSUpdate");
        mWebView.registerJsHandler(new JSSendSMS(mActivity), "sendvip");
        mWebView.registerJsHandler(new JSPay(mActivity, mWebView), "pay");

        mWebView.registerJsHandler(new JSToast(mActivity), "JSToast");
        mWebView.registerJsHandler(new JSGoToWeb(mActivity), "JSGoToWeb");
        mWebView.registerJsHandler(new JSAPP(mActivity), "JSApp");
        mWebView.registerJsHandler(new JSAddToBookShelf(mActivity),
                "JSAddToShelf");
        mWebView.registerJsHandler(new JSBookDir(mActivity), "bookdir");
        mWebView.registerJsHandler(new JSSearch(mActivity), "JSSearch");
        mWebView.registerJsHandler(new JSSns(mActivity), "JSSns");
        // JSReload, and JSInteract below, receive this object itself rather than the activity
        // alone.
        mWebView.registerJsHandler(new JSReload(mActivity, this), "JSReload");
        mWebView.registerJsHandler(new JSDialog(mActivity), "JSDialog");
        mWebView.registerJsHandler(new JSbookshelf(mActivity), "JSbookshelf");
        mWebView.registerJsHandler(new JsCoupon(mActivity), "JsCoupon");
        mWebView.registerJsHandler(new JSBook(mActivity), "JSBook");
        mWebView.registerJsHandler(new JSInteract(mActivity, mWebView, this), "JSInteract");
        mWebView.registerJsHandler(new JSUtils(mActivity, mWebView), "JSUtils");
        mWebView.registerJsHandler(new JSCouponTree(mActivity), "JSCouponTree");
        mWebView.registerJsHandler(new JSCharge(mActivity), "JSCharge");
        mWebView.registerJsHandler(new JSEvent(mActivity), "JSEvent");
        mWebView.registerJsHandler(new JSAdv(mActivity, mWebView), "JSAdv");
        mWebView.registerJsHandler(new JsHwAdg(mActivity, mWebView), "JsHwAdg");
    }

    public JSLogin mJSLogin;
    public JSUser mJSUser;

    /**
     * Description:登录完成后的回调，登录成功时刷新页面
     **/
    public ILoginNextTask getLoginNextTask() {
        // Only a login state of 1 triggers a refresh. Any other state leaves the page as it is.
        ILoginNextTask loginNextTask = loginState -> {
            if (loginState == 1)
                refresh();
        };
        return loginNextTask;
    }

    /**
     * Description:充值或者开通包月返回判断
     **/
    public boolean chargeOrOpenVipCallBack(int requestCode, int resultCode,
                                           Intent data) {
        // Returns true only for request codes 20001 (charge) and 20002 (monthly), so the activity
        // can pass any result here and handle the rest itself.
        int count = 0;// 充值金额

        if (requestCode == 20001) {//充值
            // A missing or empty extra leaves count at 0. A value that is not a number makes
            // Integer.parseInt throw NumberFormatException.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("realSaveNum"))) {
                count = Integer.parseInt(data.getStringExtra("realSaveNum"));
            }

            String finishMsg = PayManager.getChargeErrorMessage(data);
            // Result codes map to page codes as follows: 0 refreshes and reports 0, -3 reports -1,
            // 20003 reports -3, and any other code except 5 shows a toast and reports -2. Code 5
            // starts login and reports nothing.
            if (resultCode == 0) {
                refresh();
                finishChargeForJSUser(0, finishMsg, count);
            } else if (resultCode == -3) {
                finishChargeForJSUser(-1, finishMsg, count);
            } else if (resultCode == 5) {
                // Needs bindJavaScript to have run, because mJSLogin is created there.
                mJSLogin.toLogin();
            } else if (resultCode == 20003) {
                finishChargeForJSUser(-3, finishMsg, count);
            } else {
                ReaderToast.makeText(mActivity,
                        "充值失败", Toast.LENGTH_SHORT)
                        .show();

                finishChargeForJSUser(-2, finishMsg, count);
            }

            return true;
        } else if (requestCode == 20002) {//开通包月
            int month = 0;// 充值月数
            int cost = 0;// 书券或者春卷
            String finishMsg = "";
            if (data != null) {
                month = data.getIntExtra("month", 0);
                cost = data.getIntExtra("cost", 0);
                // getStringExtra returns null when the extra is absent, so finishMsg can be null
                // here.
                finishMsg = data.getStringExtra("errorMsg");
            }
            // Same mapping as for charge, plus 20000, which shows a success toast, refreshes and
            // reports code 0. A plain 0 result also reports 0 but does not refresh.
            if (resultCode == 0) {
                finishOpenVipForJSUser(0, finishMsg, month, cost);
            } else if (resultCode == -3) {
                finishOpenVipForJSUser(-1, finishMsg, month, cost);
            } else if (resultCode == 5) {
                mJSLogin.toLogin();
            } else if (resultCode == 20000) {
                ReaderToast.makeText(mActivity, R.string
                        .open_magband_monthly_successful, Toast.LENGTH_SHORT)
                        .show();
                refresh();
                finishOpenVipForJSUser(0, finishMsg, month, cost);
            } else if (resultCode == 20003) {
                finishOpenVipForJSUser(-3, finishMsg, month, cost);
            } else {
                ReaderToast.makeText(mActivity, R.string
                        .failed_to_open_magband_monthly, Toast.LENGTH_SHORT)
                        .show();
                finishOpenVipForJSUser(-2, finishMsg, month, cost);
            }

            return true;
        }
        return false;
    }

    private void finishChargeForJSUser(int code, String errorMsg, int count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("count", count);
            // price is count divided by 100 as a float string: a count of 250 gives "2.5" and a
            // count of 100 gives "1.0".
            jsonObject.put("price", "" + count / 100f);
            // With org.json, putting a null message removes the key, so the page then gets no
            // errMsg field.
            jsonObject.put("errMsg", errorMsg);
            jsonObject.put("user", getUserInfo());
            // mJSUser must already exist, so this only works after bindJavaScript.
            mJSUser.callFinish(jsonObject.toString());
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    private void finishOpenVipForJSUser(int code, String errorMsg, int month, int cost) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("month", month);
            // Here price is the raw cost extra, not scaled by 100 as in the charge report.
            jsonObject.put("price", cost);
            jsonObject.put("errMsg", errorMsg);
            jsonObject.put("user", getUserInfo());
            mJSUser.callFinish(jsonObject.toString());
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    private JSONObject getUserInfo() {
        // Reads the current login user on every call. If a put throws JSONException, the fields
        // added before it remain and the partial object is returned.
        LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
        JSONObject newUserInfo = new JSONObject();
        try {
            newUserInfo.put("uid", loginUser.getUin());
            newUserInfo.put("loginKey", loginUser.getToken());
            newUserInfo.put("nickname", loginUser.getNickName());
            newUserInfo.put("avatarUrl", loginUser.getAvatarUrl());
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return newUserInfo;
    }

    @Override
    public void retry() {
        if (mOperation != null) {
            mOperation.retry();
        }
    }

    /**
     * A wide viewport with overview mode lets a page lay out at its own declared width and start
     * zoomed out to fit the screen.
     */
    public void autoSetZoom() {
        WebSettings ws = mWebView.getSettings();
        // 应用可以有缩放功能
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        // The file-access flags are set only from API level 16, where the two FromFileURLs setters
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 不允许访问文件路径以file://形式访问文件
            ws.setAllowFileAccess(false);
            // 允许图片、音频等内容访问
            ws.setAllowContentAccess(true);
            //不允许JS访问文件路径以file://形式访问文件
            ws.setAllowFileAccessFromFileURLs(false);
            //关闭跨域问题
            ws.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    public void setDefaultScrollBarStyle() {
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    public void setDefaultDownloadListener() {
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                if (url.startsWith("file://"))
                    return;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mActivity.startActivity(intent);
            }
        });
    }

    public void setDefaultTextSize() {
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
    }

    /**
     * Applies settings and script bindings. setDefaultDownloadListener is not part of this
     * sequence and must be called separately.
     */
    public void initWebView() {
        autoSetZoom();
        bindJavaScript();
        setDefaultScrollBarStyle();
        setDefaultTextSize();
    }

    public void onResume() {
        // Calls the page's global onResume() script function before resuming the view.
        mWebView.loadUrl("javascript:onResume()");
        mWebView.onResume();
    }

    public String getHost() {
        String host = "";
        if (!TextUtils.isEmpty(getLoadUrl())) {
            Uri uri = Uri.parse(getLoadUrl());
            // Keeps only the scheme and authority (host, plus any user info and port) and drops
            // the path and query. With no load URL the result is an empty string.
            host = uri.getScheme() + "://" + uri.getAuthority();
            Log.d("cookie", "host=" + host);
        }
        return host;
    }

    public void setDestUrl(String url) {
        if (mOperation != null)
            mOperation.setDestUrl(url);
    }

    public void setRetry(boolean isRetry) {
        this.isRetry = isRetry;
    }

    /**
     * @return
     * @Description 判断webview是否已经执行destory()方法
     */
    public boolean isWebViewDestroy() {
        return isWebViewDestroy;
    }

    /**
     * @param isDestroy
     * @Description 设置webview是否已经销毁
     */
    public void setWebViewDestroy(boolean isDestroy) {
        isWebViewDestroy = isDestroy;
    }

    public boolean isRetry() {
        return isRetry;
    }

    /**
     * Returns false for other request codes so callers can route them elsewhere. For this code it
     * always returns true, even when no callback is pending.
     */
    public boolean onFileChooseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CHOOSE_REQUEST_CODE)
            return false;
        if (null != uploadFiles) {
            // A URI is taken only when the result code is -1 (RESULT_OK) and data is present. A
            // cancel or missing data sends null, which tells the WebView the choice ended with no
            // file.
            Uri result = data == null || resultCode != -1 ? null : data
                    .getData();
            if (result == null) {
                uploadFiles.onReceiveValue(null);
            } else {
                uploadFiles.onReceiveValue(new Uri[]{result});
            }
            // Cleared after one delivery, because a chooser callback must receive exactly one
            // value.
            uploadFiles = null;
        }
        return true;
    }

    public ValueCallback<Uri> uploadFile;
    /**
     * The pending chooser callback, set in onShowFileChooser and consumed in onFileChooseResult.
     */
    public ValueCallback<Uri[]> uploadFiles;

    private void openFileOrTakePhoto(String[] types) {

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        i.putExtra(Intent.EXTRA_MIME_TYPES, types);
        mActivity.startActivityForResult(
                Intent.createChooser(i, "Choose"), CHOOSE_REQUEST_CODE);
    }

    /**
     * Holds the URL state and makes the actual WebView calls, and the outer class delegates to it.
     * Callers can supply their own instance through initWebView or setOperationListener. The empty
     * hooks here do nothing.
     */
    public class Operation implements IOperation {

        /**
         * The last URL sent to the view that was not the error page. retry reloads it.
         */
        public String mLastRequestUrl;
        /**
         * The URL that canGoBack treats as the root of history.
         */
        public String mFirstUrl;
        /**
         * The URL that the next no-argument loadUrl call will load.
         */
        public String mLoadUrl;
        public WebView mWebView;
        /**
         * Stored through the outer setDestUrl as part of DestUrlReceiver.
         */
        public String mDestUrl;

        public Operation(WebView webView) {
            mWebView = webView;
        }

        public boolean stop() {
            return false;
        }

        public void doSuccess() {

        }

        public void onLoading() {

        }

        public void onOpenMonthly(String json) {

        }

        public void onDialogClose(String json) {

        }

        /**
         * Lets JSEvent send its pending broadcast while the view still exists. The view is then
         * marked destroyed before destroy(), so later error callbacks skip loading.
         */
        public void onDestory() {
            JsBridge.JsHandler handler = mWebView.getJsHandler("JSEvent");
            if (handler instanceof JSEvent) {
                JSEvent jsEvent = (JSEvent) handler;
                jsEvent.sendBroadcastIfNeed();
            }
            setWebViewDestroy(true);
            if (null != mWebView) {
                mWebView.destroy();
            }
        }

        public void closeChannelAdvDialog() {

        }

        public void closeChannelAdvDialogAndRefresh() {

        }

        public void setDestUrl(String url) {
            mDestUrl = url;
        }

        public boolean canGoBack() {
            // Back is refused when the current entry is the first URL or the error page, or when
            // the view itself has no history.
            if (mWebView.canGoBack()) {
                WebBackForwardList webBackForwardlist = mWebView
                        .copyBackForwardList();
                String url = webBackForwardlist.getCurrentItem().getUrl();
                if (!url.equals(getFirstUrl())
                        && !url.contains(OfflinePaths.webErrorPath)) {
                    // 前两条历史记录是同一页面时不再后退
                    if (webBackForwardlist.getCurrentIndex() == 1) {
                        WebHistoryItem firstBackForwardList = webBackForwardlist
                                .getItemAtIndex(0);
                        String firstUrl = firstBackForwardList.getOriginalUrl();
                        // If entry 0 has no original URL, back is allowed. Examples: history [X,
                        // X] at index 1 returns false, [X, Y] at index 1 returns true, and any
                        // index of 2 or more returns true without comparing.
                        if (TextUtils.isEmpty(firstUrl)) {
                            return true;
                        }
                        String lastUrl = webBackForwardlist.getItemAtIndex(1)
                                .getOriginalUrl();
                        if (firstUrl.equals(lastUrl)) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        public void loadUrl(String url) {
            // Sets the URL before loading it, so loadUrl("u") also makes later loadUrl() and
            // setFirstUrl() calls use u.
            mLoadUrl = url;
            loadUrl();
        }

        /**
         * Description:loadUrl 这个方法表示获取url网页里的资源
         **/
        public void loadUrl() {
            // The load is skipped and isLoadUrlSucess becomes false only inside the H5 process
            // while the binder service is not connected. Outside that process the check always
            // passes.
            if(SysDeviceUtils.isH5Process() && (!SysDeviceUtils.isH5Process() || !BinderPool.isServiceConnected)){
                isLoadUrlSucess = false;
                return;
            }
            if (mWebView != null) {
                // The load runs later through post, so mLoadUrl is read when the task runs, not
                // when this method is called. A setLoadUrl call made in between changes what
                // loads.
                mWebView.post(() -> {
                    if (mLoadUrl != null) {
                        // Loads of the error page are kept out of mLastRequestUrl so that retry
                        // can return to the real page.
                        if (!mLoadUrl.contains(OfflinePaths.webErrorPath))
                            mLastRequestUrl = mLoadUrl;
                        mWebView.loadUrl(mLoadUrl);
                    } else {
                        ReaderToast.makeText(mActivity, mActivity.getString(R.string.url_is_null), Toast.LENGTH_SHORT).show();
                    }
                });
                // Set to true as soon as the task is posted. A null URL found later only shows a
                // toast.
                isLoadUrlSucess = true;
            } else {
                isLoadUrlSucess = false;
            }
        }

        public void retry() {
            // Reads history inside post, on the view's thread. It reloads only when the current
            // entry is the error page and a non-blank last URL exists, and then calls
            // markClearHistory on the view.
            mWebView.post(() -> {
                WebBackForwardList webBackForwardlist = mWebView.copyBackForwardList();
                String url = webBackForwardlist.getCurrentItem().getUrl();
                if (url.contains(OfflinePaths.webErrorPath)) {
                    if (mLastRequestUrl != null && mLastRequestUrl.trim().length() > 0) {
                        loadUrl(mLastRequestUrl);
                        mWebView.markClearHistory();
                    }
                }
            });
        }

        public void refresh() {
            // Stopping first cancels any load in progress before the reload starts.
            mWebView.stopLoading();
            mWebView.reload();
        }

        public void goBack() {
            mWebView.goBack();
            // Requests a redraw after moving back.
            mWebView.invalidate();
        }

        public void reload() {
            mWebView.reload();
        }

    }

    /**
     * Description:Operation功能接口
     **/
    public interface IOperation {

    }

    public void setOperationListener(Operation opeartion) {
        mOperation = opeartion;
    }


    /**
     * Description:下面是默认的WebViewClient
     *
     */
    public class DefaultWebViewClient extends WebViewClient implements
            IWebViewClient {

        /**
         * Every URL either goes to JumpUtils or is loaded into this view, and the method returns
         * true in both cases, so the WebView never performs the navigation on its own.
         */
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // 判断url是否为外部打开
            if (JumpUtils.canJump(url)) {
                JumpUtils.jump(mActivity, url);
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(android.webkit.WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            super.onPageFinished(view, url);
            BookCityLog.getInstance().onPageEnd(url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The start, progress, finish and error of each page are reported to BookCityLog. Page
            // start passes the fixed value 2 and the application context.
            BookCityLog.getInstance().onPageStart(2, url, mActivity.getApplicationContext());
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode,
                                    String description, String failingUrl) {
            // On the first error the failing URL is loaded again and isRetry is set. Every later
            // error loads the error page URL from ImageSaver. Both paths skip loading once the
            // view is marked destroyed.
            BookCityLog.getInstance().onPageError(failingUrl, errorCode, description);
            if (!isRetry()) {
                if (!isWebViewDestroy()) {
                    view.loadUrl(failingUrl);
                }
                setRetry(true);
            } else {
                if (!isWebViewDestroy()) {
                    Log.d("getErrorUrl", "onReceivedError———errorCode："
                            + errorCode + ",description:" + description
                            + ",failingUrl:" + failingUrl);
                    view.loadUrl(ImageSaver.getErrorUrl()); // 点重试，又来到错误页的逻辑
                }
            }
        }
    }

    /**
     * Description:下面是默认的WebChromeClient
     *
     */
    public class DefaultWebChromeClient extends WebChromeClient implements IWebChromeClient {
        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            // The bar may be null or replaced through setProgress, so it is read through
            // getProgress on every change.
            if (getProgress() != null) {
                getProgress().setProgress(newProgress);
            }
            BookCityLog.getInstance().onPageProgressChange(newProgress, mActivity.getApplicationContext());
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Stores the callback for onFileChooseResult and returns true, which tells the WebView
            // this client will deliver the result. A second chooser opened before the first result
            // replaces the stored callback.
            uploadFiles = filePathCallback;
            openFileOrTakePhoto(fileChooserParams.getAcceptTypes());
            return true;
        }
    }

    /**
     * Marker interfaces for the initWebView parameters. They declare no methods, and initWebView
     * casts them to the Default classes.
     */
    public interface IWebViewClient {

    }

    public interface IWebChromeClient {

    }

}
