package reader.app.web.module.webview;

import android.content.DialogInterface;

import app.webutil.ImageSaver;

import com.qq.reader.web.webview.WebView;

/**
 * Positive button of the save-picture dialog: saves the long-pressed image (http or data url)
 * to the gallery.
 */
public class SavePictureListener implements DialogInterface.OnClickListener {
    public final WebView webView;
    public final String url;

    public SavePictureListener(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (url != null) {
            ImageSaver.saveImageFromUrl(webView.getContext(), url);
        }
    }
}
