/*
 * Adjusts the reader screen for system bars, cutouts and multi-window mode. It sets system UI
 * visibility flags on the activity's decor view and pushes matching margins into PageRenderer,
 * ReaderDisplaySettings, the page header views and the footer's RelativeLayout.LayoutParams.
 * updateImmerseLayout is the main path: it picks top, bottom, left and right paddings from config
 * and device checks, sends each through a set*Padding method, then hands the changed footer params
 * to rebuildViewPage. The activity is held weakly, so each entry point that needs it reads the
 * reference again. immerseEnabled, written by setImmerseMode, makes updateNavigationStatus skip
 * its flag and colour work.
 */
package app.reader.nightmode;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import app.readtask.AdSwitches;
import app.reader.chapterend.BookInfoDrawer;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HardwareUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.DarkModeUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.module.readpage.PageBottomAdv;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.view.PageHeader;
import com.qq.reader.view.PageHeaderView;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

public class ImmerseModeController {
    public String logTag = "ImmerseModeService";
    /**
     * Weak so the controller does not keep the activity reachable on its own; setImmerseMode,
     * setNavigationIconLight, updateImmerseLayout and updateNavigationStatus return early when
     * get() is null.
     */
    public WeakReference<ReaderPageActivity> activityRef;
    /**
     * Read only by updateImmerseLayout, to decide whether the bottom padding equals the navigation
     * bar height.
     */
    public boolean navigationBarShown = false;
    /**
     * When true, updateNavigationStatus returns before touching any system UI flags, colours or
     * icons.
     */
    public boolean immerseEnabled = false;
    /**
     * Taken from the page footer on the first successful updateImmerseLayout and then changed in
     * place by every set*Padding method, so those methods need it non-null.
     */
    public RelativeLayout.LayoutParams footerLayoutParams;

