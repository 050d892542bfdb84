/*
 * Fills the feed's top banner with ads from the ad service and shows them in a looping,
 * auto-playing pager with a dot indicator, animating each page's TopBanner while it slides.
 * updateAdvsData fetches the list and toggles a placeholder image. It calls updateData, which
 * copies the list into advAdapterList only when size or ids differ, and on a change initData
 * rebuilds the adapter and rebinds the indicator. A page-change listener, added once, gets the
 * slide direction from getSlideSize and, when scrolling goes idle, restores the current page's
 * banner. startMoving and stopMoving do nothing until initData has run.
 */
package com.qq.reader.module.feed.head;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.huawei.uxwidget.hwdotspageindicator.HwTopBannerIndicator;
import com.huawei.uxwidget.topbanner.TopBanner;
import com.qq.reader.R;
import app.adv.service.AdvInfo;
import com.qq.reader.common.define.EntityCommonConstant;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ARouterUtil;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.feed.topbanner.BannerPagerAdapter;
import com.qq.reader.module.feed.topbanner.DotsViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FeedHeadAdvHuaWei extends FeedHeadAdvBase implements ItemClickContext {
    /**
     * If the page offset jumps by more than this between two scroll callbacks, the pager has
     * wrapped the loop, and getSlideSize flips the direction.
     */
    private static final Double BANNER_OFFSET_THRESHOLD = 0.8;
    public static final double BANNER_PHONE_FACTOR = 0.622;// banner的高度根据不同屏幕大小,
    // 根据宽度算出高度,此为系数.
    private static final float SCALE = 0.5f;
    private static final int DEFAULT_DURATION = 700;
    private List<AdvInfo> advAdapterList;// 广告数据
    private float lastPositionOffset = 0;// banner轮播上次动画百分比，记录用来进行方向的判断
    private int isLeftOrRight = 0; // banner轮播，向左向右的标志，1为向右，-1为向左，0为初始状态
    private int isFirst = 0; // banner轮播，是否是onPageScrolled回调中的第一次
    /**
     * The last page reported by onPageSelected; getSlideSize compares it with the scrolled
     * position, and the idle reset restores this page.
     */
    private int currPage = 0;
    private HwTopBannerIndicator indicator = null;
    private DotsViewPager mDotsViewPager = null;
    private ImageView mDefaultImgBg;
    private BannerPagerAdapter viewPagerAdapter = null;
    private RelativeLayout relativeLayoutBanner = null;
    private List<View> viewList = new ArrayList<View>();
    /**
     * Set to true by the first non-empty fetch, even when updateData finds no change, and never
     * reset.
     */
    boolean isAdvsSet = false;
    // 是否已完成初始化
    private boolean startInit;
    // 屏幕的宽度
    private int w_screen;

    public FeedHeadAdvHuaWei(Activity activity) {
        super(activity);
        // The base constructor has already inflated rootView, so these lookups find the pager,
        // indicator, container and placeholder.
        initView(activity);
    }

    private void initView(Activity activity) {
        indicator = (HwTopBannerIndicator) rootView.findViewById(R.id.adv_feed_indicator);
        mDotsViewPager = (DotsViewPager) rootView.findViewById(R.id.adv_feed_adv);
        relativeLayoutBanner = (RelativeLayout) rootView.findViewById(R.id.adv_pager_container);
        mDefaultImgBg = (ImageView) rootView.findViewById(R.id.default_img_bg);
        advAdapterList = new ArrayList<AdvInfo>();
        // 设置banner初始高度
        if (relativeLayoutBanner != null)
        {
            w_screen = activity.getResources().getDisplayMetrics().widthPixels;
            android.view.ViewGroup.LayoutParams localLayoutParams = relativeLayoutBanner.getLayoutParams();
            // Rounds to the nearest pixel: a width of 1080 gives 1080 * 0.622 + 0.5 = 672.26,
            // stored as 672.
            localLayoutParams.height = (int) (w_screen * BANNER_PHONE_FACTOR + 0.5);
            relativeLayoutBanner.setLayoutParams(localLayoutParams);
        }
    }

    /**
     * Runs after every changed update and builds a new adapter over advAdapterList, then jumps to
     * page 0 without animation. The pager object itself stays the same, so startInit keeps it at
     * one page-change listener however often this runs.
     */
    private void initData() {
        viewPagerAdapter = new BannerPagerAdapter(mActivity, advAdapterList, FeedHeadAdvHuaWei.this);
        mDotsViewPager.setAdapter(viewPagerAdapter);
        indicator.setIsNeedChangeViewPagerScrollDuration(true);
        indicator.setViewPager(mDotsViewPager, getBannerSize());
        mDotsViewPager.setCurrentItem(0, false);
        indicator.setIsRecycle(true);
        indicator.setScrollDuration(DEFAULT_DURATION);
        if (!startInit) {
            mDotsViewPager.addOnPageChangeListener(new BannerPageChangeListener());
        }
        startInit = true;
    }

    public boolean isAdvsSet() {
        return isAdvsSet;
    }

    @Override
    public boolean updateAdvsData() {
        // A null or empty result shows the placeholder and returns false, and leaves the old list
        // and isAdvsSet as they were.
        List<AdvInfo> advs = ARouterUtil.getAdvService().getAdvs("103747");
        if (advs != null && advs.size() != 0) {
            if (null != mDefaultImgBg) {
                mDefaultImgBg.setVisibility(View.GONE);
            }
            RDM.stat("event_XJ004", null);
            // Only a changed list rebuilds the pager; an unchanged list still marks the ads as set
            // and returns false.
            boolean r = updateData(advs);
            if (r) {
                initData();
                // Auto-play starts here only for first-install, upgrade or reinstall users; for
                // everyone else it waits for startMoving.
                if (EntityCommonConstant.IS_FIRST_INSTALL_USER || EntityCommonConstant.IS_UPGRADE_USER
                        || EntityCommonConstant.IS_REINSTALL_USER) {
                    setHwTopScroll();
                }
            }
            isAdvsSet = true;
            return r;
        } else {
            if (null != mDefaultImgBg) {
                mDefaultImgBg.setVisibility(View.VISIBLE);
            }
            return false;
        }
    }

    /**
     * Uses reflection to set the indicator's private boolean field w to true. Any reflection
     * failure is printed, and auto-play still starts afterwards.
     */
    private void setHwTopScroll() {
        try {
            Class clazz = Class.forName("com.huawei.uxwidget.hwdotspageindicator.HwTopBannerIndicator");
            Field wFm = clazz.getDeclaredField("w");
            wFm.setAccessible(true);
            wFm.set(indicator, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        indicator.startAutoPlay();
    }

    /**
     * startInit guards both methods, so auto-play is not touched before initData has bound the
     * indicator to the pager.
     */
    public void startMoving() {
        if (startInit && indicator != null) {
            indicator.startAutoPlay();
        }
    }

    @Override
    public void stopMoving() {
        if (startInit && indicator != null) {
            indicator.stopAutoPlay();
        }
    }

    /**
     * 
     * 更新广告数据 返回值：boolean: true:数据源有变化 false:数据源没有变化
     */
    public boolean updateData(List<AdvInfo> advsList) {
        // Compares the size first, then the ids index by index, and the first mismatch replaces
        // the whole list. Example: old ids [1, 2] and new [1, 3] have the same size, index 1
        // differs, so the list is replaced and true is returned. The same ids in the same order
        // return false and keep the old AdvInfo objects. advsList must not be null; updateAdvsData
        // checks that before calling.
        if (advAdapterList == null)
        {
            advAdapterList = new ArrayList<AdvInfo>();
        }
        if (advAdapterList.size() != advsList.size())
        {
            advAdapterList.clear();
            advAdapterList.addAll(advsList);
            return true;
        } else
        {
            for (int i = 0; i < advAdapterList.size(); i++)
            {
                if (advAdapterList.get(i).getAdvId() != advsList.get(i).getAdvId())
                {
                    advAdapterList.clear();
                    advAdapterList.addAll(advsList);
                    return true;
                }
            }
        }
        return false;
    }

    public ViewGroup getFrameView() {
        return (ViewGroup) rootframeView;
    }

    /**
     * Unlike the base, this reads the frame view's real visibility.
     */
    public boolean isHeaderVisiable() {
        return rootframeView.getVisibility() == View.VISIBLE;
    }

    /**
     * Forwards pager callbacks. Scrolling animates the banners at positions i and i+1 in the
     * chosen direction, selection records currPage, and going idle clears the direction state.
     */
    private class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // An offset of 0 means the page is at rest, so no animation runs. A direction of 0,
            // possible before any direction is set, also animates nothing.
            if (v != 0) {
                int slideDirection = getSlideSize(i, v);// 获取轮播滑动方向
                if (slideDirection == -1) {// 向左移动
                    TopBanner topBanner = getBannerInViewList(i + 1);
                    if (topBanner != null) {
                        topBanner.setLeftView2(i, v, i1);
                    }
                    topBanner = getBannerInViewList(i);
                    if (topBanner != null) {
                        topBanner.setLeftView1(i, v, i1);
                    }
                } else if (slideDirection == 1) {// 向右移动
                    TopBanner topBanner = getBannerInViewList(i + 1);
                    if (topBanner != null) {
                        topBanner.setRightView2(i, v, i1);
                    }
                    topBanner = getBannerInViewList(i);
                    if (topBanner != null) {
                        topBanner.setRightView1(i, v, i1);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int i) {
            onPageSelectedInit(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            onScrollStateChanged(i);
        }
    }

    private int getBannerSize() {
        if (advAdapterList != null) {
            return advAdapterList.size();
        }
        return 0;
    }

    /**
     * 根据位置查找对应页面中的TopBanner
     */
    public TopBanner getBannerInViewList(int position) {
        // Finds the page whose tag is an Integer equal to position and returns its hwtopbanner
        // child. It returns null when there is no adapter, no page carries that tag, or the tags
        // are not Integers.
        TopBanner findItem = null;
        if (viewPagerAdapter != null) {
            List<View> viewList = viewPagerAdapter.getViewList();
            if (viewList != null && viewList.size() > 0) {
                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i) != null) {
                        Object tag = viewList.get(i).getTag();
                        if (tag instanceof Integer) {
                            int item_pos = (int) tag;
                            if (position == item_pos) {
                                findItem = (TopBanner) viewList.get(i).findViewById(R.id.hwtopbanner);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return findItem;
    }

    /**
     * 滑动banner时动画的第一次初始化
     */
    private void onPageSelectedInit(int i) {
        this.currPage = i;
    }

    /**
     * 滑动结束后，恢复banner的形状为初始状态
     */
    private void onScrollStateChanged(int i) {
        // 0 is ViewPager.SCROLL_STATE_IDLE. Clearing isFirst and isLeftOrRight makes the next
        // gesture choose its direction afresh.
        if (i == 0) {
            isFirst = 0;
            isLeftOrRight = 0;
            backInitialPosition(currPage);
        }
    }

    private void backInitialPosition(int childPosition) {
        TopBanner topBanner = getBannerInViewList(childPosition);
        if (topBanner != null) { // 恢复初始位置
            topBanner.setInitialPosition();
        }
    }

    /**
     * 根据上次的位移量和本次位移量的值，算出轮播滑动方向
     */
    private int getSlideSize(int i, float v) {
        // On the first callback of a gesture, a selected page ahead of i means moving right (1),
        // and an equal one means moving left (-1). Auto-play forces -1, and when currPage is below
        // i the old value stays. Later callbacks flip the direction on a loop wrap. Example:
        // direction 1, last offset 0.95, new offset 0.05 gives 0.05 - 0.95 = -0.9, below -0.8, so
        // the result is -1.
        if (isFirst == 0) { // 设置滑动的方向
            if (currPage > i) {
                isLeftOrRight = 1;
            } else if (currPage == i) {
                isLeftOrRight = -1;
            }
            if (null != indicator && indicator.isAutoPlay()) {// 定时滚动的方式
                isLeftOrRight = -1;
            }
            isFirst = 1; // isFirst只初始化一次
        } else { // 可以处理无限循环时，头跟尾相接处的动画变化
            if (isLeftOrRight == 1 && v - lastPositionOffset < -BANNER_OFFSET_THRESHOLD) {
                isLeftOrRight = -1;
                // 说明圆点从向右移动的过程中，跳到向左移动的状态了
                lastPositionOffset = v;
                return isLeftOrRight;
            } else if (isLeftOrRight == -1 && v - lastPositionOffset > BANNER_OFFSET_THRESHOLD) {
                isLeftOrRight = 1;
            }
        }
        lastPositionOffset = v;
        return isLeftOrRight;
    }
}
