package com.qq.reader.activity;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.qq.reader.module.readpage.PageBottomAdv;
import com.qq.reader.module.readpage.ReaderPageSwither;
import com.qq.reader.view.ReaderProgressDialog;

/**
 * The reading screen. It opens the book passed in the intent (extra "com.qq.reader.mark"); the
 * reader engine part (page view, chapters, menus) lives in the reader modules. What is here: the
 * page footer and the bottom advertisement around the page, the loading dialog, pausing the reader
 * while an advertisement or a dialog covers it, and the navigation bar.
 */
public class ReaderPageActivity extends ReaderBaseActivity {

    /**
     * The page switcher showing the book's pages; set up by the reader engine part.
     */
    public ReaderPageSwither mBookpage;

    /**
     * Advertisement view under the page; null when the book shows none.
     */
    public PageBottomAdv pageBottomAdv;

    /**
     * Footer line of the page (progress, time).
     */
    public View pageFooter;

    public boolean pageLoaded = false;

    /**
     * True while a dialog or an advertisement covers the page; page turning waits meanwhile.
     */
    public boolean pausedForDialog = false;

    /**
     * True while a chapter waits to be unlocked (after a reward advertisement).
     */
    public boolean unlockRequested = false;

    /**
     * True while the batch purchase ("GaldeLix") tip is pending for the current chapter.
     */
    public boolean galdeLixPending = false;

    public ReaderProgressDialog loadingDialog;

    /**
     * Set when a reader setting changed while the settings were open; the page is laid out again.
     */
    public boolean settingChanged = false;

    /**
     * Set once a jump (to a chapter or a position) has been done on the page.
     */
    public boolean isJumpOk = false;

    /**
     * True while the reading help (gesture guide) covers the page.
     */
    public boolean showHelpView = false;

    public final NavigationBarHelper navigationBarHelper = new NavigationBarHelper();

    /**
     * Switches the navigation bar icons of this screen.
     */
    public class NavigationBarHelper {
        /**
         * Light icons (for a dark navigation bar).
         */
        public void setNavigationBarIconLight() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    public NavigationBarHelper getNavigationBarHelper() {
        return navigationBarHelper;
    }

    /**
     * The advertisement view under the page of the opened book, or null.
     */
    public PageBottomAdv isBookOpened3() {
        return pageBottomAdv;
    }

    public View getPageFooter() {
        return pageFooter;
    }

    public View getmPageFooter() {
        return pageFooter;
    }

    public PageBottomAdv getPageBootomAdv() {
        return pageBottomAdv;
    }

    public boolean isShowHelpView() {
        return showHelpView;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    /**
     * Lays the footer out again with new margins (after the insets changed).
     */
    public void rebuildViewPage(RelativeLayout.LayoutParams footerParams) {
        if (pageFooter != null && footerParams != null) {
            pageFooter.setLayoutParams(footerParams);
            pageFooter.requestLayout();
        }
    }

    public void setPausedForDialog() {
        pausedForDialog = true;
    }

    public void resumeReader() {
        pausedForDialog = false;
    }

    /**
     * Marks the current chapter to be unlocked and lets the reader go on.
     */
    public void requestUnlockChapter() {
        unlockRequested = true;
        resumeReader();
    }

    public void clearGaldeLix() {
        galdeLixPending = false;
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ReaderProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        cancelLoadingDialog();
        super.onDestroy();
    }
}