    public ImmerseModeController(ReaderPageActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns the cutout height on bezel-less devices and 0 otherwise; updateImmerseLayout uses it
     * as the left padding and as a floor for the right padding.
     */
    public static int getNotchHeight(Context context) {
        if (HardwareUtils.isBezelLessDevice(context)) {
            int i = ScreenModeUtils.cutOutHeight;
            // Without a known cutout height, fall back to 1.5 times the status bar height
            return i <= 0 ? (int) (SysDeviceUtils.getStatusBarHeight(context) * 1.5) : i;
        }
        return 0;
    }

    /**
     * Applies one left inset everywhere the page is laid out: renderer margin, display settings,
     * the footer's left margin and both header classes, keeping the footer's other three margins.
     */
    public void setLeftPadding(int paddingLeft) {
        PageRenderer.setLeftMargin(paddingLeft);
        ReaderDisplaySettings.setMode(paddingLeft);
        RelativeLayout.LayoutParams footerParams = this.footerLayoutParams;
        footerParams.setMargins(paddingLeft, footerParams.topMargin, footerParams.rightMargin, footerParams.bottomMargin);
        PageHeaderView.setPaddingLeft(paddingLeft);
        PageHeader.setPaddingLeft(paddingLeft);
    }

    public void setNavigationBarShown(boolean shown) {
        Log.d(logTag, "setNavigationBarShow " + shown);
        this.navigationBarShown = shown;
    }

    /**
     * Same fan-out as setLeftPadding, for the top edge.
     */
    public void setTopPadding(int paddingTop) {
        PageRenderer.setTopMargin(paddingTop);
        ReaderDisplaySettings.setLineSpacing(paddingTop);
        RelativeLayout.LayoutParams footerParams = this.footerLayoutParams;
        // Replaces the footer's current top margin, so two calls with 50 leave it at 50.
        footerParams.setMargins(footerParams.leftMargin, paddingTop, footerParams.rightMargin, footerParams.bottomMargin);
        PageHeaderView.setPaddingTop(paddingTop);
        PageHeader.setPaddingTop(paddingTop);
    }

    public void setRightPadding(int paddingRight) {
        // Only a device with a virtual navigation key bar gets a real right margin. Otherwise the
        // renderer and footer get 0; for example, paddingRight 126 without virtual navigation
        // leaves both at 0. ReaderDisplaySettings and the header classes still receive the
        // unfiltered value.
        int rightMargin = 0;
        if (AdSwitches.hasVirtualNav(activityRef.get())) {
            rightMargin = paddingRight;
        }
        PageRenderer.setRightMargin(rightMargin);
        ReaderDisplaySettings.setFontSize(paddingRight);
        RelativeLayout.LayoutParams footerParams = this.footerLayoutParams;
        footerParams.setMargins(footerParams.leftMargin, footerParams.topMargin, rightMargin, footerParams.bottomMargin);
        PageHeaderView.setPaddingLeft(paddingRight);
        PageHeader.setPaddingLeft(paddingRight);
    }

    /**
     * Sticky immersive mode with both bars shown and no layout-behind flags, giving LAYOUT_STABLE
     * | IMMERSIVE_STICKY.
     */
    public static void setFullScreen(Activity activity) {
        applyFullScreenFlags(activity, true, true, true, false, false);
    }

    /**
     * Builds one system UI visibility mask from the five booleans and sets it on the decor view;
     * before KitKat only the status bar choice is passed on, through setFullScreenOld.
     */
    public static void applyFullScreenFlags(Activity activity, boolean sticky, boolean showNavigation, boolean showStatusBar, boolean layoutHideNavigation, boolean layoutFullscreen) {
        Log.d("ScreenModeUtils", "setFullScreen sticky " + sticky + " showNavigation " + showNavigation + " showStatusBar " + showStatusBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LAYOUT_STABLE is always kept so content insets stay fixed while the bars toggle.
            // Example: sticky true, showNavigation false, showStatusBar false and both layout
            // flags true gives LAYOUT_STABLE | HIDE_NAVIGATION | 4 | LAYOUT_HIDE_NAVIGATION |
            // LAYOUT_FULLSCREEN | IMMERSIVE_STICKY.
            int i = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (!showNavigation) {
                i |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            if (!showStatusBar) {
                // Bit 4 is added only when the status bar is to be hidden, the same condition
                // passed on to setFullScreenExtra.
                i |= 4;
            }
            if (layoutHideNavigation) {
                i |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            if (layoutFullscreen) {
                i |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            if (sticky) {
                i |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            // Replaces any earlier mask rather than adding to it, so flags left out here are
            // cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility(i);
            ScreenModeUtils.setFullScreenExtra(activity, !showStatusBar);
        } else {
            ScreenModeUtils.setFullScreenOld(activity, !showStatusBar);
        }
    }

    /**
     * The flag is stored before the null check, so updateNavigationStatus sees it even when the
     * activity is already gone.
     */
    public void setImmerseMode(boolean enabled) {
        this.immerseEnabled = enabled;
        ReaderPageActivity activity = activityRef.get();
        if (activity == null) {
            Log.e(logTag, "setImmerseReaderBackground error (activity == null)");
            return;
        }
        // With enabled true this applies sticky flags with both bars shown plus the layout-behind
        // flags; with false the current flags stay.
        setEndPageScreen(activity, enabled);
        // Below Android P, enabling on a device with a navigation bar sets the bar colour and
        // turns light status icons off, and navigation icons are set light only when disabling.
        // From P on, only the status bar colour and icon tone change, and only when enabling on a
        // device with a navigation bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (enabled && SysDeviceUtils.checkDeviceHasNavigationBar(activity)) {
                ScreenModeUtils.setNavigationStatusColor(activity, activity.getResources().getColor(R.color.screen_bg_color_no_card));
                ScreenModeUtils.setStatusIconLight(activity, false);
            }
            ScreenModeUtils.setNavigationBarIconLight(activity, !enabled);
        } else if (enabled && SysDeviceUtils.checkDeviceHasNavigationBar(activity)) {
            ScreenModeUtils.setStatusBarColor(activity, activity.getResources().getColor(com.qq.reader.talmero.R.color.day_mode_navibar_color));
            // The status icon tone follows the system night mode flag.
            ScreenModeUtils.setStatusIconLight(activity, DarkModeUtils.isSystemNightMode(activity));
        }
    }

    /**
     * When darkIcons is false the activity's navigation bar helper runs first. In every case the
     * navigation bar icons are then set light, and the status icons too, except on the build
     * flavour FlavorUtils singles out here.
     */
    public void setNavigationIconLight(boolean darkIcons) {
        Log.d(logTag, "setNavigationStatusIconLight " + darkIcons);
        ReaderPageActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!darkIcons) {
            activity.getNavigationBarHelper().setNavigationBarIconLight();
        }
        ScreenModeUtils.setNavigationBarIconLight(activity, true);
        if (!FlavorUtils.isHuaWei()) {
            Log.d(logTag, "setNavigationStatusIconLight " + darkIcons + " setIconLight true");
            ScreenModeUtils.setStatusIconLight(activity, true);
        }
    }

    /**
     * Recomputes all four insets and rebuilds the page view with the footer params. It must run
     * after the footer view exists, because the first call caches the footer's LayoutParams.
     */
    public void updateImmerseLayout() {
        Log.d(logTag, "setImmerseReaderBackground");
        ReaderPageActivity activity = activityRef.get();
        if (activity == null) {
            Log.e(logTag, "setImmerseReaderBackground error (activity == null)");
            return;
        }
        // Cached params are reused on later calls. If none are cached and the footer is missing,
        // the method stops before any set*Padding call could touch null params.
        if (footerLayoutParams == null && activity.getPageFooter() != null) {
            footerLayoutParams = (RelativeLayout.LayoutParams) activity.getPageFooter().getLayoutParams();
        } else if (footerLayoutParams == null) {
            Log.e(logTag, "setImmerseReaderBackground error (mPageFooterLp == null)");
            return;
        }
        // In multi-window mode only the status bar height is kept at the top, and the window gets
        // sticky flags with both bars shown.
        if (activity.isInMulti()) {
            setTopPadding(SysDeviceUtils.getStatusBarHeight(activity));
            setBottomPadding(0);
            setLeftPadding(0);
            setRightPadding(0);
            setFullScreen(activity);
        } else {
            // withAdv is true only when AdSwitches.switchState is 0; that case takes the later
            // else branch, which puts cutout and navigation insets on the sides.
            boolean withAdv = AdSwitches.switchState == 0;
            boolean readFullScr = CommonConfig.getReadFullScreen();
            boolean bezelLess = HardwareUtils.isBezelLessDevice(activity);
            boolean hasVirtualNav = AdSwitches.hasVirtualNav(activity);
            if (!withAdv) {
                if (readFullScr) {
                    if (bezelLess) {
                        setTopPadding(SysDeviceUtils.getStatusBarHeight(activity));
                    } else {
                        setTopPadding(0);
                    }
                } else {
                    setTopPadding(SysDeviceUtils.getStatusBarHeight(activity));
                }
                // Bottom padding is written here only when ScreenModeUtils reports a navigation
                // bar; otherwise the previous bottom margin stays. Example: full-screen reading
                // with virtual navigation and navigationBarShown gives the navigation bar height;
                // any other mix in full screen gives 0.
                if (ScreenModeUtils.checkDeviceHasNavigationBar()) {
                    if (readFullScr) {
                        if (hasVirtualNav && navigationBarShown) {
                            setBottomPadding(SysDeviceUtils.getNavigationBarHeight(activity));
                        } else {
                            setBottomPadding(0);
                        }
                    } else if (navigationBarShown) {
                        setBottomPadding(SysDeviceUtils.getNavigationBarHeight(activity));
                    } else {
                        setBottomPadding(0);
                    }
                }
                setRightPadding(0);
                setLeftPadding(0);
            } else {
                // Example: not full screen, status bar 60, bezel-less with a notch of 90,
                // navigation bar 126 gives top 60, right max(126, 90) = 126, left 90 and bottom 0.
                int statusBarHeight = readFullScr ? 0 : SysDeviceUtils.getStatusBarHeight(activity);
                setTopPadding(statusBarHeight);
                int notchHeight = bezelLess ? getNotchHeight(activity) : 0;
                setRightPadding(Math.max(SysDeviceUtils.getNavigationBarHeight(activity), notchHeight));
                setLeftPadding(notchHeight);
                setBottomPadding(0);
            }
        }
        // Runs in both branches after every padding call, so the rebuild sees the final margins.
        activity.rebuildViewPage(footerLayoutParams);
    }

    /**
     * When isBookOpened3 returns a visible bottom banner, the banner itself takes the padding, and
     * the renderer, settings and footer bottoms all drop to 0. Otherwise those three take the
     * padding. BookInfoDrawer's offset is the applied bottom plus 8: paddingBottom 48 without the
     * banner gives 56, and with it gives 8.
     */
    public void setBottomPadding(int paddingBottom) {
        ReaderPageActivity activity = activityRef.get();
        PageBottomAdv adv = activity.isBookOpened3();
        if (adv != null && adv.getVisibility() == View.VISIBLE) {
            adv.setPadding(0, 0, 0, paddingBottom);
            PageRenderer.setBottomMargin(0);
            ReaderDisplaySettings.setPageIndex(0);
            RelativeLayout.LayoutParams footerParams = this.footerLayoutParams;
            footerParams.setMargins(footerParams.leftMargin, footerParams.topMargin, footerParams.rightMargin, 0);
            BookInfoDrawer.setBottomOffset(8);
        } else {
            PageRenderer.setBottomMargin(paddingBottom);
            ReaderDisplaySettings.setPageIndex(paddingBottom);
            RelativeLayout.LayoutParams footerParams = this.footerLayoutParams;
            footerParams.setMargins(footerParams.leftMargin, footerParams.topMargin, footerParams.rightMargin, paddingBottom);
            BookInfoDrawer.setBottomOffset(paddingBottom + 8);
        }
    }

    /**
     * Picks a bar colour and a flag set from the full-screen setting, virtual navigation, the
     * notch adjustment check and window focus, then applies them unless immerse mode is on.
     */
    public void updateNavigationStatus(boolean hasFocus) {
        ReaderPageActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        boolean isSetFullScreen = CommonConfig.getReadFullScreen();
        boolean virtualNavShow = AdSwitches.hasVirtualNav(activity);
        boolean isNotchDevice = HardwareUtils.shouldNonImmersiveAdjust();
        // showHide turns false only when the page is not loaded and the window has focus; it
        // decides navigation visibility only in the branch without virtual navigation.
        boolean showHide = true;
        int color;
        if (activity.isPageLoaded()) {
            color = BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.commonsetting_bg_color);
        } else if (hasFocus) {
            showHide = false;
            if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                color = activity.getResources().getColor(R.color.commonsetting_bg_color);
            } else {
                color = activity.getResources().getColor(R.color.commonsetting_bg_color);
            }
        } else {
            color = activity.getResources().getColor(R.color.commonsetting_bg_color);
        }
        Log.d("NavigationStatusColor", "isSetFullScreen " + isSetFullScreen + " virualNavShow " + virtualNavShow + " showHide " + showHide + " hasFocus " + hasFocus);
        // The colour is computed before this check but is not applied when immerse mode is on.
        if (this.immerseEnabled) {
            Log.d(logTag, "setFullScreenAndNavigationStatus " + this.immerseEnabled);
            return;
        }
        // Full-screen example: with virtual navigation shown and focus, the status bar is shown
        // only when isNotchDevice is true; without focus it is shown whatever the notch check
        // says. Outside full screen, both bars are shown with the layout-behind flags.
        if (isSetFullScreen) {
            if (virtualNavShow && hasFocus) {
                applyFullScreenFlags(activity, true, true, isNotchDevice, true, true);
            } else if (virtualNavShow) {
                applyFullScreenFlags(activity, true, true, !hasFocus || isNotchDevice, true, true);
            } else {
                applyFullScreenFlags(activity, true, showHide, !hasFocus || isNotchDevice, true, true);
            }
        } else {
            applyFullScreenFlags(activity, true, true, true, true, true);
        }
        ScreenModeUtils.setNavigationStatusColor(activity, color);
        // hasFocus is passed as darkIcons, so the navigation bar helper runs only when focus is
        // lost.
        setNavigationIconLight(hasFocus);
    }

    /**
     * Only hideUi true changes anything; false leaves the current flags in place and never
     * restores them.
     */
    public void setEndPageScreen(Activity activity, boolean hideUi) {
        Log.d(logTag, "setEndPageScreen " + hideUi);
        if (hideUi) {
            applyFullScreenFlags(activity, true, true, true, true, true);
        }
    }
}
