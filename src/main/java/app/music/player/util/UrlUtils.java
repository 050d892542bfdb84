/*
 * Checks whether a string is an http or https URL, matching the prefixes case-insensitively after
 * trimming.
 */
package app.music.player.util;

import android.text.TextUtils;

// 仅有一个方法
public class UrlUtils {
    public static final String[] HTTP_PREFIXES = { "http://", "https://"};

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String lower = url.toLowerCase().trim();
        for (String prefix : HTTP_PREFIXES) {
            if (lower.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
