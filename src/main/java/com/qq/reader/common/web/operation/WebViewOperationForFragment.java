/*
 * Sets up a WebView embedded in a fragment's host activity and tracks whether a page is loading so
 * the load can be stopped. onPageStarted sets mIsloading and onPageFinished clears it.
 * Operation.stop reads the flag to decide whether to stop loading, and the outer stop reports that
 * result. The ad touch bridge is bound to the activity, and finishing a page clears the back
 * history once whenever the base flag isNeedClearHistory is set.
 */
package com.qq.reader.common.web.operation;

import android.graphics.Bitmap;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.web.js.v1.JsAdEvent;
import com.qq.reader.view.ProgressBar;
import com.qq.reader.web.webview.WebView;

public class WebViewOperationForFragment extends WebViewOperation {

	/**
	 * True between onPageStarted and onPageFinished; it starts false, so stop() before any load
	 * does nothing.
	 */
	public boolean mIsloading = false;

	public WebViewOperationForFragment(ReaderBaseActivity act,
			WebView webview, ProgressBar progress) {
		super(act, webview, progress);
	}

	@Override
	public void bindJavaScript() {
		super.bindJavaScript();
		// The host activity must implement JsAdEvent.TouchState, or this cast throws
		// ClassCastException.
		this.mWebView.registerJsHandler(new JsAdEvent((JsAdEvent.TouchState) mActivity), "JsAdEvent");
	}
	

	/**
	 * Non-null arguments must be this class's inner types because of the casts; null arguments get
	 * fresh defaults, and the no-argument initWebView runs last.
	 */
	@Override
	public void initWebView(IOperation op,
			IWebViewClient webviewclient, IWebChromeClient webchromeclient) {
		if (op != null) {
			setOperationListener((Operation) op);
		} else {
			mOperation = new Operation(mWebView);
		}
		if (webviewclient != null) {
			mWebViewClient = (DefaultWebViewClient) webviewclient;
			mWebView.setWebViewClient(mWebViewClient);
		} else {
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
	public void initWebView() {
		super.initWebView();
		setDefaultDownloadListener();
	}

	/**
	 * Stops a page that is loading; true when one was.
	 */
	public boolean stop() {
		// With no operation installed this returns false without touching the WebView.
		return mOperation != null && mOperation.stop();
	}

	/**
	 * Loads the current url again.
	 */
	public void reLoadUrl() {
		loadUrl();
	}

	public class Operation extends WebViewOperation.Operation {

		public Operation(WebView wv) {
			super(wv);
		}

		@Override
		public boolean stop() {
			if (mIsloading) {
				mWebView.stopLoading();
				return true;
			} else {
				return false;
			}
		}
		
		@Override
		public void onLoading() {
			// Reloads mLoadUrl only when it is non-null and non-empty; otherwise nothing happens.
			if(mLoadUrl!=null && !mLoadUrl.equalsIgnoreCase("")){
				loadUrl(mLoadUrl);
				return ;
			}
		}
	}

	public class DefaultWebViewClient extends
			WebViewOperation.DefaultWebViewClient {

		@Override
		public void onPageStarted(android.webkit.WebView webview, String url,
				Bitmap bitmap) {
			// Set before delegating, so the flag is already true while the base handler runs.
			mIsloading = true;
			super.onPageStarted(webview, url, bitmap);
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

		@Override
		public void onPageFinished(android.webkit.WebView webview, String url) {
			super.onPageFinished(webview, url);
			mIsloading = false;
			// 按需清空webview的历史记录
			if(isNeedClearHistory){
				mWebView.clearHistory();
				isNeedClearHistory = false;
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
		}

	}

	public class DefaultWebChromeClient extends
			WebViewOperation.DefaultWebChromeClient {
		
		@Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
			
            super.onProgressChanged(view, newProgress);
        }
		
		@Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
			
            super.onReceivedTitle(view, title);
        }

	}

}
