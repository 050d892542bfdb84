/*
 * Turns the reader's settings, orientation, split-window state and device shape into page insets.
 * It also sets system bar visibility flags, colours and icon tint. Inset values go to
 * PagePaintContext, both header classes and the footer's layout params, and then the activity
 * rebuilds its page. The footer params are captured by the first successful
 * setImmerseReaderBackground call, so the four setImmerseBackground* setters need that call first.
 * isNavigationBarShow only affects the portrait bottom inset. isInReadEndPage stops
 * setFullScreenAndNavigationStatus from touching system UI while the end page is shown.
 */
package com.qq.reader.module.readpage;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HardwareUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.DarkModeUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.view.PageHeader;
import com.qq.reader.view.PageHeaderView;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

public class ImmerseModeService {
    private String TAG = "ImmerseModeService";
    /**
     * Held weakly; setImmerseReaderBackground, setFullScreenAndNavigationStatus,
     * setNavigationStatusIconLight and setInReadEndPage return early once it has been cleared.
     */
    private WeakReference<ReaderPageActivity> readerPageActWR;
    /**
     * One shared params object, changed in place by each side setter and finally handed to
     * rebuildViewPage.
     */
    private RelativeLayout.LayoutParams mPageFooterLp;
    /**
     * Only recorded by setNavigationBarShow; it is read in the portrait branch of
     * setImmerseReaderBackground, so a change shows after the next call there.
     */
    private boolean isNavigationBarShow = false;
    /**
     * While true, setFullScreenAndNavigationStatus computes its values but applies no flags,
     * colours or icon tint.
     */
    private boolean isInReadEndPage = false;

    public ImmerseModeService(ReaderPageActivity activity) {
        readerPageActWR = new WeakReference<>(activity);
    }

    /**
     * Landscape side margin on bezel-less devices: the cutout height when ScreenModeUtils recorded
     * one, else 1.5 × status bar height, e.g. a 24 px status bar gives (int) 36.0 = 36; other
     * devices get 0.
     */
    public static int getLandscapeLeftRightMargin(Context context) {
        int margin = 0;
        if (HardwareUtils.isBezelLessDevice(context)) {
            if (ScreenModeUtils.cutOutHeight > 0) {
                //如果返回经过CutOut的高度
                margin = ScreenModeUtils.cutOutHeight;
            } else {//未经过CutOut的高度
                margin = (int) (1.5 * SysDeviceUtils.getStatusBarHeight(context));
            }
        }
        return margin;
    }

    /**
     * Sticky immersive with both bars shown and no layout-behind-bars flags, so content is laid
     * out below the bars.
     */
    public static void setDefaultScreen(Activity activity) {
        setFullScreen(activity, true, true, true, false, false);
    }

    /**
     * The short form always adds both layout flags, so content is drawn behind the status and
     * navigation bars.
     */
    public static void setFullScreen(Activity activity, boolean isFullScreen, boolean showNavigation, boolean showStatus) {
        setFullScreen(activity, isFullScreen, showNavigation, showStatus, true, true);
    }

