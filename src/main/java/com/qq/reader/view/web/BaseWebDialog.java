package com.qq.reader.view.web;

import android.app.Activity;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.web.operation.WebViewOperationForDialog;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.web.webview.WebView;

/**
 * Base of the pop-up dialogs that may host a web page. A subclass that shows a page assigns
 * mWebView from its layout and then calls initWebView, which builds the dialog web operation
 * (clients and JS bridges) around it; webViewOperation then loads urls.
 */
public class BaseWebDialog extends BaseDialog {

    protected WebView mWebView;

    protected WebViewOperationForDialog webViewOperation;

    /**
     * The activity must be a ReaderBaseActivity (the web operation needs one).
     */
    public void initWebView(Activity activity) {
        webViewOperation = new WebViewOperationForDialog((ReaderBaseActivity) activity, mWebView);
        webViewOperation.initWebView(null, null, null);
    }
}
