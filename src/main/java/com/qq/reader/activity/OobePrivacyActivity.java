/*
 * Shows a privacy policy or user agreement page in a WebView, choosing the page from query
 * parameters on the launching intent's data Uri. onCreate binds the views and configures the
 * WebView once. onResume then calls loadContent each time. loadContent resolves url and title from
 * the domain JSON, then either loads that page or shows the network-error layout over the error
 * URL. The url, language and country fields carry over between calls, and retry reloads the last
 * url.
 */
package com.qq.reader.activity;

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
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.webutil.ImageSaver;

import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.login.R;
import com.qq.reader.common.web.WebErrorReloader;
import com.qq.reader.core.utils.SystemUIUtils;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

public class OobePrivacyActivity extends ReaderBaseActivity implements WebErrorReloader {

	public ProgressBar webProgress;
	public RelativeLayout netErrorRefresh;
	public RelativeLayout netErrorLayout;
	public WebView webView;

	/**
	 * Starts as the error URL. loadContent compares url to it with equals to decide whether to
	 * show the network-error layout, so it stays the error URL when no termType arrives.
	 */
	public String url = ImageSaver.getErrorUrl();
	public String title;
	/**
	 * Fallback locale values. loadContent overwrites them only with non-empty query values, so a
	 * value from an earlier resume stays as the default for later ones.
	 */
	public String language = "zh";
	public String country = "cn";

	public final void configureWebSettings() {
		webView.getSettings().setJavaScriptEnabled(true);
		// 如果页面中混合了http和https, 需要对webview进行单独设置
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Compatibility mode lets an https page load some http subresources. The setting
			// exists only from API 21, hence the version check.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}

	public void setupChromeClient() {
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(android.webkit.WebView view, int newProgress) {
				Log.e("bbb", "newProgress = " + newProgress);
				// Progress 100 means the page has loaded, so the bar is hidden. Any other value
				// makes the bar visible again if hidden and moves it to that value.
				if (newProgress == 100) {
					webProgress.setVisibility(View.GONE);
				} else {
					if (webProgress.getVisibility() == View.GONE || webProgress.getVisibility() == View.INVISIBLE) {
						webProgress.setVisibility(View.VISIBLE);
					}
					webProgress.setProgress(newProgress);
				}
			}

			@Override
			public void onReceivedTitle(android.webkit.WebView view, String title) {
				super.onReceivedTitle(view, title);
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
			}
		});
	}

	public void setupWebViewClient() {
		webView.setWebViewClient(new WebViewClient() {

			// Every certificate error cancels the load, so such a page fails instead of being
			// shown.
			@Override
			public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
				// 不要使用proceed函数，在这里我们要选择cancel;
				handler.cancel();
			}
		});
	}

	public final void loadContent() {
		try {
			// A missing data Uri throws here and is caught below, leaving url and title as they
			// were.
			Uri uri = getIntent().getData();
			String termType, termCountry, termLanguage;
			termType = termCountry = termLanguage = null;
			if (uri.getQueryParameterNames() != null) {
				termType = uri.getQueryParameter("termType");
				termCountry = uri.getQueryParameter("termCountry");
				termLanguage = uri.getQueryParameter("termLanguage");
			}

			// With no termType this block is skipped and url keeps its previous value, normally
			// the error URL.
			if (!TextUtils.isEmpty(termType)) {
				String privacyUrl = DomainInitializerImpl.getDomainJson().optString("huawei_oobe_privacy_policy");
				String termsUrl = DomainInitializerImpl.getDomainJson().optString("huawei_oobe_user_agreement");

				// Both domain URLs must be present even though only one is used. Otherwise the
				// method returns from inside the try, skipping both the title and the load.
				if (TextUtils.isEmpty(privacyUrl) || TextUtils.isEmpty(termsUrl)) {
					return;
				}
				language = TextUtils.isEmpty(termLanguage) ? language : termLanguage;
				country = TextUtils.isEmpty(termCountry) ? country : termCountry;
				// A termType of "1" picks the privacy page with a two-space title, which is
				// non-empty and so still replaces the action bar title. Any other non-empty value
				// picks the user agreement.
				title = "1".equals(termType) ? "  " : getResources().getString(R.string.about_user_agreement);
				url = "1".equals(termType) ? privacyUrl : termsUrl;
				// Example: for termType=1, termLanguage=en and no termCountry, XLaunguage in the
				// privacy URL becomes en and XCountry becomes cn.
				url = url.replace("XLaunguage", language).replace("XCountry", country);
			}
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}

		if (!TextUtils.isEmpty(title)) {
			getReaderActionBar().setTitle(title);
		}

		// Tapping the error layout opens network settings. The refresh view re-runs loadContent,
		// which returns here unless url has changed.
		if (url.equals(ImageSaver.getErrorUrl())) {
			netErrorRefresh.setVisibility(View.VISIBLE);
			netErrorLayout.setVisibility(View.VISIBLE);
			netErrorLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SystemUIUtils.gotoNetSetting(OobePrivacyActivity.this);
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
			netErrorRefresh.setVisibility(View.GONE);
			netErrorLayout.setVisibility(View.GONE);
			webView.loadUrl(url);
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
		webProgress = findViewById(com.ixlefen.cooperate.adsdk.R.id.web_progress);
		// The bottom view simply closes the activity.
		findViewById(R.id.tv_bottom).setOnClickListener(v -> finish());

		webView = findViewById(R.id.content_layout);
		webView.setBackgroundColor(getResources().getColor(R.color.new_oppo_color_c103));
		netErrorRefresh = findViewById(R.id.net_error_refresh);
		// 没网络提示
		netErrorLayout = findViewById(R.id.error_layout);
		// Stops the WebView from offering to store form passwords.
		webView.getSettings().setSavePassword(false);

		configureWebSettings();
		setupWebViewClient();

		// A WebView keeps only one chrome client, so this one is replaced by the client that
		// setupChromeClient installs next.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(android.webkit.WebView view, String title) {
			}
		});
		setupChromeClient();

		webView.setBackgroundColor(Color.parseColor("#F2F2F2"));
		// Consuming every long press blocks the WebView's default long-press handling, such as
		// text selection.
		webView.setOnLongClickListener(view -> {
			return true;
		});
	}

	@Override
	public void onDestroy() {
		if (webView != null) {
			// The WebView is removed from its parent before destroy. Nulling the field marks it as
			// gone.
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
		// Runs on every resume, including the return from network settings, so the page is
		// re-resolved and reloaded each time.
		loadContent();
	}

	@Override
	public void retry() {
		// WebErrorReloader callback that reloads whatever url currently holds.
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
