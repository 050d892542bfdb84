/*
 * Base class for dialogs that host a web view. setupWebView wraps the webView field in a dialog
 * web operation. It installs a WebDialogOperation that routes page-side close requests back to
 * this dialog, and it dims the background. Subclasses set mDialog and webView before calling it.
 * cancel and dismiss both release the JS bridge and then cancel the base dialog unless the
 * activity is finishing. show binds JavaScript again each time.
 */
package app.web.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.web.operation.WebViewOperation;
import com.qq.reader.common.web.operation.WebViewOperationForDialog;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewDialog extends BaseDialog {

    public Activity activity;

    public WebView webView;

    public DialogCloseListener closeListener;

    public WebViewOperationForDialog operation = null;

    public void setupWebView(Activity activity) {

        this.activity = activity;
        // The cast requires the activity to be a ReaderBaseActivity; any other activity throws
        // ClassCastException.
        operation = new WebViewOperationForDialog((ReaderBaseActivity) this.activity, webView);

        operation.initWebView(new WebDialogOperation(this, operation, operation.getWebView()), null,
                null);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    public class WebDialogOperation extends WebViewOperation.Operation {

        private final WebViewDialog owner;

        public WebDialogOperation(WebViewDialog owner, WebViewOperationForDialog dialog, WebView view) {
            // Qualified superclass call: the inner Operation is bound to the given
            // WebViewOperationForDialog instance.
            dialog.super(view);
            this.owner = owner;
        }

        @Override
        public void closeChannelAdvDialog() {
            owner.closeChannel();
        }

        @Override
        public void closeChannelAdvDialogAndRefresh() {
            owner.closeAndRefresh();
        }

        @Override
        public void onDialogClose(String data) {
            Log.d("openmonth", "onDialogClose ");
            // Refresh stays true when data is empty, not JSON, or lacks a boolean isRefresh. For
            // example, {"isRefresh":false} gives false, while "abc" throws, is logged, and keeps
            // true.
            boolean isRefresh = true;
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    isRefresh = jsonObject.getBoolean("isRefresh");
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
            if (owner.closeListener != null) {
                owner.closeListener.onClose(data, isRefresh);
            }
        }

    }


    public void closeAndRefresh() {
        cancel();
    }

    @Override
    public void cancel() {
        webView.releaseJsBridge();
        if (!activity.isFinishing()) {
            super.cancel();
        }
    }

    @Override
    public void dismiss() {
        webView.releaseJsBridge();
        if (!activity.isFinishing()) {
            // Calls super.cancel, not dismiss, so dismiss and cancel act the same here.
            super.cancel();
        }
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            // Bound again before every show, since cancel and dismiss release the bridge.
            operation.bindJavaScript();
            super.show();
        }
    }


    public void closeChannel() {
        cancel();
    }

    public void setCloseListener(DialogCloseListener listener) {
        closeListener = listener;
    }

    public interface DialogCloseListener {

        /**
         * 关闭
         *
         * @param isRefresh html是否要求刷新页面
         */
        void onClose(String data, boolean isRefresh);
    }
}
