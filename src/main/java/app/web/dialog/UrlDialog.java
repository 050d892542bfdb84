/*
 * Shows a web page in a dialog with a close button and a loading view, and lets the back key
 * navigate the page's history. showUrl stores the URL, shows the loading view, clears and hides
 * the web view, binds JavaScript and posts the load before showing. handleKey consumes the menu
 * key. For the back key it steps back in page history when possible and otherwise returns false.
 */
package app.web.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.reader.dialog2.InputListener;

import com.qq.reader.web.webview.WebView;

public class UrlDialog extends WebViewDialog implements InputListener {

    public String url;

    public TextView closeButton;

    public View loadingView;

    public boolean refreshing;

    public UrlDialog(Activity activity, String url, String name) {
        this.url = url;
        if (mDialog == null) {
            initDialog(activity, null, 2131493351, 0, false);
            mDialog.setInputListener(this);
            mDialog.setCanceledOnTouchOutside(false);
            closeButton = (TextView) mDialog.findViewById(2131297391);
            closeButton.setOnClickListener(v -> mDialog.cancel());
            webView = (WebView) mDialog.findViewById(2131297397);
            loadingView = mDialog.findViewById(2131297392);
            // Called only after webView is found, because setupWebView wraps the current field.
            setupWebView(activity);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void handleTouch(MotionEvent ev) {
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // True only when history could go back; otherwise false, so the back key gets default
            // handling.
            if (operation.canGoBack()) {
                operation.goBack();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return false;
    }


    public void showUrl(final String url, int counts) {
        this.url = url;
        loadingView.setVisibility(View.VISIBLE);
        webView.clearView();
        webView.setVisibility(View.GONE);
        operation.bindJavaScript();
        // Posted so the load runs after the clear and visibility change; it reads the url field
        // when it runs.
        webView.post(() -> webView.loadUrl(UrlDialog.this.url));
        // The base show binds JavaScript again and shows only while the activity is alive.
        super.show();
    }


}