    /**
     * Example: (true, false, false, true, true) gives LAYOUT_STABLE | HIDE_NAVIGATION | FULLSCREEN
     * | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN | IMMERSIVE_STICKY.
     */
    public static void setFullScreen(Activity activity, boolean isFullScreen, boolean showNavigation, boolean showStatus, boolean layoutHideNavigation, boolean layoutFullscreen) {
        Log.d("ScreenModeUtils", "setFullScreen sticky " + isFullScreen + " showNavigation " + showNavigation + " showStatusBar " + showStatus);
        // Below API 19 the immersive flags do not exist, so only status bar visibility is applied;
        // the navigation and layout arguments are ignored.
        if (Build.VERSION.SDK_INT < 19) {
            ScreenModeUtils.setFullScreenOld(activity, !showStatus);
            return;
        }
        int showSystemUI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!showNavigation) {
            showSystemUI |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        if (!showStatus) {//竖屏隐藏状态栏
            showSystemUI = showSystemUI | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        if (layoutHideNavigation) {
            showSystemUI |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (layoutFullscreen) {
            showSystemUI |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (isFullScreen) {
            showSystemUI = showSystemUI | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        // setSystemUiVisibility replaces the whole flag set, so any flag not built above is
        // cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(showSystemUI);
        ScreenModeUtils.setFullScreenExtra(activity, !showStatus);//刘海屏适配状态栏全屏
    }

    public void setNavigationBarShow(boolean navigationBarShow) {
        Log.d(TAG, "setNavigationBarShow " + navigationBarShow);
        isNavigationBarShow = navigationBarShow;
    }

    /**
     * 设置沉浸式背景
     */
    public void setImmerseReaderBackground() {
        Log.d(TAG, "setImmerseReaderBackground");
        ReaderPageActivity readerPageActivity = readerPageActWR.get();
        if (readerPageActivity == null) {
            Log.e(TAG, "setImmerseReaderBackground error (activity == null)");
            return;
        }

        // Without a footer view and with nothing captured earlier, it returns before any inset is
        // set, since each side setter dereferences mPageFooterLp.
        if (mPageFooterLp == null && readerPageActivity.getmPageFooter() != null) {
            mPageFooterLp = (RelativeLayout.LayoutParams) readerPageActivity.getmPageFooter().getLayoutParams();
        } else if (mPageFooterLp == null) {
            Log.e(TAG, "setImmerseReaderBackground error (mPageFooterLp == null)");
            return;
        }

        if (readerPageActivity.isInMulti()) {//分屏情况不允许有沉浸式边距
            // In split window the top still clears the status bar while the other sides are
            // zeroed; setDefaultScreen drops the layout-behind-bars flags.
            setImmerseBackgroundTop(SysDeviceUtils.getStatusBarHeight(readerPageActivity));
            setImmerseBackgroundBottom(0);
            setImmerseBackgroundLeft(0);
            setImmerseBackgroundRight(0);
            ImmerseModeService.setDefaultScreen(readerPageActivity);   //设置全屏非沉浸式
        } else {
            //屏幕翻转方向
            boolean isLand = false;
            //是否全屏显示
            boolean isSetFullScreen = CommonConfig.getReadFullScreen();
            //是否有挖孔屏
            boolean isHasBezelLess = HardwareUtils.isBezelLessDevice(readerPageActivity);
            //是否显示导航栏
            boolean isVirualNavigationShow = ReadConfig.getReadShowNavigation(readerPageActivity);

            // Only oricationType 0 counts as landscape; any other value takes the portrait branch.
            if (ReadConfig.oricationType == 0) {
                isLand = true;
            }

            if (isLand) {//横屏
                if (isSetFullScreen) {
                    setImmerseBackgroundTop(0);
                } else {
                    setImmerseBackgroundTop(0);
                }

                int marginCutout = 0;
                if (isHasBezelLess) {
                    marginCutout = getLandscapeLeftRightMargin(readerPageActivity);
                }
                //挖孔屏默认右侧内边距在底部导航栏什么的同一位置
                setImmerseBackgroundRight(Math.max(SysDeviceUtils.getNavigationBarHeight(readerPageActivity), marginCutout));
                setImmerseBackgroundLeft(marginCutout);
                setImmerseBackgroundBottom(0);
            } else {//竖屏
                // In full screen without a cutout, text may start at the top edge; cutout devices
                // and non-full-screen keep the status bar height.
                if (isSetFullScreen) {
                    if (isHasBezelLess) {
                        setImmerseBackgroundTop(SysDeviceUtils.getStatusBarHeight(readerPageActivity));
                    } else {
                        setImmerseBackgroundTop(0);
                    }
                } else {
                    setImmerseBackgroundTop(SysDeviceUtils.getStatusBarHeight(readerPageActivity));
                }

                // Without a navigation bar the bottom inset is not set here and keeps its previous
                // value.
                if (ScreenModeUtils.checkDeviceHasNavigationBar()) {
                    if (isSetFullScreen) {
                        // In full screen the bottom inset needs both the reader setting and the
                        // bar's current visibility; outside full screen only the current
                        // visibility counts.
                        if (isVirualNavigationShow && isNavigationBarShow) {
                            setImmerseBackgroundBottom(SysDeviceUtils.getNavigationBarHeight(readerPageActivity));
                        } else {
                            setImmerseBackgroundBottom(0);
                        }
                    } else {
                        if (isNavigationBarShow) {
                            setImmerseBackgroundBottom(SysDeviceUtils.getNavigationBarHeight(readerPageActivity));
                        } else {
                            setImmerseBackgroundBottom(0);
                        }
                    }
                }
                setImmerseBackgroundRight(0);
                setImmerseBackgroundLeft(0);
            }
        }

        // Runs after all four sides have been written into mPageFooterLp and the painters.
        readerPageActivity.rebuildViewPage(mPageFooterLp);
    }

    /**
     * Needs mPageFooterLp to be captured first; the same value goes to the painter context, the
     * footer and both header classes.
     */
    public void setImmerseBackgroundTop(int paddingTop) {
        PagePaintContext.setPaddingTop(paddingTop);
        // The padding replaces the footer's current top margin.
        mPageFooterLp.setMargins(mPageFooterLp.leftMargin, paddingTop, mPageFooterLp.rightMargin, mPageFooterLp.bottomMargin);
        PageHeaderView.setPaddingTop(paddingTop);
        PageHeader.setPaddingTop(paddingTop);
    }

    public void setImmerseBackgroundBottom(int paddingBottom) {
        // The bottom inset goes to the page only when no bottom ad is visible; the right-info
        // offset is the inset plus 8, e.g. 48 gives 56, and it is a fixed 8 when the ad takes the
        // inset.
        PageBottomAdv pageBottomAdv = readerPageActWR.get().getPageBootomAdv();
        if (pageBottomAdv == null || pageBottomAdv.getVisibility() != View.VISIBLE) {
            PagePaintContext.setPaddingBottom(paddingBottom);
            mPageFooterLp.setMargins(mPageFooterLp.leftMargin, mPageFooterLp.topMargin, mPageFooterLp.rightMargin, paddingBottom);
            HeaderPagePainter.setRightInfoBottomNavigation(paddingBottom + 8);
        } else {
            //底部广告可见时，由广告视图承担底部内边距
            pageBottomAdv.setPadding(0, 0, 0, paddingBottom);
            PagePaintContext.setPaddingBottom(0);
            mPageFooterLp.setMargins(mPageFooterLp.leftMargin, mPageFooterLp.topMargin, mPageFooterLp.rightMargin, 0);
            HeaderPagePainter.setRightInfoBottomNavigation(8);
        }
    }

    /**
     * The left inset is applied alike to painter, footer margin and both headers.
     */
    public void setImmerseBackgroundLeft(int paddingLeft) {
        PagePaintContext.setPaddingLeft(paddingLeft);
        mPageFooterLp.setMargins(paddingLeft, mPageFooterLp.topMargin, mPageFooterLp.rightMargin, mPageFooterLp.bottomMargin);
        PageHeaderView.setPaddingLeft(paddingLeft);
        PageHeader.setPaddingLeft(paddingLeft);
    }

    public void setImmerseBackgroundRight(int paddingRight) {
        int actualPaddingRight = paddingRight;
        // Painter and footer get 0 when the reader setting hides the navigation bar; the header
        // classes receive paddingRight before this zeroing.
        if (!ReadConfig.getReadShowNavigation(readerPageActWR.get())) {
            actualPaddingRight = 0;
        }
        PagePaintContext.setPaddingRight(actualPaddingRight);
        mPageFooterLp.setMargins(mPageFooterLp.leftMargin, mPageFooterLp.topMargin, actualPaddingRight, mPageFooterLp.bottomMargin);
        PageHeaderView.setPaddingLeft(paddingRight);
        PageHeader.setPaddingLeft(paddingRight);
    }


    /**
     * 全屏、导航栏切换处理
     */
    public void setFullScreenAndNavigationStatus(boolean hasFocus) {
        //界面状态颜色显示
        final ReaderPageActivity activity = readerPageActWR.get();
        // Takes the window focus state and picks bar visibility and navigation colour, then icon
        // tint; nothing happens once the activity is released.
        if (null == activity) {
            return;
        }
        //是否全屏显示
        final boolean isSetFullScreen = CommonConfig.getReadFullScreen();
        //是否显示虚拟导航栏
        final boolean isVirualNavShow = ReadConfig.getReadShowNavigation(activity);

        // Passed as showStatus in full-screen mode, so when true the status bar stays visible even
        // while immersive.
        boolean isSetFullScreenExtra = HardwareUtils.shouldNonImmersiveAdjust();

        int navigationColor = 0;  //导航栏颜色
        // Every branch resolves the same colour resource; what differs is showHide, which is false
        // only with focus and no help view.
        boolean showHide = true;
        if (activity.isShowHelpView()) {
            navigationColor = BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.commonsetting_bg_color);
            showHide = true;
        } else {
            //有焦点
            if (hasFocus) {
                if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    navigationColor = activity.getResources().getColor(R.color.commonsetting_bg_color);
                } else {
                    navigationColor = activity.getResources().getColor(R.color.commonsetting_bg_color);
                }
                showHide = false;
            } else {//失去焦点
                navigationColor = activity.getResources().getColor(R.color.commonsetting_bg_color);
                showHide = true;
            }
        }

        Log.d("NavigationStatusColor", "isSetFullScreen " + isSetFullScreen + " virualNavShow " + isVirualNavShow + " showHide " + showHide + " hasFocus " + hasFocus);

        // The checks above still run, but on the end page the screen state is left to
        // setInReadEndPage.
        if (isInReadEndPage) {
            Log.d(TAG, "setFullScreenAndNavigationStatus " + isInReadEndPage);
            return;
        }

        // Example: navigation setting off, focused, no help view, extra false gives
        // setFullScreen(activity, true, false, false), hiding both bars; losing focus shows both.
        if (isSetFullScreen) {//全屏
            if (isVirualNavShow && hasFocus) {
                ImmerseModeService.setFullScreen(activity, true, true, isSetFullScreenExtra);
            } else if (isVirualNavShow) {
                ImmerseModeService.setFullScreen(activity, true, true, !hasFocus || isSetFullScreenExtra);
            } else {
                ImmerseModeService.setFullScreen(activity, true, showHide, !hasFocus || isSetFullScreenExtra);
            }
        } else {
            // Outside full screen both bars stay visible while content is still laid out behind
            // them, leaving the spacing to the insets.
            ImmerseModeService.setFullScreen(activity, true, true, true);
        }

        // Colour and icon tint are applied only after the visibility flags.
        ScreenModeUtils.setNavigationStatusColor(activity, navigationColor);
        setNavigationStatusIconLight(hasFocus);
    }

    public void setNavigationStatusIconLight(boolean hasFocus) {
        Log.d(TAG, "setNavigationStatusIconLight " + hasFocus);
        final ReaderPageActivity activity = readerPageActWR.get();
        if (null == activity) {
            return;
        }

        // Without focus, the menu applies its own navigation icon setting first; the light-icon
        // call below runs in every case.
        if (!hasFocus) {
            activity.getMenu().setNavigationBarIconLight();//维持原来的样子
        }
        ScreenModeUtils.setNavigationBarIconLight(activity, true);

        // On the Huawei flavor the status icon tint is left unchanged.
        if (!FlavorUtils.isHuaWei()) {
            Log.d(TAG, "setNavigationStatusIconLight " + hasFocus + " setIconLight true");
            ScreenModeUtils.setStatusIconLight(activity, true);//白
        }
    }

    public void setEndPageScreen(Activity activity, boolean isEndPage) {
        Log.d(TAG, "setEndPageScreen " + isEndPage);
        // Entering the end page shows both bars, sticky, with content behind them; leaving changes
        // no flags here.
        if (isEndPage) {
            setFullScreen(activity, true, true, true, true, true);
        }
    }

    public void setInReadEndPage(boolean inEndPage) {
        // Stored before the activity check, so it applies even when the activity is already gone.
        isInReadEndPage = inEndPage;
        ReaderPageActivity activity = readerPageActWR.get();
        if (activity == null) {
            Log.e(TAG, "setImmerseReaderBackground error (activity == null)");
            return;
        }

        setEndPageScreen(activity, inEndPage);

        // Below API 28, on an end page with a navigation bar, the navigation colour is set and the
        // status icon light flag is turned off; the navigation icon light flag is set to
        // !inEndPage. On API 28+ the status bar gets the day-mode colour and the icon light flag
        // follows system night mode.
        if (Build.VERSION.SDK_INT < 28) {
            if (inEndPage && SysDeviceUtils.checkDeviceHasNavigationBar(activity)) {
                ScreenModeUtils.setNavigationStatusColor(activity, activity.getResources().getColor(R.color.screen_bg_color_no_card));
                ScreenModeUtils.setStatusIconLight(activity, false);
            }
            ScreenModeUtils.setNavigationBarIconLight(activity, !inEndPage);
        } else if (inEndPage && SysDeviceUtils.checkDeviceHasNavigationBar(activity)) {
            ScreenModeUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.day_mode_navibar_color));
            ScreenModeUtils.setStatusIconLight(activity, DarkModeUtils.isSystemNightMode(activity));
        }
    }

}
