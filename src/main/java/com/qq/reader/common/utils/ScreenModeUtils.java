/*
 * Sets how activity and dialog windows show the status bar and navigation bar, and whether they
 * are full screen. It does this with Window flags, bar colours and the decor view's system UI
 * visibility bits. setUiFlag is the shared helper that switches single bits on or off without
 * touching the others. The setters that take a colour also pick the icon contrast through
 * isLightColor. Navigation bar detection works from the application instance, so it needs no
 * activity.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.qq.reader.core.BaseApplication;

/**
 * Status bar, navigation bar and full-screen handling of windows.
 */
public class ScreenModeUtils {
    /**
     * Height of the display cutout (notch) in pixels, 0 when unknown; set by the screens that
     * read the window insets.
     */
    public static int cutOutHeight = 0;

    public static int getSystemUiVisibility(Activity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    private static void setUiFlag(View decor, int flag, boolean on) {
        // Read-modify-write: with vis 0x0500, turning 0x0100 off gives 0x0400, and turning 0x0200
        // on gives 0x0700; bits outside flag are kept.
        int vis = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? (vis | flag) : (vis & ~flag));
    }

    public static void addImmersiveStatusBarFlag(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The window paints its own bar colour only while it draws the system bar backgrounds and
        // the translucent status flag is clear; without both, setStatusBarColor shows nothing.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN places content under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady. The transparent colour then lets that content show through.
        setUiFlag(window.getDecorView(), View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Pads a title bar view by the status bar height, for layouts drawn under the status bar.
     */
    public static void changeTitleBarHeight(View view) {
        if (view == null) {
            return;
        }
        // This is 0 when the dimension resource is missing, so the view then keeps its size and
        // padding.
        int statusBar = getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left
        // alone and gain room through the padding only. For example, 48 px plus a 72 px bar gives
        // 120 px and a top padding 72 px larger. Each call adds the bar height again.
        if (lp != null && lp.height > 0) {
            lp.height += statusBar;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no such resource exists.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether the device shows a software navigation bar (the real display is taller or wider
     * than the usable one).
     */
    public static boolean checkDeviceHasNavigationBar() {
        Context context = BaseApplication.Companion.getINSTANCE();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        Display display = wm.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        // For example, a real size of 1080x2400 and a usable size of 1080x2256 gives true; a bar
        // at the side shows up as a difference in x.
        return real.y != usable.y || real.x != usable.x;
    }

    /**
     * Whether the navigation bar is currently shown for this window (not hidden by the flags).
     */
    public static boolean checkNavigationBarShow(Context context, Window window) {
        if (window == null || !checkDeviceHasNavigationBar()) {
            return false;
        }
        // The bar counts as shown unless the window's decor has asked to hide it.
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }

    public static void setFullScreenExtra(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // layoutInDisplayCutoutMode only exists from API 28. SHORT_EDGES lets full-screen content
        // extend into the cutout, and DEFAULT takes that back.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = fullScreen
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            window.setAttributes(attributes);
        }
    }

    /**
     * Only the window flag is set here; the cutout mode is left as it is.
     */
    public static void setFullScreenOld(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setFullScreen(Dialog dialog, boolean fullScreen) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        if (fullScreen) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Lets the dialog's content lay out under the status bar (and hides the bar) or not.
     */
    public static void setDialogFullScreenLayout(Dialog dialog, boolean fullScreen) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        View decor = dialog.getWindow().getDecorView();
        // The layout flag and the hide flag change together, then the window flag follows, so all
        // three always agree.
        setUiFlag(decor, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN, fullScreen);
        setFullScreen(dialog, fullScreen);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarColor(Activity activity) {
        if (activity == null) {
            return;
        }
        // This re-applies the window's current colour so that the bar-drawing flags are set
        // without changing how the bar looks.
        setStatusBarColor(activity, activity.getWindow().getStatusBarColor());
    }

    /**
     * Colours the status bar and picks dark icons on a light colour.
     */
    public static void setStatusBarWithColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
        // On a light colour, light is false, which gives dark icons.
        setStatusIconLight(activity, !isLightColor(color));
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        if (activity != null) {
            setNavigationBarColor(activity.getWindow(), color);
        }
    }

    public static void setNavigationBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    /**
     * Colours the navigation bar and picks dark buttons on a light colour.
     */
    public static void setNavigationStatusColor(Activity activity, int color) {
        setNavigationBarColor(activity, color);
        setNavigationBarIconLight(activity, !isLightColor(color));
    }

    /**
     * The navigation bar of a dialog's window in that colour, with dark buttons on a light colour.
     */
    public static void setNavigationStatusColor(Dialog dialog, int color) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        setNavigationBarColor(window, color);
        // The light navigation bar flag only exists from API 26; on older versions only the colour
        // is set.
        if (Build.VERSION.SDK_INT >= 26) {
            setUiFlag(window.getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, isLightColor(color));
        }
    }

    /**
     * light: white status bar icons (for dark backgrounds); otherwise dark icons.
     */
    public static void setStatusIconLight(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        // LIGHT_STATUS_BAR asks for dark icons, so the flag is the inverse of light. It needs API
        // 23.
        setUiFlag(activity.getWindow().getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, !light);
    }

    /**
     * light: white navigation buttons (for dark backgrounds); otherwise dark buttons.
     */
    public static void setNavigationBarIconLight(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < 26) {
            return;
        }
        // Same inversion as the status bar: the flag means dark buttons.
        setUiFlag(activity.getWindow().getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, !light);
    }

    private static boolean isLightColor(int color) {
        // Weighted brightness with Rec. 601 weights, scaled to 0..1. White gives 1.0 (light). Pure
        // red gives 0.299 (dark). Pure green gives 0.587 (light).
        double luminance = (0.299 * android.graphics.Color.red(color) + 0.587 * android.graphics.Color.green(color)
                + 0.114 * android.graphics.Color.blue(color)) / 255;
        // Exactly 0.5 counts as dark, so it gets light icons.
        return luminance > 0.5;
    }
}
