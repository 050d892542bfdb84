package core.util;

import android.os.Build;

import java.util.Locale;

/**
 * Devices whose system font needs fixed punctuation spacing when lines are justified (their
 * fonts draw CJK punctuation with the squeezable half already removed).
 */
public final class DeviceFlags {
    private DeviceFlags() {
    }

    private static String brand() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    public static boolean isFixedSpacingA() {
        return brand().contains("xiaomi");
    }

    public static boolean isFixedSpacingB() {
        return brand().contains("meizu");
    }

    public static boolean isFixedSpacingC() {
        return brand().contains("vivo");
    }

    public static boolean isFixedSpacingD() {
        return brand().contains("oneplus");
    }
}
