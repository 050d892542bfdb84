package app.facade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.qq.reader.dispatch.R;

import java.util.Arrays;
import java.util.List;

public class UrlNavigator {
    /**
     * 如果识别出页面链接，进行跳转
     */
    public static void openUrl(Activity mActivity, String url) {
        // A null activity or an empty url does nothing. FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // instance of the target forward and drops the activities above it.
        if (!TextUtils.isEmpty(url) && mActivity != null) {
            withQuery(ARouter.getInstance()
                    .build(Uri.parse(url)))
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    .navigation(mActivity);
        }
    }

    /** Extras whose screens read them as ints (CommonExactTabActivity, ChapterBatDownloadPopupActivity). */
    private static final List<String> INT_EXTRAS = Arrays.asList("mSelectTabPos", "NEW_USER_REWARD_NUM",
            "NEW_USER_REWARD_INTRO", "BAT_BUY_START_CHAPTER");
    /** The prefix of the extras that ReaderChannelActivity reads as strings. */
    private static final String STRING_EXTRAS_PREFIX = "CHANNEL_TAB_BUNDLE_";

    /**
     * Hands the link's query to the screen as extras in the types its screen reads them (another whole number as a
     * long); the router itself fills the screen's {@code @Autowired} fields from it, in their own types, after this.
     */
    public static Postcard withQuery(Postcard postcard) {
        Uri uri = postcard.getUri();
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            try {
                if (key.startsWith(STRING_EXTRAS_PREFIX)) {
                    postcard.withString(key, value);
                } else if (INT_EXTRAS.contains(key)) {
                    postcard.withInt(key, Integer.parseInt(value));
                } else {
                    postcard.withLong(key, Long.parseLong(value));
                }
            } catch (NumberFormatException e) {
                postcard.withString(key, value);
            }
        }
        return postcard;
    }
}
