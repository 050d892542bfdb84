/*
 * Records where the app launch came from, as a shared singleton whose mFrom and mChannelId are
 * overwritten by analysisIntent and read back through the getters. A content scheme marks local
 * reading. Any other scheme takes from and channelId out of the data URI's query string. An intent
 * with no scheme is classified by its action, as a shortcut launch or as a badge or plain launcher
 * start. Fields that a branch does not assign keep their earlier value, so results depend on
 * previous calls.
 */
package com.qq.reader.common.monitor;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class StatisticsCommonValues{
    public String mFrom = "launcher.online";
    public String mChannelId;
    public static final String KEY_FROM = "from";
    public static final String KEY_CHANNEL_ID = "channel_id";

    public static final String SHORTCUT_CONTINUETOREAD = "shortcut_continuetoread";
    public static final String SHORTCUT_LIMITTOFREE = "shortcut_limittofree";
    public static final String SHORTCUT_SEARCH = "shortcut_search";
    public static final String SHORTCUT_SIGN = "shortcut_sign";

    /**
     * The instance is built when the nested holder class is first initialised, which makes
     * creation lazy without locking.
     */
    public static StatisticsCommonValues getInstance() {
        return SingletonClassInstance.instance;
    }

    /**
     * A null intent, or a non-content scheme with an empty data string, leaves both fields
     * unchanged.
     */
    public void analysisIntent(Intent intent, int badgeNum) {
        if (intent == null) {
            return;
        }
        String scheme = intent.getScheme();
        if (!TextUtils.isEmpty(scheme)) {
            if (scheme.equals("content")) {
                mFrom = "localread";
                mChannelId = "";
            } else {
                String dataString = intent.getDataString();
                if (!TextUtils.isEmpty(dataString)) {
                    Uri uri = Uri.parse(dataString);
                    String from = uri.getQueryParameter("from");
                    if (!TextUtils.isEmpty(from)) {
                        mFrom = from;
                    } else {
                        //如果发现调用方传递的from为空，而且badge>0，则from标记为角标
                        if (badgeNum > 0) {
                            mFrom = "launcher.badge";

                        }
                    }
                    // Uri.getQueryParameter returns null when the key is absent, so the channel id
                    // can become null here, unlike the empty string set on the other paths.
                    mChannelId = uri.getQueryParameter("channelId");
                }
            }
        } else {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)
                    && (action.equalsIgnoreCase(StatisticsCommonValues.SHORTCUT_CONTINUETOREAD)
                    || action.equalsIgnoreCase(StatisticsCommonValues.SHORTCUT_LIMITTOFREE)
                    || action.equalsIgnoreCase(StatisticsCommonValues.SHORTCUT_SEARCH)
                    || action.equalsIgnoreCase(StatisticsCommonValues.SHORTCUT_SIGN))) {
                mFrom = "com.huawei.launcher";
            } else {
                // badge>0 时 from 标记为 "launcher.badge"，否则为 "launcher.online"
                if (badgeNum > 0) {
                    mFrom = "launcher.badge";
                } else {
                    mFrom = "launcher.online";
                }
            }
            mChannelId = "";
        }
    }

    public String getChannelId() {
        return this.mChannelId;
    }

    public String getFrom() {
        return this.mFrom;
    }

    public static class SingletonClassInstance {

        public static final StatisticsCommonValues instance = new StatisticsCommonValues();

    }

}
