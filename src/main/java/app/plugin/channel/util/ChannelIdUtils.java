package app.plugin.channel.util;

import android.content.Context;

import com.qq.reader.pluginmodule.skin.config.SkinConfig;

/**
 * Skin id in use ("channel id", "2017" = system skin) and the skin data version flag, stored by
 * SkinConfig.
 */
public class ChannelIdUtils {

    public static String getChannelId(Context context) {
        return SkinConfig.getCurSkinId(context);
    }

    public static String getCurrentSkinId(Context context) {
        return SkinConfig.getCurSkinId(context);
    }

    /** stores skinId as the skin in use */
    public static void removeChannelId(Context context, String skinId) {
        SkinConfig.setCurSkinId(context, skinId);
    }

    public static String getChannelFlag(Context context) {
        return SkinConfig.getSkinClientVersion(context);
    }

    public static void setChannelFlag(Context context, String flag) {
        SkinConfig.setSkinClientVersion(context, flag);
    }
}
