package reader.app.web.module.webview;

import android.content.DialogInterface;

import com.qq.reader.web.webview.WebView;

/**
 * Negative button of the save-picture dialog: closes the dialog and leaves the page as it is.
 */
public class CancelListener implements DialogInterface.OnClickListener {
    public final WebView webView;

    public CancelListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
