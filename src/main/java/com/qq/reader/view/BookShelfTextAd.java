/*
 * Builds the bookshelf's rotating text-ad row. It inflates a layout, loads the ad list for
 * position "103688" from AdvertisementHandle and shows it in an AutoScrollTextView. The exposure
 * and click handlers find the current ad by taking the scroller's current index modulo the size of
 * mAdvertisements, so the scroller's data must stay in the same order as that list. refreshData
 * reloads the list and rebuilds the scroller's data from it. The isShowTodayTaskReward flag makes
 * a click open the today-task page instead of the ad link.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.qq.reader.R;
import app.jump.JumpHelper;
import app.adv.service.AdvInfo;
import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.common.entity.TextAdvBean;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.RouterHandler;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

public class BookShelfTextAd {

    private Activity mActivity;
    private View mContainer;
    private LinearLayout mRootView;
    private AutoScrollTextView mAutoScrollTextView;
    /**
     * The ad list is replaced whenever refreshData runs, and both listeners index into it by the
     * scroller's current position.
     */
    public List<AdvInfo> mAdvertisements;
    /**
     * When true, a tap opens the today-task reward page and the ad list is not touched.
     */
    private boolean isShowTodayTaskReward = false;

    public BookShelfTextAd(Activity activity) {
        mActivity = activity;
        initUI();
    }

    private void initUI() {
        LayoutInflater lif = LayoutInflater.from(mActivity);
        mContainer = lif.inflate(R.layout.view_bookshelf_text_ad,null,false);
        mRootView = mContainer.findViewById(R.id.textAdRoot);
        mAutoScrollTextView = mRootView.findViewById(R.id.auto_scroll_text);
        mAutoScrollTextView.setTextStillTime(8000);
        Log.i("AutoScrollTextView","BookShelfTextAd -> initUI -> mAutoScrollTextView.setTextStillTime");
        // The scroll distance is 48 dp converted to pixels, so it matches one row on every screen
        // density.
        mAutoScrollTextView.setAnimation(500,Utility.dip2px(48));
        // This only loads the list; the scroller gets no entries until refreshData calls setData.
        mAdvertisements = AdvertisementHandle.getInstance(mActivity.getApplicationContext()).getAdvByPostion("103688");

        mAutoScrollTextView.setOnExposureEventListener(() -> {
                    if (mAdvertisements.size() > 0) {
                        // The modulo keeps the index inside the list even after the scroller's
                        // index grows past its size. For example, current index 7 with 3 ads
                        // selects ads[1].
                        int index = mAutoScrollTextView.getCurrentIndex()%mAdvertisements.size();
                        AdvInfo adv = mAdvertisements.get(index);
                        new ExposureEvent.Builder("shelf").setDataType("column")
                                .setDataID(String.valueOf(adv.getAdvId())).build().commit();
                    }
                }
        );

        mRootView.setOnClickListener( v -> {
                if (isShowTodayTaskReward) {
                    //跳转到今日任务 -> 领取奖励
                    JumpHelper.openTodayTask(mActivity, null, "receivingaward");
                } else {
                    if (mAdvertisements != null && mAdvertisements.size() > 0) {
                        // Offline taps do nothing at all: no link is opened and no click event is
                        // recorded.
                        if (!NetUtils.isNetworkConnected()) {
                            return;
                        }

                        int index = mAutoScrollTextView.getCurrentIndex()%mAdvertisements.size();
                        AdvInfo adv = mAdvertisements.get(index);
                        // The link is opened before the click event is committed, and both use the
                        // same ad.
                        RouterHandler.excuteURL(mActivity, adv.getAdvLinkUrl());
                        new ClickEvent.Builder("shelf").setDataType("column")
                                .setDataID(String.valueOf(adv.getAdvId())).build().commit();
                    }
                }
            }
            );

    }

    public void startAutoScroll() {
        // With an empty ad list, scrolling is not started.
        if (mAdvertisements.size() > 0) {
            mAutoScrollTextView.startAutoScroll();
        }
    }

    public void resumeAutoScroll() {
        if (mAdvertisements.size() > 0) {
            mAutoScrollTextView.resumeAutoScroll();
        }
    }


    public void stopAutoScroll() {
        mAutoScrollTextView.stopAutoScroll();
    }

    public void destroyHandler() {
        mAutoScrollTextView.destroyHandler();
    }

    public View getView() {
        return mRootView;
    }

    public View getContainer() {
        return mContainer;
    }


    public void refreshData() {
        // Each AdvInfo becomes a TextAdvBean with its title and image URI, in the same order. So
        // scroller entry i and mAdvertisements[i] are the same ad, which the modulo lookups rely
        // on.
        mAdvertisements = AdvertisementHandle.getInstance(mActivity.getApplicationContext()).getAdvByPostion("103688");
        List<TextAdvBean> textAdvBeanList = new ArrayList<>();
        for(AdvInfo adv : mAdvertisements) {
            TextAdvBean textAdvBean = new TextAdvBean();
            textAdvBean.setContent(adv.getAdvTitle());
            textAdvBean.setIconUrl(adv.getImageURI());
            textAdvBeanList.add(textAdvBean);
        }

        mAutoScrollTextView.setData(textAdvBeanList);
        // Scrolling starts here even when the list came back empty, unlike startAutoScroll.
        mAutoScrollTextView.startAutoScroll();
    }

    public void setCurrentView(TextAdvBean currentAdvBean) {
        mAutoScrollTextView.setCurrentView(currentAdvBean);
    }

    /**
     * Hides the ad row and stops its scrolling.
     */
    public void hide() {
        mContainer.setVisibility(View.GONE);
        // The whole inflated container is hidden, not only the clickable root inside it.
        stopAutoScroll();
    }

    /**
     * Shows the ad row again and goes on scrolling.
     */
    public void show() {
        mContainer.setVisibility(View.VISIBLE);
        // Scrolling resumes only if there are ads; otherwise the row is shown without moving.
        resumeAutoScroll();
    }

    public void setShowTodayTaskReward(boolean isShow) {
        isShowTodayTaskReward = isShow;
    }
}
