/*
 * Hosts a WebView for one page whose address and optional title arrive as intent extras, and
 * registers a JSInteract handler built with this activity. onCreate binds the views, settings and
 * chrome client, reads the extras, then calls loadContent. loadContent either loads the address
 * or, with no network, shows the error layout and an error page; retry() and the refresh button
 * both re-enter loadContent. applyImmerseMode, setRightIcon, setActionBarEndIconVisible and
 * exitWebPage change the screen on request. The icon setters store fields and invalidate the menu,
 * which onCreateOptionsMenu rebuilds from those fields, and a tap on the icon runs the named page
 * function. Back walks the page history before leaving, and onDestroy detaches and destroys the
 * WebView.
 */
package com.qq.reader.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.webutil.ImageSaver;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.qq.reader.common.login.R;
import com.qq.reader.common.web.WebErrorReloader;
import com.qq.reader.common.web.js.v2.JSInteract;
import com.qq.reader.common.web.operation.WebViewOperationForActivity;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.SystemUIUtils;
import com.qq.reader.web.webview.WebView;

/**
 * Web page screen. The page address is the extra "com.qq.reader.WebContent" (title
 * "com.qq.reader.WebContent.title"); links stay in this screen. Pages can, through JSInteract,
 * make the screen immersive and put an icon at the end of the action bar that calls a page
 * function.
 */
@Route(path = "/webpage/webbrower")
public class WebBrowserForContents extends ReaderBaseActivity implements WebErrorReloader {

    public static final String EXTRA_URL = "com.qq.reader.WebContent";
    public static final String EXTRA_TITLE = "com.qq.reader.WebContent.title";

    /**
     * onOptionsItemSelected matches this id to tell the end icon from other menu items, such as
     * home-as-up.
     */
    public static final int MENU_ID_END_ICON = 1;

    public WebView webView;
    public WebViewOperationForActivity webOperation;
    public ProgressBar progressBar;
    public RelativeLayout netErrorRefresh;
    public RelativeLayout netErrorLayout;
    /**
     * Both are set from the extras in onCreate and stay null without extras. A null or empty url
     * makes loadContent load nothing.
     */
    public String url;
    public String title;

    /**
     * End icon of the action bar: the page function it calls, its icon and its type.
     */
    public String rightIconCallback;
    public Drawable rightIcon;
    public int rightIconType;
    /**
     * The icon shows only while this is true and rightIcon is set; both setters invalidate the
     * menu so onCreateOptionsMenu reads them again.
     */
    public boolean endIconVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navi_webpage_layout);
        // The progress bar id comes from another module's R class; the other views use the R class
        // imported here.
        progressBar = findViewById(com.ixlefen.cooperate.adsdk.R.id.web_progress);
        webView = findViewById(R.id.content_layout);
        netErrorRefresh = findViewById(R.id.net_error_refresh);
        netErrorLayout = findViewById(R.id.error_layout);
        // The layout's bottom bar is hidden on this screen when the layout has one.
        View bottomView = findViewById(R.id.tv_bottom);
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
        }
        webView.setBackgroundColor(Color.WHITE);
        // Passwords are not saved. JavaScript must be on for the javascript: calls of the end
        // icon. From Lollipop, http content inside https pages loads in compatibility mode.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The operation binds the pages' JS handlers and routes the app's own links of a page
        webOperation = new WebViewOperationForActivity(this, webView, null, null);
        // The chrome client drives the progress bar: it is hidden at 100 and otherwise shown with
        // the value, so 40 shows the bar at 40.
        webOperation.initWebView(null, null, webOperation.new DefaultWebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String pageTitle) {
                // The page's own title is used only when no title extra was given, so an explicit
                // title is never replaced by page titles.
                if (TextUtils.isEmpty(title) && getReaderActionBar() != null && pageTitle != null) {
                    getReaderActionBar().setTitle(pageTitle);
                }
            }
        });
        // this screen answers the page's JSInteract calls itself (immersive mode, end icon, close)
        webView.registerJsHandler(new JSInteract(this, webView, this), "JSInteract");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString(EXTRA_URL);
            title = extras.getString(EXTRA_TITLE);
        }
        if (!TextUtils.isEmpty(title) && getReaderActionBar() != null) {
            getReaderActionBar().setTitle(title);
        }
        // The first load runs only after the JS handler is registered, so the page's first calls
        // find it.
        loadContent();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    public void loadContent() {
        // Without network, a tap on the error layout opens the network settings, the refresh
        // button runs loadContent again, and the WebView loads the app's error page instead of
        // url. Each pass sets the listeners again.
        if (!NetUtils.isNetworkConnected()) {
            netErrorLayout.setVisibility(View.VISIBLE);
            netErrorRefresh.setVisibility(View.VISIBLE);
            netErrorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUIUtils.gotoNetSetting(WebBrowserForContents.this);
                }
            });
            netErrorRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadContent();
                }
            });
            webView.loadUrl(ImageSaver.getErrorUrl());
            return;
        }
        // With network, the error views are hidden, which clears them after a successful retry.
        netErrorLayout.setVisibility(View.GONE);
        netErrorRefresh.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void retry() {
        loadContent();
    }

    /**
     * Closes the page on request of the page itself.
     */
    public void exitWebPage() {
        finish();
    }

    /**
     * Lets the page draw under the status bar; style 1 asks for dark status bar icons.
     */
    public void applyImmerseMode(boolean isImmerse, boolean isShowTitle, int style) {
        // A false isImmerse returns at once and leaves the window and action bar as they are; this
        // method has no branch that undoes an earlier immersive call.
        if (!isImmerse) {
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The layout flags let content extend under the transparent status bar. The
        // light-status-bar flag exists only from Marshmallow, so style 1 on older systems keeps
        // the default icons.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (style == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        // isShowTitle shows or hides the action bar only when the activity has one.
        if (getReaderActionBar() != null) {
            if (isShowTitle) {
                getReaderActionBar().show();
            } else {
                getReaderActionBar().hide();
            }
        }
    }

    public void setRightIconType(int type) {
        rightIconType = type;
    }

    /**
     * Icon at the end of the action bar; a tap calls the page function named callback.
     */
    public void setRightIcon(String callback, Drawable drawable) {
        // Both values are stored first; invalidateOptionsMenu then makes the system call
        // onCreateOptionsMenu again, so the new icon appears.
        rightIconCallback = callback;
        rightIcon = drawable;
        invalidateOptionsMenu();
    }

    public void setActionBarEndIconVisible(boolean visible) {
        endIconVisible = visible;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The icon is added only when it is visible and a drawable is set. A null or empty
        // callback still shows the icon, but a tap on it then runs nothing.
        if (endIconVisible && rightIcon != null) {
            MenuItem item = menu.add(Menu.NONE, MENU_ID_END_ICON, Menu.NONE, "");
            item.setIcon(rightIcon);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ID_END_ICON) {
            if (!TextUtils.isEmpty(rightIconCallback)) {
                // Runs the named page function with no arguments; for example, callback onShare
                // becomes javascript:onShare().
                webView.loadUrl("javascript:" + rightIconCallback + "()");
            }
            // Returns true even with no callback, so the tap is consumed here and does not reach
            // the base class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history; the activity closes only once no earlier page is
        // left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent, destroyed and then set to null, so the null
            // check in onBackPressed sees it gone.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
