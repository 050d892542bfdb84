package app.facade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.qq.reader.dispatch.R;

public class UrlNavigator {
    /**
     * 如果识别出页面链接，进行跳转
     */
    public static void openUrl(Activity mActivity, String url) {
        // A null activity or an empty url does nothing. FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // instance of the target forward and drops the activities above it.
        if (!TextUtils.isEmpty(url) && mActivity != null) {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    .navigation(mActivity);
        }
    }
}
