/*
 * Hosts the reading page's bottom ad and keeps its visibility and the "ad book" preference in line
 * with the ad settings. loadAd must be called first, because it finds the BottomAdView child that
 * every later call checks for null. Page and color events from the page switcher are passed on to
 * that ad view as handler messages. onPageChanged re-checks whether the ad should be visible.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.config.AdConfigPrefs;

import com.qq.reader.talmero.R;
import com.qq.reader.view.BottomAdView;
import com.tencent.mars.xlog.Log;
import com.qq.reader.talmero.define.ReadMsgType;

/**
 * 阅读页底部广告视图
 */
public class PageBottomAdv extends RelativeLayout implements ReaderPageSwither.PageSwitchListener {


    /**
     * Null until loadAd finds it in the layout; until then every message and setter here does
     * nothing.
     */
    public BottomAdView bottomAdView;



    public PageBottomAdv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageBottomAdv(Context context) {
        super(context);
    }

    /**
     * The color argument is not used; only a style-change message is sent, and the ad view gets
     * the color through setmNewColor in onColorChanged.
     */
    private void setAllColor(int newColor) {
        sendColorChangeMessage();
    }


    public final void updateVisibility() {
        if (bottomAdView == null) {
            return;
        }
        boolean needRequestLayout = false;
        // Both preferences must be on for the ad to show, and the chosen state is also written to
        // the ad-book preference.
        if (AdConfigPrefs.isReadBottomAd() && AdConfigPrefs.isShowAllAdv()) {
            if (getVisibility() != View.VISIBLE) {
                needRequestLayout = true;
            }
            setVisibility(View.VISIBLE);
            AdConfigPrefs.setAdBook(true);
        } else {
            if (getVisibility() != View.GONE) {
                needRequestLayout = true;
            }
            setVisibility(View.GONE);
            AdConfigPrefs.setAdBook(false);
        }

        // The parent is asked to lay out again only when the visibility really changed, which
        // avoids a layout pass on every page change.
        if (needRequestLayout&&getParent() instanceof ViewGroup){
            ((ViewGroup) getParent()).requestLayout();
        }
    }

    public void sendPageShowMessage() {
        if (bottomAdView != null) {
            // Posts fixed message codes to the ad view's handler.
            bottomAdView.getMsgHandler().sendEmptyMessage(10000514);
        }
    }

    public void sendPageStartMessage() {
        if (bottomAdView != null) {
            bottomAdView.getMsgHandler().sendEmptyMessage(10000510);
        }
    }

    public void sendPageHideMessage() {
        if (bottomAdView != null) {
            bottomAdView.getMsgHandler().sendEmptyMessage(ReadMsgType.MESSAGE_READ_LAYER_ON_PAGE_EXIT);
        }
        // The ad-book flag is cleared even when no ad view was loaded.
        AdConfigPrefs.setAdBook(false);
    }


    public void sendColorChangeMessage() {
        if (bottomAdView != null) {
            bottomAdView.getMsgHandler().sendEmptyMessage(ReadMsgType.MESSAGE_READ_LAYER_ON_STYLE_ID_CHANGE);
        }
    }

    @Override
    public void onDirectionChanged(int direction) {

    }

    @Override
    public void onPercentChanged(double percent, boolean isForward) {

    }

    public void onPageChanged() {
        updateVisibility();
    }

    @Override
    public void onChapterChanged(String chapter) {

    }

    public void onDestroyAd() {
        if (this.bottomAdView != null) {
            this.bottomAdView.cancelRefresh();
        }
    }

    public void loadAd(Context context, String positionId) {
        // The container is looked up inside this view, so the layout must already hold both the
        // page_bottom_ad container and the readpage_bottom_adv child.
        ViewGroup containerView = (ViewGroup) findViewById(R.id.page_bottom_ad);
        bottomAdView = (BottomAdView) containerView.findViewById(R.id.readpage_bottom_adv);
        if (bottomAdView != null) {
            bottomAdView.initAd(positionId, containerView);
        }
        // Sends the first style-change message after the ad has been set up.
        setAllColor(context.getResources().getColor(R.color.defualt_readerpage_info_text_color));
    }

    @Override
    public void onFlipModeChanged(boolean newFlipOver) {

    }

    @Override
    public void onColorChanged(int newColor) {
        if (bottomAdView != null) {
            // The color is stored on the ad view before the style-change message is posted, so the
            // view can read the new color when it handles that message.
            bottomAdView.setmNewColor(newColor);
        }
        Log.i("PageBottomAdv", "----> PageColorChange = " + newColor);
        setAllColor(newColor);
    }


    public void setDurationTime(long value) {
        if (bottomAdView != null) {
            bottomAdView.setDurationTime(value);
        }
    }

    public void setPositionId(long value) {
        if (bottomAdView != null) {
            bottomAdView.setPositionId(value);
        }
    }
}
