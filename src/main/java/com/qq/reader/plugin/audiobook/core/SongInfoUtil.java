package com.qq.reader.plugin.audiobook.core;

import java.util.Locale;

/**
 * Formatting for the player screen.
 */
public class SongInfoUtil {

    /** seconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 125 gives "02:05" */
    public static String formatTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
