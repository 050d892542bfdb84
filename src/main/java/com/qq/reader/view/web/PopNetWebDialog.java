/*
 * Builds a cancellable dialog that holds a web view and is sized to the host activity's window,
 * then loads pages into it. The constructor configures the dialog only when the inherited mDialog
 * is still null, and calls initWebView either way. loadUrl hands the url to the inherited
 * webViewOperation and then posts a message to the caller's handler.
 */
package com.qq.reader.view.web;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.qq.reader.R;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.web.webview.WebView;

//公共 网络Dialog
@SuppressWarnings("unused")
public class PopNetWebDialog extends BaseWebDialog {
    /**
     * The only type value named here; with it the constructor makes the web view visible.
     */
    public static final int TYPE_WEB_ON_BOTTOM = 0;
    private static final String NAME = "JS_PopNetWebDialog";
    /**
     * Read only in the constructor, where it decides whether the web view is made visible.
     */
    public int mType = TYPE_WEB_ON_BOTTOM;

    private ImageView mCloseView;
    private Activity mAct;

    public PopNetWebDialog(Activity activity, int type) {
        this.mAct = activity;
        this.mType = type;
        // Dialog setup runs only if the base class has not already created mDialog.
        if (mDialog == null) {
            initDialog(activity, null, R.layout.pop_web_dialog, true, true, true);
            // Copying width and height from the activity's window attributes makes the dialog
            // cover the same area as the app window.
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes(); // 获取Dialog窗口参数
            WindowManager.LayoutParams attribute = activity.getWindow().getAttributes(); // 获取Activity的window属性
            layoutParams.width = attribute.width; // 宽设置成和app一样宽
            layoutParams.height = attribute.height;// 高设置成和app一样高
            mDialog.getWindow().setAttributes(layoutParams); // 设置进去
            ScreenModeUtils.setFullScreen(mDialog, true);

            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setCancelable(true);
            mCloseView = (ImageView) mDialog.findViewById(R.id.pop_webview_close);
            // The close button cancels the dialog, the same as tapping outside it or pressing
            // back.
            mCloseView.setOnClickListener(view -> mDialog.cancel());

            mWebView = (WebView) mDialog.findViewById(R.id.pop_webview);
            // Color 0 is fully transparent, so the dialog's own layout shows behind the page.
            mWebView.setBackgroundColor(0);
            // For any other type the web view keeps the visibility set in the layout.
            if (mType == TYPE_WEB_ON_BOTTOM) {
                mWebView.setVisibility(View.VISIBLE);
            }
        }
        initWebView(mAct);
    }

    public void loadUrl(final String url, WeakReferenceHandler handler) {
        webViewOperation.loadUrl(url);
        // The handler must be non-null; the message is sent as soon as loadUrl returns, and
        // nothing here waits for the page to finish loading.
        Message msg = handler.obtainMessage();
        msg.what = 65541;
        handler.sendMessage(msg);
    }
}
