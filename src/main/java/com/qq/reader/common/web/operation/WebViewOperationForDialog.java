/*
 * Sets up a WebView shown inside a dialog, with no progress bar. It binds local storage and
 * advertisement script bridges and lets the page close the dialog through messages. JSAdv is given
 * mHandler, whose messages reach handleMessageImp, which calls closeChannelAdvDialog or
 * closeChannelAdvDialogAndRefresh on the current operation. initWebView(op, client, chrome)
 * installs the operation and clients, then the no-argument initWebView applies only zoom and
 * scroll bar style.
 */
package com.qq.reader.common.web.operation;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.define.MsgType;
import com.qq.reader.common.web.js.v1.JSAdv;
import com.qq.reader.common.web.js.v1.JSLocalStorage;
import com.qq.reader.web.webview.WebView;

public class WebViewOperationForDialog extends WebViewOperation {

	/**
	 * Created in the constructor with no Looper argument, so it is bound to the constructing
	 * thread, which must have a Looper; the JSAdv bridge posts its messages here.
	 */
	public MyHandler mHandler; 
	
	public WebViewOperationForDialog(ReaderBaseActivity act, WebView webview) {
		super(act, webview, null);
		mHandler = new MyHandler();
	}

	@Override
	public void bindJavaScript() {
		super.bindJavaScript();
		this.mWebView.registerJsHandler(new JSLocalStorage(mActivity), "JSLocalStorage");
		this.mWebView.registerJsHandler(new JSAdv(mHandler), "JSAdv");
		
	}

	/**
	 * Non-null arguments are cast to this class's inner types, so other implementations throw
	 * ClassCastException; null arguments get fresh defaults, and the no-argument initWebView runs
	 * last.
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
	
	public class DefaultWebViewClient extends WebViewOperation.DefaultWebViewClient{
		
		@Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }
		
		@Override
		public void onPageStarted(android.webkit.WebView webview, String url, Bitmap bitmap) {
			super.onPageStarted(webview, url, bitmap);
		}
		
		@Override
		public void onPageFinished(android.webkit.WebView webview, String url) {
			super.onPageFinished(webview, url);
		}
		
		@Override
		public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		

	}
	
	public class DefaultWebChromeClient extends WebViewOperation.DefaultWebChromeClient{
		
		@Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {}
	}
	
	@Override
	public void initWebView() {
		// 自动设置页面大小
		autoSetZoom();
		setDefaultScrollBarStyle();
	}
	
	public class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			handleMessageImp(msg);
			
		}
		
	}

	/**
	 * Unknown message codes are ignored. For both close codes, a default Operation is created
	 * first when none was installed, so the close is still carried out.
	 */
	public void handleMessageImp(Message msg) {
		switch (msg.what) {
		// 关闭对话框
		case MsgType.CLOSE_CHANNEL_ADV_DIALOG:
			if (mOperation == null) {
				mOperation = new Operation(mWebView);
				mOperation.closeChannelAdvDialog();
			} else {
				mOperation.closeChannelAdvDialog();
			}
			break;
		// 关闭对话框并刷新
		case MsgType.CLOSE_ADV_DIALOG_AND_REFRESH:
			if (mOperation == null) {
				mOperation = new Operation(mWebView);
				mOperation.closeChannelAdvDialogAndRefresh();
			} else {
				mOperation.closeChannelAdvDialogAndRefresh();
			}
			break;
		default:
			break;
		}
	}

}
