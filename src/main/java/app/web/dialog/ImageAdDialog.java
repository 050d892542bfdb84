/*
 * Builds a web-view ad dialog from a fixed layout and wires its web view through setupWebView in
 * the constructor. When FlavorUtils.isHuaWei() is true it passes style 1 to initDialog and hides
 * the close image. Otherwise the close image reports empty data and no refresh to closeListener.
 * show only proceeds while the activity is alive.
 */
package app.web.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.openalliance.ad.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.web.webview.WebView;

public class ImageAdDialog extends WebViewDialog {

    public Activity activity2;

    public int huaweiStyle = 0;

    public ImageView closeImage;

    public ImageAdDialog(Activity activity) {
        this.activity2 = activity;

        if (FlavorUtils.isHuaWei()) {
            huaweiStyle = 1;
        }

        if (mDialog == null) {
            initDialog(activity, null, 2131493847, huaweiStyle, true);

            mDialog.setCanceledOnTouchOutside(false);

            // Must be found before setupWebView below, which wraps whatever the webView field
            // holds at that moment.
            webView = (WebView) mDialog.findViewById(2131296420);
            closeImage = (ImageView) mDialog.findViewById(2131297390);

            if (FlavorUtils.isHuaWei()) {
                closeImage.setVisibility(View.GONE);
            }
            closeImage.setOnClickListener(view -> closeListener.onClose("", false));
            TextView titleView = (TextView) mDialog.findViewById(R.id.dialog_title);
        }
        setupWebView(activity2);
    }

    @Override
    public void show() {
        if (activity2 != null && !activity2.isFinishing()) {
            // Points the night-mode helper at the root layout before the base show binds
            // JavaScript and displays.
            getNightModeUtil().setViewId(R.id.root_layout);
            super.show();
        }
    }

    public void loadPage(String url) {
        // Depends on operation, which setupWebView creates in the constructor.
        operation.loadUrl(url);
    }

}
