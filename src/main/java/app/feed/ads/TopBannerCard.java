/*
 * Drives the carousel at the top of the feed. loadBanner fetches the ads and toggles the
 * placeholder image. When updateBanners finds a new list, setupBannerPager rebuilds the pager
 * adapter and indicator, and autoplay starts for new, upgraded or reinstalled users. During a
 * drag, PageChangeListener asks computeScrollDirection which way the pages move and passes the
 * offset to the TopBanner of the current and next page. When scrolling goes idle, currentPage,
 * lastOffset, scrollDirection and directionSet, shared by these callbacks, are reset as needed and
 * the current banner is put back in place.
 */
package app.feed.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.adv.service.AdvInfo;
import app.facade.click.ItemClickContext;

import com.huawei.uxwidget.hwdotspageindicator.HwTopBannerIndicator;
import com.huawei.uxwidget.topbanner.TopBanner;
import com.qq.reader.common.define.EntityCommonConstant;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.module.feed.topbanner.BannerPagerAdapter;
import com.qq.reader.module.feed.topbanner.DotsViewPager;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TopBannerCard extends AdCard implements ItemClickContext {
    public int screenWidth;

    // 头卡数据
    public List<AdvInfo> advItems;

    // 头卡轮播白点指示器
    public HwTopBannerIndicator indicator = null;

    //头卡viewpaager
    public DotsViewPager viewPager = null;

    // 头部轮播器适配器
    public BannerPagerAdapter pagerAdapter = null;

    public PageChangeListener pageChangeListener = null;

    // 头卡父View
    public RelativeLayout container = null;

    //控制viewpager滑动方向
    public float lastOffset = 0;

    /**
     * Holds 1 or -1 once chosen for the current drag, and 0 after the pager goes idle.
     */
    public int scrollDirection = 0;

    /**
     * Stays 0 until the first scroll callback of a drag fixes scrollDirection, then stays 1 until
     * the pager goes idle.
     */
    public int directionSet = 0;

    public int currentPage = 0;

    /**
     * The largest offset jump between two callbacks that still counts as the same direction; a
     * larger jump flips it.
     */
    public final static Double SCROLL_THRESHOLD = 0.8;

    /**
     * Set once setupBannerPager has wired up the indicator; until then startAutoPlay and
     * stopAutoPlay do nothing.
     */
    public boolean isPagerReady;

    public ImageView placeholderImage;

    /**
     * Becomes true after the first loadBanner that gets a non-empty list; an empty result leaves
     * it false.
     */
    public boolean dataLoaded = false;//首次加载的boolean值

    public TopBannerCard(Activity activity) {
        super(activity);
        advItems = new ArrayList<AdvInfo>();
        dataLoaded = false;
        // Uses rootView, which the AdCard constructor has already inflated.
        initViews(activity);
    }



    /**
     * 广告卡片是否数据已经加载
     */
    @Override
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    @Override
    public boolean isVisible() {
        // Visibility is read from contentView, which AdCard.inflateView looks up by id.
        return contentView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void startAutoPlay() {
        if (isPagerReady && indicator != null) {
            indicator.startAutoPlay();
        }
    }

    @Override
    public void stopAutoPlay() {
        if (isPagerReady && indicator != null) {
            indicator.stopAutoPlay();
        }
    }

    /**
     * 加载头卡的广告数据
     *
     * @return 广告数据是否有更新
     */
    @Override
    public boolean loadBanner() {
        List<AdvInfo> adItems = ARouterUtil.getAdvService().getAdvList("103747");
        // With no ads, the placeholder is shown and the method returns early, leaving dataLoaded
        // and the current pager unchanged.
        if (adItems == null || adItems.size() == 0) {
            if (placeholderImage != null) {
                placeholderImage.setVisibility(View.VISIBLE);
            }
            return false;
        } else {
            if (placeholderImage != null) {
                placeholderImage.setVisibility(View.GONE);
            }
        }
        RDM.stat("event_XJ004", null);
        boolean updated = updateBanners(adItems);
        if (updated) {
            // The pager is rebuilt only when the id list changed, so a reload with the same ads
            // keeps the current page and autoplay state.
            setupBannerPager();
            if (EntityCommonConstant.IS_FIRST_INSTALL_USER || EntityCommonConstant.IS_UPGRADE_USER || EntityCommonConstant.IS_REINSTALL_USER) {
                // 新安装、升级或重装的用户自动轮播广告位，否则只展示广告位之间的滑动效果
                enableAutoPlay();
            }
        }
        dataLoaded = true;
        return updated;
    }

    /**
     * 获取头部广告数量
     */
    public final int getBannerCount() {
        /**
         * 没有广告数据时返回0
         */
        return advItems != null ? advItems.size() : 0;
    }

    /**
     * 设置头部viewPager
     */
    public final void setupBannerPager() {
        // Every rebuild makes a new adapter from advItems and tells the indicator the ad count for
        // its dots.
        pagerAdapter = new BannerPagerAdapter(activity, advItems,this);
        viewPager.setAdapter(pagerAdapter);
        indicator.setIsNeedChangeViewPagerScrollDuration(true);
        indicator.setViewPager(viewPager, (getBannerCount()));
        viewPager.setCurrentItem(0, false);
        indicator.setIsRecycle(true);
        indicator.setScrollDuration(700);
        // The listener is added only once, so rebuilding the pager does not stack duplicate scroll
        // callbacks.
        if (pageChangeListener == null) {
            pageChangeListener = new PageChangeListener();
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        isPagerReady = true;
    }

    public final void enableAutoPlay(){
        try {
            // Sets a private field of the indicator by reflection before starting autoplay; any
            // failure is only logged, and startAutoPlay still runs.
            Class<?> indicatorClass = Class.forName("com.huawei.uxwidget.hwdotspageindicator.HwTopBannerIndicator");
            Field varField = indicatorClass.getDeclaredField("w");
            varField.setAccessible(true);
            varField.set(indicator, true);
        }
        catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        indicator.startAutoPlay();
    }

    /**
     * 当前要绘制的Banner先确定是哪个Item
     *
     * @param position 页面位置
     * @return 该位置的Banner，没有时为null
     */
    public TopBanner findBannerView(int position) {
        TopBanner banner = null;
        BannerPagerAdapter adapter = pagerAdapter;
        // Scans the adapter's views for the one whose Integer tag equals the page position and
        // returns the TopBanner inside it; no adapter, no views or no match gives null.
        if (adapter != null) {
            List<View> itemViews = adapter.getViews();
            if (itemViews != null && itemViews.size() > 0) {
                for (int i = 0; i < itemViews.size(); i++) {
                    if (itemViews.get(i) != null) {
                        if (itemViews.get(i).getTag() instanceof Integer) {
                            int p = ((Integer) itemViews.get(i).getTag()).intValue();
                            if (position == p) {
                                banner = (TopBanner) itemViews.get(i).findViewById(R.id.category_topbanner_banner);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return banner;
    }




    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            onScrollIdle(state);
        }

        /**
         * 滑动时回调
         *
         * @param position             页面位置
         * @param positionOffset       页面偏移量
         * @param positionOffsetPixels 偏移量像素
         */
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            /**
             * 偏移为0时不处理，否则按滑动方向更新当前页和下一页的Banner
             */
            if (positionOffset == 0) {return;}
            // 跟随SCROLL的滑动方向来设置
            int direct1 = computeScrollDirection(position, positionOffset);
            // A result of 1 calls the setRight methods and -1 the setLeft methods, on the page at
            // position and on the page after it; 0 changes neither banner.
            if (direct1 == 1) {
                TopBanner bV2 = findBannerView(position + 1);
                if (bV2 != null) {
                    bV2.setRightView2(position, positionOffset, positionOffsetPixels);
                }
                TopBanner bV = findBannerView(position);
                if (bV != null) {
                    bV.setRightView1(position, positionOffset, positionOffsetPixels);
                }
            } else if (direct1 == -1) {
                TopBanner bV2 = findBannerView(position + 1);
                if (bV2 != null) {
                    bV2.setLeftView2(position, positionOffset, positionOffsetPixels);
                }
                TopBanner bV = findBannerView(position);
                if (bV != null) {
                    bV.setLeftView1(position, positionOffset, positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            setCurrentPage(position);
        }
    }

    /**
     * 记录当前选中的页面
     *
     * @param position 页面位置
     */
    public final void setCurrentPage(int position) {
        currentPage = position;
    }

    /**
     * 无滑动时位置归位
     */
    public final void onScrollIdle(int state) {
        // State 0 is ViewPager's idle state; clearing directionSet makes the next drag choose its
        // direction again, and the selected page's banner is reset.
        if (state == 0) {
            directionSet = 0;
            scrollDirection = 0;
            resetBannerPosition(currentPage);
        }
    }

    /**
     * initView
     */
    public final void initViews(Activity activity) {
        indicator = rootView.findViewById(R.id.indicator_top_banner);
        viewPager = (DotsViewPager) rootView.findViewById(R.id.top_banner_vp);
        container = (RelativeLayout) rootView.findViewById(R.id.container);
        placeholderImage = (ImageView) rootView.findViewById(R.id.top_banner_placeholder_img);
        advItems = new ArrayList<AdvInfo>();
        if (container != null) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            double heightRatio = 0.622;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // The height is the screen width times 0.622, rounded: a 1080-pixel-wide screen gives
            // 1080 * 0.622 + 0.5 = 672.26, so 672 pixels.
            layoutParams.height = (int) (screenWidth * heightRatio + 0.5);
            container.setLayoutParams(layoutParams);
        }
    }

    /**
     * 根据offset和position判断向左或者右滑动
     *
     * @return -1 向左滑动  1 向右滑动  0 未确定
     */
    public final int computeScrollDirection(int position, float positionOffset) {
        // The first callback of a drag chooses the direction: currentPage above position gives 1,
        // equal gives -1, and any other case keeps the previous value, which is 0 after idle.
        // While the indicator is autoplaying, -1 is forced.
        if (directionSet == 0) {
            if(currentPage > position){
                scrollDirection = 1;
            } else if(currentPage == position){
                scrollDirection = -1;

            }
            if (indicator != null &&indicator.isAutoPlay()) {
                scrollDirection = -1;
            }
            directionSet = 1;
        } else {
            // Later callbacks flip the direction on a jump larger than SCROLL_THRESHOLD. With
            // direction 1, lastOffset 0.95 followed by offset 0.1 differs by -0.85 and gives -1;
            // with -1, a rise from 0.05 to 0.9 gives 1.
            if (scrollDirection == 1) {
                if (positionOffset - lastOffset < -SCROLL_THRESHOLD) {
                    //偏移突变视为误判断，反转方向
                    scrollDirection = -1;
                    lastOffset = positionOffset;
                    return scrollDirection;
                }
            } else if (scrollDirection == -1) {
                if (positionOffset - lastOffset > SCROLL_THRESHOLD) {
                    //偏移突变视为误判断，反转方向
                    scrollDirection = 1;
                }
            }
        }
        lastOffset = positionOffset;
        return scrollDirection;
    }

    /**
     * 根据新数据更新显示
     */
    public boolean updateBanners(List<AdvInfo> adItems) {
        // Replaces advItems with the new list when the sizes differ or any ad id differs at the
        // same index; for example, old ids [A, B] and new [A, C] copy in the new list and return
        // true, while equal lists return false. adItems must not be null, which loadBanner checks
        // before calling.
        if (advItems == null) {
            advItems = new ArrayList<AdvInfo>();
        }
        boolean updated = false;
        if (advItems.size() != adItems.size()) {
            advItems.clear();
            advItems.addAll(adItems);
            updated = true;
        } else {
            for (int i = 0; i < advItems.size(); ++i) {
                if (advItems.get(i).getAdvId() != adItems.get(i).getAdvId()) {
                    advItems.clear();
                    advItems.addAll(adItems);
                    updated = true;
                    break;
                }
            }
        }
        return updated;
    }

    /**
     * 重置Banner位置
     *
     * @param position 页面位置
     */
    public final void resetBannerPosition(int position) {
        TopBanner banner = findBannerView(position);
        if (banner != null) {
            banner.setInitialPosition();
        }
    }
}
