package app.facade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import b.b.a.a.b.a_2;

import com.qq.reader.dispatch.R;

public class UrlNavigator {
    /**
     * 如果识别出页面链接，进行跳转
     */
    public static void openUrl(Activity mActivity, String url) {
        // A null activity or an empty url does nothing. FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // instance of the target forward and drops the activities above it.
        if (!TextUtils.isEmpty(url) && mActivity != null) {
            a_2.b()
                    .a(Uri.parse(url))
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    .navigation(mActivity);
        }
    }
}
