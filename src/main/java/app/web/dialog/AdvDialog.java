package app.web.dialog;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import app.adv.service.AdvInfo;

/**
 * Pop-up ad of a page: the ad's page (or image) shown in a web dialog. style and type come from
 * the ad configuration.
 */
public class AdvDialog {
    public final Activity activity;
    public final int style;
    public final int type;
    public ImageAdDialog dialog;
    public AdvInfo advInfo;
    public Handler handler;

    public AdvDialog(Activity activity, int style, int type) {
        this.activity = activity;
        this.style = style;
        this.type = type;
    }

    /**
     * Builds the dialog for advInfo and asks the page (handler) to show it with show().
     */
    public void bindAdv(AdvInfo advInfo, Handler handler) {
        this.advInfo = advInfo;
        this.handler = handler;
        if (activity == null || advInfo == null) {
            return;
        }
        String url = !TextUtils.isEmpty(advInfo.href) ? advInfo.href : advInfo.imageUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        dialog = new ImageAdDialog(activity);
        dialog.setCloseListener((data, refresh) -> dismiss());
        dialog.loadPage(url);
        // the page shows it (message 65538) once it is built
        if (handler != null) {
            handler.obtainMessage(65538, advInfo).sendToTarget();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
