package app.music.player.util;

import android.text.TextUtils;

// 仅有一个方法
public class UrlUtils {
    public static final String[] HTTP_PREFIXES = { "http://", "https://"};

    public static boolean isHttpUrl(String str) {
        if (TextUtils.isEmpty(str)) return false;
        String lower = str.toLowerCase().trim();
        for (String prefix : HTTP_PREFIXES) {
            if (lower.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
