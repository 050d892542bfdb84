/*
 * Dialog that shows an H5 page in a rounded WebView with a bottom close image and a set of
 * registered JavaScript handlers. The constructor builds the dialog through BaseDialog's
 * initDialog, then attaches the chrome client, the WebView client and the handlers. loadUrl
 * records the page's host, and the WebView client then ignores navigation to any other host.
 * Closing through the close image or the back key refreshes TreeProgressWidget's state before
 * dismissing, and the dismiss and cancel overrides release the JS bridge.
 */
package com.qq.reader.view.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.statistics.TreeProgressWidget;

import com.qq.reader.R;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.web.js.v1.JSContent;
import com.qq.reader.common.web.js.v1.JSDetail;
import com.qq.reader.common.web.js.v1.JSLogin;
import com.qq.reader.common.web.js.v1.JSReadOnline;
import com.qq.reader.common.web.js.v1.JSToast;
import com.qq.reader.common.web.js.v1.JSbookshelf;
import com.qq.reader.common.web.js.v2.JSBook;
import com.qq.reader.common.web.js.v2.JSCouponTree;
import com.qq.reader.common.web.js.v2.JSUser;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

public class PopTreeWebDialog extends BaseDialog {
	public WebView webView;
	public Activity activity;
	public JSLogin loginJs;
	/**
	 * Null until loadUrl runs, and also when the URL has no host; while null, every navigation is
	 * loaded.
	 */
	private String mHost;


	public PopTreeWebDialog(Activity activity) {
		loginJs = new JSLogin(activity);
		this.activity = activity;
		// Setup runs only while mDialog is still null; if it is skipped, webView stays null, which
		// is why cancel and dismiss check it.
		if (mDialog == null) {
			initDialog(activity, null, R.layout.dialog_web_view, 0, false, false, true);
			webView = (WebView) mDialog.findViewById(R.id.dialog_web_view);
			webView.setRadius(CommonUtility.dip2px(10));
			ImageView img = (ImageView) mDialog.findViewById(R.id.bottom_close_img);
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (null != mDialog && mDialog.isShowing()) {
						TreeProgressWidget.getInstance().refreshState();
						mDialog.dismiss();
					}
				}
			});
			initChromeClient();
			initWebViewClient();
			// A Throwable from any handler constructor is logged and the dialog is still built,
			// but handlers after the failing one are not registered.
			try {
				initJsBridge(activity);
			} catch (Throwable e) {
				Log.printErrStackTrace(e, null, null);
			}

		}
	}

	@Override
	public void cancel() {
		if (webView != null) {
			webView.releaseJsBridge();
		}
		// While the activity is finishing, the bridge is still released but the superclass cancel
		// is skipped; dismiss below follows the same rule.
		if (!this.activity.isFinishing()) {
			super.cancel();
		}
	}

	/**
	 * 重新加载
	 */
	public void reload() {
		try {
			webView.reload();
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
	}

	@Override
	public void dismiss() {
		if (webView != null) {
			webView.releaseJsBridge();
		}
		if (!this.activity.isFinishing()) {
			super.dismiss();
		}
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (null != mDialog && mDialog.isShowing()) {
				TreeProgressWidget.getInstance().refreshState();
				mDialog.dismiss();
			}
		}
		// The back key dismisses first, and the event is then passed to the superclass for every
		// key code.
		super.onKeyDown(keyCode, event);
	}

	@Override
	public void typeCenterAction(WindowManager.LayoutParams params) {

		// Only the window height is forced to fill the screen; the width stays as passed in.
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
	}

	/**
	 * 加载 H5 页面
	 */
	public void loadUrl(final String url) {
		mHost = Uri.parse(url).getHost();
		// The host is stored at once, while the load is posted to the view's message queue and
		// runs on the UI thread after the current work.
		webView.post(() -> webView.loadUrl(url));
	}

	/**
	 * 创建登录之后要执行的任务
	 */
	public final ILoginNextTask createLoginTask() {
		return new ILoginNextTask() {

			@Override
			public void doTask(int loginSucces) {
				// Only a value of 1 reloads the page; any other value does nothing.
				if (loginSucces == 1) {
					reload();
				}
			}
		};
	}

	/**
	 * 初始化 js 交互
	 */
	public void initJsBridge(Activity activity) {
		if (activity == null) {
			return;
		}
		// JavaScript is turned on here; each handler below is then registered under the name given
		// with it.
		webView.getSettings().setJavaScriptEnabled(true);
		loginJs.setNextLoginTask(createLoginTask());
		webView.registerJsHandler(loginJs, "readerlogin");
		JSUser jsUser = new JSUser(activity, webView);
		webView.registerJsHandler(jsUser, "JSUser");
		JSContent jscontent = new JSContent(activity);
		webView.registerJsHandler(jscontent, "JSContent");
		JSbookshelf jsbookshelf = new JSbookshelf(activity);
		webView.registerJsHandler(jsbookshelf, "JSbookshelf");
		JSDetail jsDetail = new JSDetail(activity);
		webView.registerJsHandler(jsDetail, "JSDetail");
		JSReadOnline jsReadOnline = new JSReadOnline(activity);
		webView.registerJsHandler(jsReadOnline, "readonline");

		JSBook jsBook = new JSBook(activity);
		webView.registerJsHandler(jsBook, "JSBook");
		JSCouponTree jsCouponTree = new JSCouponTree(activity);
		webView.registerJsHandler(jsCouponTree, "JSCouponTree");

		JSToast jsToast=new JSToast(activity);
		webView.registerJsHandler(jsToast, "JSToast");
	}

	/**
	 * 初始化 webview client
	 */
	public final void initWebViewClient() {

		WebViewClient mClient = new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
				// After loading a page on host a.example, a link to b.example is swallowed,
				// because returning true without loading drops it. A URL whose host parses to null
				// also differs, so it is dropped too.
				if (mHost != null && !mHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
					return true;
				}
				// Loading here and returning true keeps same-host navigation inside this WebView
				// instead of leaving it to the platform default.
				webView.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(android.webkit.WebView webView, int errorCode, String description, String failingUrl) {
				super.onReceivedError(webView, errorCode, description, failingUrl);
			}

			@Override
			public void onPageStarted(android.webkit.WebView webView, String url, Bitmap favicon) {
				super.onPageStarted(webView, url, favicon);
			}

			@Override
			public void onPageFinished(android.webkit.WebView webView, String url) {
				super.onPageFinished(webView, url);
			}

		};

		webView.setWebViewClient(mClient);
	}

	/**
	 * 初始化 webview chrome
	 */
	public void initChromeClient() {
		WebChromeClient client = new WebChromeClient() {
			@Override
			public void onProgressChanged(android.webkit.WebView webView, int newProgress) {
			}

			@Override
			public void onReceivedTitle(android.webkit.WebView webView, String title) {
				super.onReceivedTitle(webView, title);
			}
		};

		webView.setWebChromeClient(client);

	}

}
