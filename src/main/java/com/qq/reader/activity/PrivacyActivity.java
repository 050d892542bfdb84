/*
 * Shows a web page named by intent extras in a WebView whose links are handed to outside apps.
 * onCreate binds the views, registers the JSInteract bridge and configures the WebView, and
 * onResume calls loadContent every time. With no network, loadContent shows an error layout.
 * Otherwise non-Huawei builds load the extra URL directly. Huawei builds append area_lang, ask
 * GrsSdk asynchronously for a base host, and rewrite the host placeholder through replaceHosts on
 * the main thread before loading. Both back and finish step through web history first.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.jump.JumpHelper;
import app.webutil.ImageSaver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.GrsSdk;
import com.qq.reader.common.web.WebErrorReloader;
import com.qq.reader.common.web.js.v2.JSInteract;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.SystemUIUtils;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

@Route(path = "/privacy/webpage")
public class PrivacyActivity extends ReaderBaseActivity implements WebErrorReloader {

	public ProgressBar progressBar;
	public RelativeLayout netErrorRefresh;
	public RelativeLayout netErrorLayout;
	public WebView webView;

	public String url = null;
	public String title;

	/**
	 * Used on Huawei builds as an allow-list: replaceHosts keeps url only if, after host
	 * rewriting, it equals one of these two.
	 */
	public String privacyUrl = null;
	public String termsUrl = null;

	public View bottomView;
	public View footerView;
	public boolean showFooter = false;

	/**
	 * Hooks read by the base activity: no sign-dialog dismissal, no permission check, and an up
	 * button in the action bar.
	 */
	@Override
	public boolean isNeedDismissSignDialog() {
		return false;
	}

	@Override
	public boolean needCheckPermissions() {
		return false;
	}

	@Override
	public boolean isHomeAsUpEnabled() {
		return true;
	}

	public final void configureWebSettings() {
		webView.getSettings().setJavaScriptEnabled(true);
		// 如果页面中混合了http和https, 需要对webview进行单独设置
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}

	public void setupChromeClient() {
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(android.webkit.WebView view, int newProgress) {
				Log.e("bbb", "newProgress = " + newProgress);
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					if (progressBar.getVisibility() == View.GONE || progressBar.getVisibility() == View.INVISIBLE) {
						progressBar.setVisibility(View.VISIBLE);
					}
					progressBar.setProgress(newProgress);
				}
			}

			@Override
			public void onReceivedTitle(android.webkit.WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Page titles replace the action bar title while this client is installed.
				getReaderActionBar().setTitle(title);
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
			}
		});
	}

	public void setupWebViewClient() {
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
				// 不要使用proceed函数，在这里我们要选择cancel;
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
				try {
					// Every navigation the page starts becomes an ACTION_VIEW intent, so links
					// open in another app rather than here. Returning true cancels the in-WebView
					// load. Calls to loadUrl from this class do not pass through here.
					Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PrivacyActivity.this.startActivity(intent);
					return true;
				} catch (Exception e) {
					Log.e("WebBrowserForContents", e.getMessage());
					// If the intent cannot be started, returning false lets the WebView load the
					// link itself.
					return false;
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
				try {
					if (!TextUtils.isEmpty(url)) {
						Uri uri = Uri.parse(url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						PrivacyActivity.this.startActivity(intent);
						return true;
					}
				} catch (Exception e) {
					Log.e("WebBrowserForContents", e.getMessage());
				}
				return false;
			}
		});
	}

	public final void loadContent() {
		Bundle bundle = null;
		try {
			bundle = getIntent().getExtras();
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		if (bundle != null) {
			// The footer is only ever made visible here; a later false does not hide it again.
			showFooter = bundle.getBoolean("com.qq.reader.WebContent.showFooter");
			if (showFooter) {
				footerView.setVisibility(View.VISIBLE);
			}

			if (FlavorUtils.isHuaWei()) {
				setSwipeBackEnable(false);
			}

			// Offline: the error page is loaded, and the refresh view re-runs loadContent, which
			// checks connectivity again.
			if (!NetUtils.isNetworkConnected()) {
				netErrorRefresh.setVisibility(View.VISIBLE);
				netErrorLayout.setVisibility(View.VISIBLE);
				netErrorLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SystemUIUtils.gotoNetSetting(PrivacyActivity.this);
					}
				});
				netErrorRefresh.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadContent();
					}
				});
				webView.loadUrl(ImageSaver.getErrorUrl());
			} else {
				if (FlavorUtils.isHuaWei()) {
					// R.string.area_lang is appended to all three URLs so that replaceHosts
					// compares strings with the same suffix.
					url = bundle.getString("com.qq.reader.WebContent") + getString(R.string.area_lang);
					title = bundle.getString("com.qq.reader.WebContent.title");
					privacyUrl = DomainInitializerImpl.getDomainJson().optString("privaccy_state")
							+ getString(R.string.area_lang);
					termsUrl = DomainInitializerImpl.getDomainJson().optString("terms") + getString(R.string.area_lang);
					// The GRS result is handled inside a Runnable posted to the activity handler
					// rather than in the callback itself.
					GrsSdk.getUrlFromGrs("com.huawei.cloud.agreementservice", "OFFICALSITE",
							new GrsSdk.OnGetGrsUrlListener() {
								@Override
								public void onResult(String s) {
									getHandler().post(new Runnable() {
										@Override
										public void run() {
											// The result can arrive after onDestroy has nulled
											// webView; in that case nothing is loaded.
											if (webView == null) {
												return;
											}
											baseUrl = s;
											if (!TextUtils.isEmpty(baseUrl)) {
												replaceHosts();
											} else if (!GrsSdk.hasInit()) {
												baseUrl = DomainInitializerImpl.getDomainJson().optString(
														"default_agreement_baseurl");
												replaceHosts();
											} else {
												url = ImageSaver.getErrorUrl();
											}

											if (!TextUtils.isEmpty(title)) {
												getReaderActionBar().setTitle(title);
											}
											// The error views are hidden even when url has become
											// the error URL.
											netErrorRefresh.setVisibility(View.GONE);
											netErrorLayout.setVisibility(View.GONE);
											Log.d("janedoe", "onResult() called with: url = [" + url + "]");
											webView.loadUrl(url);
										}
									});
								}
							});
				} else {
					url = bundle.getString("com.qq.reader.WebContent");
					netErrorRefresh.setVisibility(View.GONE);
					netErrorLayout.setVisibility(View.GONE);
					webView.loadUrl(url);
				}
			}
		}
	}

	// for huawei base url
	public static String baseUrl;

	/**
	 * replaceAll treats "host" as a regex and baseUrl as a replacement string in which $ and \ are
	 * special, and it rewrites every occurrence, including in paths. Example: if url and
	 * privacyUrl both read host/p plus the same suffix, both become B/p plus the suffix for base
	 * B, so they are equal and url is kept. A url matching neither list entry becomes the error
	 * URL.
	 */
	public final void replaceHosts() {
		url = url.replaceAll("host", baseUrl);
		privacyUrl = privacyUrl.replaceAll("host", baseUrl);
		termsUrl = termsUrl.replaceAll("host", baseUrl);
		if (!url.equals(privacyUrl) && !url.equals(termsUrl)) {
			url = ImageSaver.getErrorUrl();
		}
	}

	@Override
	public void finish() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.finish();
		}
	}

	@Override
	public void onBackPressed() {
		// 这里做判断，当网页中存在历史记录时返回，否则关闭当前activity
		if (webView.canGoBack()) {
			webView.goBack();

		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navi_webpage_layout);
		progressBar = findViewById(com.ixlefen.cooperate.adsdk.R.id.web_progress);

		footerView = findViewById(R.id.web_footer);
		bottomView = findViewById(R.id.tv_bottom);
		bottomView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpHelper.jumpFromBottom(PrivacyActivity.this);
			}
		});

		webView = findViewById(R.id.content_layout);
		webView.setBackgroundColor(getResources().getColor(R.color.new_oppo_color_c103));
		// Exposes the JSInteract handler to page scripts under the name JSInteract.
		webView.registerJsHandler(new JSInteract(this, webView, this), "JSInteract");
		netErrorRefresh = findViewById(R.id.net_error_refresh);
		// 没网络提示
		netErrorLayout = findViewById(R.id.error_layout);
		webView.getSettings().setSavePassword(false);
		// Initial title, which stays until a page title or an extra replaces it.
		getReaderActionBar().setTitle(com.huawei.hms.pay.R.string.app_name);

		configureWebSettings();
		setupWebViewClient();
		setupChromeClient();

		// A WebView keeps one chrome client, so this one, set after setupChromeClient, is the one
		// in effect. Its empty onReceivedTitle leaves the action bar title unchanged.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(android.webkit.WebView view, String title) {
			}
		});

		webView.setBackgroundColor(Color.parseColor("#F2F2F2"));
	}

	@Override
	public void onDestroy() {
		if (webView != null) {
			// The WebView is removed from its parent before destroy. Nulling the field also stops
			// a pending GRS callback from loading.
			ViewGroup parent = (ViewGroup) webView.getParent();
			parent.removeView(webView);
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reads the extras and reloads on every resume.
		loadContent();
	}

	@Override
	public void retry() {
		// url stays null until loadContent assigns it, so retry does nothing before then.
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
