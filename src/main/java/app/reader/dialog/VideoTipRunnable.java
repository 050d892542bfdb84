/*
 * When run, asks the given tip view to show its reward ad, but only if a user is logged in;
 * otherwise it does nothing.
 */
package app.reader.dialog;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.module.readpage.view.ReaderPageAdv4VideoTipView;

public class VideoTipRunnable implements Runnable {

    public final ReaderPageAdv4VideoTipView view;

    public VideoTipRunnable(ReaderPageAdv4VideoTipView v) {
        view = v;
    }

    @Override
    public void run() {
        if (BaseLoginManager.Companion.isLogin()) {
            view.showRewardAd();
        }
    }
}
