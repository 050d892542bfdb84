/*
 * Shows a notice page in a WebView above an agreement checkbox and an agree button. On agreement,
 * it asks the HMS account app to verify the user's password before moving on to the unsubscribe
 * account screen. onCreate runs initView, which finds the views and sets up the WebView's JS
 * handlers, clients and agreement text. It then runs initData, which loads the URL from the
 * intent, or an error page when offline. The agree button works only while the checkbox is ticked
 * and starts verification with request code 100. onActivityResult then jumps to the account screen
 * on RESULT_OK or shows an error toast otherwise.
 */
package com.qq.reader.module.unsubscribe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.jump.JumpHelper;
import app.webutil.ImageSaver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.hms.utils.HMSPackageManager;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.web.WebErrorReloader;
import com.qq.reader.common.web.js.v1.JSReload;
import com.qq.reader.common.web.js.v2.JSUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.R;

/**
 * 注销提示界面
 */
@Route(path = "/unsubscribe/notice")
public class UnsubscribeNoticeActivtiy extends ReaderBaseActivity implements View.OnClickListener, WebErrorReloader {

    public final String TAG = UnsubscribeNoticeActivtiy.class.getName();

    public WebView webView;
    public ProgressBar progressBar;
    // 协议checkbox
    public CheckBox checkBox;
    // 同意协议按钮
    public View agreeView;
    //用户协议文言
    public TextView noticeText;
    // webview 的 url
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unsubscribe_notice_layout);

        initView();
        initData();

    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public final void initWebView() {
        webView.registerJsHandler(new JSReload(this, this), "JSReload");
        webView.registerJsHandler(new JSUtils(this, webView), "JSUtils");
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /*
   进度条初始化
    */

    public void initWebChromeClient() {
        // At 100 the bar is hidden. Any lower value re-shows the bar if hidden and sets its
        // progress.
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
                // The page title replaces the fixed title set in initView.
                getReaderActionBar().setTitle(title);
            }

            @Override
            public void onShowCustomView(View view, final CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
            }
        });
    }

    /**
     * 初始化webview
     */
    public final void initData() {
        Bundle bundle = null;
        // Exceptions while reading the extras are only logged.
        try {
            bundle = getIntent().getExtras();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

        // The URL comes from the com.qq.reader.WebContent extra. When offline, the error page is
        // loaded instead and the URL is kept for retry.
        url = bundle.getString("com.qq.reader.WebContent");
        if (!NetUtils.isNetworkConnected()) {
            webView.loadUrl(ImageSaver.getErrorUrl());
            return;
        }

        webView.loadUrl(url);
    }

    public final void initView() {
        progressBar = findViewById(R.id.web_progress);
        checkBox = findViewById(R.id.sb_checkbox);
        // Mirrors the checked state onto the agree button's selected state. agreeView is assigned
        // just below, and the listener only reads it when the box changes.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //通过选中状态设置按钮状态
                agreeView.setSelected(isChecked);
            }
        });

        agreeView = findViewById(R.id.agree_view);
        noticeText = findViewById(R.id.notice_text);

        agreeView.setOnClickListener(this);

        webView = findViewById(R.id.wv_webview);

        // Turns off password saving for this WebView.
        webView.getSettings().setSavePassword(false);

        getReaderActionBar().setTitle(com.qq.reader.common.login.R.string.stop_reading_service);
        initWebView();
        initWebViewClient();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
            }

        });
        initWebChromeClient();

        initAgreementText();

    }

    public void initWebViewClient() {
        // Any SSL error cancels the load. Every navigation the page starts is handed to an
        // external ACTION_VIEW activity: the methods return true once it starts, and false on an
        // exception so the WebView loads the URL itself. The String overload also returns false
        // for an empty URL.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(android.webkit.WebView view, final SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    Log.e("WebBrowserForContents", e.getMessage());
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    Log.e("WebBrowserForContents", e.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * 初始化协议文言，可点击的文字
     */
    public final void initAgreementText() {

        // Joins three strings, and only the middle one gets a clickable span and bold style. For
        // example, with an agreement string of length 5 and a user string of length 4, both spans
        // cover indices 5 to 9.
        String agreement = getString(R.string.agreement);
        String user = getString(R.string.user);
        String suffixtext = getString(R.string.end_agreement);

        SpannableString agreementText = new SpannableString(agreement + user + suffixtext);
        agreementText.setSpan(new ClickSpan(1), agreement.length(), agreement.length() + user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new StyleSpan(Typeface.BOLD), agreement.length(), agreement.length() + user.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        noticeText.setText(agreementText);
        // LinkMovementMethod is needed for ClickableSpan to receive taps, and the transparent
        // highlight removes the tap highlight colour.
        noticeText.setMovementMethod(LinkMovementMethod.getInstance());
        noticeText.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    public final void startVerifyPassword() {
        try {
            // Targets the verify-password screen inside the HMS package. Request code 100 must
            // match the check in onActivityResult. Any exception, such as no activity to handle
            // the intent, is logged and nothing opens.
            Intent openIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("hwid://com.huawei.hwid/VerifyPasswordV2"));
            openIntent.setPackage(HMSPackageManager.getInstance(this).getHMSPackageName());
            openIntent.putExtra("VERIFY_PASSWORD_TYPE", 0);
            openIntent.putExtra("clientID", "<HUAWEI_CLIENT_ID>");
            startActivityForResult(openIntent, 100);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    /**
     * Type 1 opens the user agreement, and any other type does nothing. It draws in the
     * login_text_select colour without underline.
     */
    public class ClickSpan extends ClickableSpan {

        public int type;

        public ClickSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {

            if (1 == type) {
                JumpHelper.toUserAgreement(UnsubscribeNoticeActivtiy.this);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.login_text_select));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the password check, is handled. Success opens the unsubscribe
        // account screen; any other result shows the auth error toast.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                JumpHelper.toUnsubscribeAccount(this);
            } else {
                ToastUtils.showToast_Short(this, R.string.huawei_auth_error);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // If the agreement box is unticked, a toast is shown and verification does not start.
        if (v == agreeView) {
            //判断checkbox
            if (!checkBox.isChecked()) {
                ToastUtils.showToast_Short(this, getString(R.string.unsubscribe_verify_title));
                return;
            }
            //弹出 密码认证
            startVerifyPassword();
        }
    }

    @Override
    public void retry() {
        // Reloads the stored URL, and does nothing before initData has set it.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
