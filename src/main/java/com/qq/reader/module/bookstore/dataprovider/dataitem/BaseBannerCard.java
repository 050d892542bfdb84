/*
 * Shows a looping bookstore banner carousel built on a ViewPager and a paged indicator. setData
 * converts the card's elements into banner beans. bindView then sizes the pager container and
 * installs a fresh adapter and page-change listener, and it adds a lifecycle observer that pauses
 * and resumes auto-play. The adapter reports an effectively endless page count and maps each raw
 * pager position onto an item by modulo, so paging wraps around. During a drag, computeDirection
 * keeps shared state in scrollDirection, offsetInitialized, lastOffset and currentPosition across
 * scroll callbacks and forwards offsets to the TopBanner pages on both sides; the idle state
 * clears that state. Page selection reports exposure statistics, and clicks open the item's qurl
 * and report a click.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import androidx.viewpager.widget.PagerAdapter;
import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import app.jump.JumpUtils;
import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreStatUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.huawei.uxwidget.hwdotspageindicator.HwTopBannerIndicator;
import com.huawei.uxwidget.topbanner.TopBanner;
import com.qq.reader.adv.ExtJson;
import com.qq.reader.bookstore.R;
import com.qq.reader.common.define.EntityCommonConstant;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.feed.topbanner.DotsViewPager;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BaseBannerCard extends BaseDataItem<DataItemBean> {

    /**
     * Drag direction for the current gesture: 0 until computeDirection sets 1 or -1, and cleared
     * back to 0 by handleScrollState when the pager goes idle.
     */
    public int scrollDirection;
    /**
     * 0 means the next computeDirection call is the first of a drag and picks the direction from
     * positions; 1 means later calls only look for offset jumps.
     */
    public int offsetInitialized = 0;
    /**
     * Minimum change of positionOffset between two scroll callbacks that flips scrollDirection;
     * for example, 0.9 followed by 0.05 is a change of -0.85, which passes -0.8.
     */
    public static final Double scrollThreshold = 0.8;
    /**
     * Screen width in pixels, captured in bindViews and used to derive the container height.
     */
    public int screenWidth;
    /**
     * Filled by setData and null before it; bindView refuses to bind while it is null or empty.
     */
    public List<BannerDataItemElementBean> bannerItems;
    /**
     * Becomes true once setupPager has attached an adapter; resumeAutoPlay and pauseAutoPlay do
     * nothing until then.
     */
    public boolean adapterReady;

    public BaseBannerCard(boolean noMargin) {
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_card_small_banner;
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }

        BaseViewHolder holder = holderRef.get();
        if (bannerItems == null || bannerItems.size()<=0) {
            return false;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        bindViews(activity, holder);
        if (activity instanceof LifecycleOwner) {
            if (lifecycleObserver == null) {
                // Pauses on ON_PAUSE but resumes on ON_RESUME only for first-install, upgrade or
                // reinstall users, the same condition showBanner uses to start auto-play in the
                // first place.
                lifecycleObserver = (lifecycleOwner, event) -> {
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        pauseAutoPlay();
                    }
                    if (event == Lifecycle.Event.ON_RESUME && (EntityCommonConstant.IS_FIRST_INSTALL_USER || EntityCommonConstant.IS_UPGRADE_USER || EntityCommonConstant.IS_REINSTALL_USER)) {
                        resumeAutoPlay();
                    }
                };
            }
            ((LifecycleOwner) activity).getLifecycle().addObserver(lifecycleObserver);
        }
        return true;
    }

    /**
     * Looks up the card's views from the holder, sets the container height from the aspect ratio,
     * then shows the banner.
     */
    public final void bindViews(Activity activity, BaseViewHolder holder) {

        indicator = (HwTopBannerIndicator) holder.getView(R.id.adv_feed_indicator);
        viewPager = (DotsViewPager) holder.getView(R.id.adv_feed_adv);
        pagerContainer = (RelativeLayout) holder.getView(R.id.adv_pager_container);
        defaultImage = (ImageView) holder.getView(R.id.default_img_bg);

        if (null != pagerContainer) {
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = pagerContainer.getLayoutParams();
            // Height is the aspect ratio times the screen width, truncated; for example, 0.43 ×
            // 1080 px = 464.4, giving 464 px.
            params.height = (int) (0.0D + getAspectRatio() * screenWidth);
            pagerContainer.setLayoutParams(params);
        }
        showBanner(activity);
    }

    public void showBanner(Activity activity) {
        // With nothing to show, only the placeholder image is made visible; no pager, listener or
        // statistic is set up.
        if (bannerItems == null || bannerItems.size() == 0) {
            if (defaultImage != null) {
                defaultImage.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (defaultImage != null) {
            defaultImage.setVisibility(View.GONE);
        }
        // Reported only on the non-empty path, once per showBanner call.
        RDM.stat("event_XJ004", null);
        setupPager(activity);
        if (EntityCommonConstant.IS_FIRST_INSTALL_USER || EntityCommonConstant.IS_UPGRADE_USER || EntityCommonConstant.IS_REINSTALL_USER) {
            enableAutoPlay();
        }
    }

    /**
     * Returns 0 when bannerItems is null; the modulo steps that divide by it rely on the emptiness
     * checks in bindView and showBanner having run first.
     */
    public final int countItems() {
        return bannerItems != null ? bannerItems.size() : 0;
    }

    public final void setupPager(Activity activity) {
        // A new adapter is built on every call, so pages from a previous bind are not reused.
        adapter = new BannerPagerAdapter2(activity, bannerItems);
        viewPager.setAdapter(adapter);
        indicator.setIsNeedChangeViewPagerScrollDuration(true);
        indicator.setViewPager(viewPager, countItems());
        // Jumps to page 0 without animation, so a rebind always starts from the first item.
        viewPager.setCurrentItem(0, false);
        indicator.setIsRecycle(true);
        indicator.setScrollDuration(700);
        // The previous listener is kept as a view tag under the pager's own id; removing it before
        // adding a new one keeps a rebind from firing each callback twice.
        Object oldListener = viewPager.getTag(R.id.adv_feed_adv);
        if (oldListener instanceof PageChangeListener) {
            viewPager.removeOnPageChangeListener((PageChangeListener) oldListener);
        }
        PageChangeListener pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setTag(R.id.adv_feed_adv, pageChangeListener);
        adapterReady = true;
    }

    public final void enableAutoPlay() {
        // Any failure in the reflective step, such as the field being absent, is only logged, and
        // auto-play still starts afterwards.
        try {// 通过反射将指示器的私有字段 "w" 置为 true，再开始自动播放
            Class<?> indicatorClass = Class.forName("com.huawei.uxwidget.hwdotspageindicator.HwTopBannerIndicator");
            Field field = indicatorClass.getDeclaredField("w");
            field.setAccessible(true);
            field.set(indicator, true);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        indicator.startAutoPlay();
    }

    public void resumeAutoPlay() {
        // Ignored before setupPager has run or while the indicator is not bound, so early
        // lifecycle events are harmless.
        if (adapterReady && indicator != null) {
            indicator.startAutoPlay();
        }
    }

    public void pauseAutoPlay() {
        // Same guard as resumeAutoPlay: nothing is stopped until the pager has been set up.
        if (adapterReady && indicator != null) {
            indicator.stopAutoPlay();
        }
    }

    /**
     * Forwards ViewPager callbacks to the enclosing card through its static helpers and drives the
     * TopBanner scroll effects, the selected position and the exposure statistics.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Only the idle state matters; handleScrollState ignores the dragging and settling
            // states.
            onScrollStateChanged(BaseBannerCard.this, state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset of exactly 0 means the pager rests on a page, so no direction is computed
            // and no view is moved.
            if (positionOffset != 0) {
                // ViewPager reports position as the page on the left with position + 1 partly
                // visible to its right; -1 drives the left-hand effects and 1 the right-hand ones
                // on both pages, and 0 does nothing.
                int direction = computeDirectionOf(BaseBannerCard.this, position, positionOffset);
                if (direction == -1) {
                    TopBanner bannerView2 = getBannerViewAt(position + 1);
                    if (bannerView2 != null) {
                        bannerView2.setLeftView2(position, positionOffset, positionOffsetPixels);
                    }
                    TopBanner bannerView1 = getBannerViewAt(position);
                    if (bannerView1 != null) {
                        bannerView1.setLeftView1(position, positionOffset, positionOffsetPixels);
                    }
                } else if (direction == 1) {
                    TopBanner bannerView2 = getBannerViewAt(position + 1);
                    if (bannerView2 != null) {
                        bannerView2.setRightView2(position, positionOffset, positionOffsetPixels);
                    }
                    TopBanner bannerView1 = getBannerViewAt(position);
                    if (bannerView1 != null) {
                        bannerView1.setRightView1(position, positionOffset, positionOffsetPixels);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectPage(BaseBannerCard.this, position);
            // Maps the endless pager position onto an item index; for example, position 7 with 3
            // items gives index 1.
            int currentPosition = position % countItemsOf(BaseBannerCard.this);
            if (getBannerItems(BaseBannerCard.this) != null && getBannerItems(BaseBannerCard.this).size() > currentPosition) {
                DataItemElement item = (DataItemElement) getBannerItems(BaseBannerCard.this).get(currentPosition);
                // Exposure is reported only when the card is visible to the user and the pager's
                // window is visible, so pages selected off-screen are not counted.
                if (isCardVisible(BaseBannerCard.this)) {
                    if ((getViewPager(BaseBannerCard.this).getWindowVisibility() == View.VISIBLE)) {
                        BookstoreStatUtils.reportExposureAt("J_032", BaseBannerCard.this, "aid", String.valueOf(item.getId()), currentPosition);
                    }
                }
            }
        }
    }

    /**
     * Static pass-through used by the inner listener; it only calls the card's instance method.
     */
    public static int computeDirectionOf(BaseBannerCard card, int position, float offset) {
        return card.computeDirection(position, offset);
    }

    /**
     * Returns the card's own list, not a copy.
     */
    public static List getBannerItems(BaseBannerCard card) {
        return card.bannerItems;
    }

    /**
     * Reads the visibleToUser flag inherited from the base data item.
     */
    public static boolean isCardVisible(BaseBannerCard card) {
        return card.visibleToUser;
    }

    public static DotsViewPager getViewPager(BaseBannerCard card) {
        return card.viewPager;
    }

    /**
     * Records the raw pager position, not the item index.
     */
    public static void selectPage(BaseBannerCard card, int position) {
        card.setCurrentPosition(position);
    }

    public static int countItemsOf(BaseBannerCard card) {
        return card.countItems();
    }

    /**
     * 获取当前的View对象
     *
     * @param position  在ViewPager里面的下标
     * @return TopBanner对象
     */
    public TopBanner getBannerViewAt(int position) {
        // Searches only the pages the adapter currently has attached, comparing the raw position
        // stored as each view's tag. It returns null when the adapter is not built yet or that
        // page has already been destroyed.
        if (adapter != null) {
            List<View> viewList = adapter.getActiveViews();
            if (viewList != null && viewList.size() > 0) {
                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i) != null && viewList.get(i).getTag() instanceof Integer) {
                        int pos = (int) viewList.get(i).getTag();
                        if (position == pos) {
                            return viewList.get(i).findViewById(R.id.hwtopbanner);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The stored value is compared with scroll positions in computeDirection and used to reset
     * that page when scrolling goes idle.
     */
    public final void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public static void onScrollStateChanged(BaseBannerCard card, int scrollState) {
        // Static pass-through used by the inner listener.
        card.handleScrollState(scrollState);
    }

    public final void handleScrollState(int scrollState) {
        // Clearing both flags makes the next drag choose its direction afresh from positions
        // instead of carrying over the last one.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            offsetInitialized = 0;
            scrollDirection = 0;
            resetBannerPosition(currentPosition);
        }
    }

    /**
     * 重置上一个界面的ImageView的位置
     *
     * @param position 在ViewPager里面的下标
     */
    public final void resetBannerPosition(int position) {
        // Does nothing when the selected page is no longer attached to the pager.
        TopBanner banner = getBannerViewAt(position);
        if (banner != null) {
            banner.setInitialPosition();
        }
    }

    /**
     * 用来判断，在libhwtopbanner包中，左右手势的滑动方向,以手势值为基准
     *
     * @param position          在ViewPager里面的下标
     * @param positionOffset    位移偏移程度
     * @return                  方向
     */
    public final int computeDirection(int position, float positionOffset) {
        // First callback of a drag: a selected page after the reported left page means the user is
        // pulling back toward the previous page (1), and an equal position means moving toward the
        // next page (-1). If currentPosition is smaller, the earlier value is kept, which is 0
        // after an idle reset. While auto-play is active the direction is forced to -1.
        if (offsetInitialized == 0) {
            if (currentPosition > position) {
                scrollDirection = 1;
            } else if (currentPosition == position) {
                scrollDirection = -1;
            }
            if (indicator != null) {
                if (indicator.isAutoPlay()) {
                    scrollDirection = -1;
                }
            }
            offsetInitialized = 1;
        } else {
            // Later callbacks flip the direction only on a jump larger than the threshold. For
            // example, direction 1 with lastOffset 0.9 and a new offset of 0.05 gives -0.85 and
            // returns -1. The early return stores lastOffset just as the shared tail does.
            if (scrollDirection == 1 && (positionOffset - lastOffset < -scrollThreshold)) {
                scrollDirection = -1;
                lastOffset = positionOffset;
                return scrollDirection;
            } else if (scrollDirection == -1 && positionOffset - lastOffset > scrollThreshold) {
                scrollDirection = 1;
            }
        }
        lastOffset = positionOffset;
        return scrollDirection;
    }

    /**
     * Ratio of container height to screen width; subclasses can override it to change the banner
     * height.
     */
    public double getAspectRatio() {
        return 0.43;
    }

    /**
     * Adapter that reports Integer.MAX_VALUE pages and binds each page from items[position %
     * size]. Detached views go into recycledViews and are reused by instantiateItem, while views
     * tracks the attached pages that getBannerViewAt searches.
     */
    public class BannerPagerAdapter2 extends PagerAdapter {
        // 当前已添加到ViewPager中的页面
        public List<View> views = new ArrayList<>();
        public Activity activity;
        public List<BannerDataItemElementBean> items;
        /**
         * Read once when the adapter is created; it selects which set of background drawables
         * bindBanner uses.
         */
        public int userGender = CommonConfig.getWebUserLike();
        /**
         * Per-qurl count of how many times a page for that URL has been bound, incremented in
         * bindBanner.
         */
        public Map<String, Integer> exposureCounts = new HashMap<>();
        public LinkedList<View> recycledViews = null;

        public BannerPagerAdapter2(Activity activity, List<BannerDataItemElementBean> items) {
            this.activity = activity;
            this.items = items;
            recycledViews = new LinkedList<>();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own View, as returned by instantiateItem.
            return view == object;
        }

        public List<View> getActiveViews() {
            return views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (container == null) {
                return;
            }
            View view = (View) object;
            container.removeView(view);
            views.remove(view);
            recycledViews.add(view);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A negative position yields null and adds nothing to the container.
            if (position < 0) {
                return null;
            }

            View view = null;
            // Reuses the oldest recycled view when one exists and inflates a new page with the
            // application context only when the pool is empty.
            if (recycledViews.size() == 0) {
                view = View.inflate(
                        BaseApplication.getInstance().getApplicationContext(),
                        R.layout.banfragment, null);
                if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                }
            } else {
                view = recycledViews.removeFirst();
            }

            // Without a container the view is returned untagged and unbound.
            if (container == null || view == null) {
                return view;
            }
            // The raw position tag lets getBannerViewAt find the page, and it lets the image
            // callbacks detect that a recycled view now shows another position.
            view.setTag(position);
            container.addView(view);
            views.add(view);
            bindBanner(view, position);
            return view;
        }

        /**
         * Clears every image and text first, because a recycled view still holds the previous
         * page's content. It then picks a background, fills the banner from the ExtJson settings
         * when present and from the item's image list otherwise, and sets the click handler.
         */
        public final void bindBanner(View view, int position) {
            if (view == null) {
                return;
            }
            if (items == null) {
                return;
            }
            // 获取当前View中的TopBanner控件
            final TopBanner banner = view.findViewById(R.id.hwtopbanner);
            if (banner == null) {
                return;
            }
            // items must be non-empty here, since the modulo divides by their count; for example,
            // position 5 with 2 items binds items[1].
            final BannerDataItemElementBean bean = items.get(position % getItemCount());
            // Only positions up to the item count are counted; for example, with 3 items,
            // positions 0 to 3 increase the count.
            if (position <= getItemCount()) {
                String url = bean.getQurl();
                int count = 0;
                if (exposureCounts.get(url) != null) {
                    count = exposureCounts.get(url);
                }
                exposureCounts.put(bean.getQurl(), ++count);
            }
            int tempResId = 0;
            // Gender values 1 and 2 get their own drawable sets, and any other value falls back to
            // the third set. Within a set, even positions use the _1 variant and odd positions use
            // the _2 variant.
            switch (userGender) {
                case 1: {
                    if (position % 2 == 0) {
                        tempResId = R.drawable.feed_adv_bg_male_1;
                    } else {
                        tempResId = R.drawable.feed_adv_bg_male_2;
                    }
                    break;
                }
                case 2: {
                    if (position % 2 == 0) {
                        tempResId = R.drawable.feed_adv_bg_female_1;
                    } else {
                        tempResId = R.drawable.feed_adv_bg_female_2;
                    }
                    break;
                }
                default: {
                    if (position % 2 == 0) {
                        tempResId = R.drawable.feed_adv_bg_publish_1;
                    } else {
                        tempResId = R.drawable.feed_adv_bg_publish_2;
                    }
                    break;
                }
            }
            final int bgResId = tempResId;

            final ImageView bgView = banner.getBackPicture();
            // Cleared so a recycled view never briefly shows the previous page's bitmap while new
            // images load.
            bgView.setImageBitmap(null);

            final ImageView manView = banner.getMainPictureImg();
            manView.setImageBitmap(null);

            final ImageView commodityView = banner.getCommodity();
            commodityView.setImageBitmap(null);

            final ImageView descView = banner.getTextPictureImg();
            descView.setImageBitmap(null);
            banner.getTextOneTv().setText("");
            banner.getTextTwoTv().setText("");
            banner.getTextThreeTv().setText("");

            // Defaults that color1 and location1 in the ExtJson may override below.
            banner.setTextColorType(1);
            banner.setTextPositionType(0);

            ExtJson extJson = bean.getBannerSet();
            // The local background drawable shows at once as a placeholder until the first remote
            // image arrives.
            bgView.setImageResource(bgResId);
            if (extJson != null) {

                if (!TextUtils.isEmpty(extJson.getImageUrl1())) {
                    ImageUtils.displayImage(activity, extJson.getImageUrl1(), new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Loading is asynchronous, and the view may have been rebound
                                    // to another position by then; a tag mismatch drops the stale
                                    // bitmap.
                                    if (!Integer.valueOf(position).equals(view.getTag())) {
                                        return;
                                    }
                                    bgView.setImageBitmap(resource);
                                    banner.setColorPlate(resource);
                                }
                            }
                    );
                }

                if (!TextUtils.isEmpty(extJson.getImageUrl2())) {
                    ImageUtils.displayImage(activity, extJson.getImageUrl2(), new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (!Integer.valueOf(position).equals(view.getTag())) {
                                        return;
                                    }
                                    manView.setImageBitmap(resource);
                                    banner.setMainPicture(resource);
                                }
                            }
                    );
                }

                if (!TextUtils.isEmpty(extJson.getImageUrl3())) {
                    ImageUtils.displayImage(activity, extJson.getImageUrl3(), new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (!Integer.valueOf(position).equals(view.getTag())) {
                                        return;
                                    }
                                    banner.setCommodityPara(1.2f, 150);
                                    commodityView.setImageBitmap(resource);
                                    banner.setCommodityInfo(resource);
                                }
                            }
                    );
                }

                // The fourth image is loaded only when gettOrI equals "2".
                if (!TextUtils.isEmpty(extJson.getImageUrl4()) && !TextUtils.isEmpty(extJson.gettOrI()) && "2".equals(extJson.gettOrI())) {
                    banner.setTextPictureImg();
                    ImageUtils.displayImage(activity, extJson.getImageUrl4(), new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (!Integer.valueOf(position).equals(view.getTag())) {
                                        return;
                                    }
                                    if (banner.getTextPictureImg() != null) {
                                        banner.getTextPictureImg().setImageBitmap(resource);
                                    }
                                }
                            }
                    );
                }

                // color1 "1" selects type 0 and "2" selects type 1; any other value keeps the
                // default of 1.
                if (!TextUtils.isEmpty(extJson.getColor1()) && "1".equals(extJson.getColor1())) {
                    banner.setTextColorType(0);
                } else if (!TextUtils.isEmpty(extJson.getColor1()) && "2".equals(extJson.getColor1())) {
                    banner.setTextColorType(1);
                }

                // location1 "1" selects position 0 and "2" selects position 2; any other value
                // keeps the default of 0.
                if (!TextUtils.isEmpty(extJson.getLocation1()) && "1".equals(extJson.getLocation1())) {
                    banner.setTextPositionType(0);
                } else if (!TextUtils.isEmpty(extJson.getLocation1()) && "2".equals(extJson.getLocation1())) {
                    banner.setTextPositionType(2);
                }

                if (!TextUtils.isEmpty(extJson.getText1())) {
                    banner.getTextOneTv().setText(extJson.getText1());
                }

                if (!TextUtils.isEmpty(extJson.getText2())) {
                    banner.getTextTwoTv().setText(extJson.getText2());
                }

                if (!TextUtils.isEmpty(extJson.getText3())) {
                    banner.getTextThreeTv().setText(extJson.getText3());
                }
            } else {
                // Without ExtJson, the color plate is fed from the local background resource
                // decoded through a raw stream. The stream is closed in finally, and any failure
                // is only logged.
                InputStream is = null;
                try {
                    is = BaseApplication.getInstance().getResources().openRawResource(bgResId);
                    BitmapDrawable drawable = new BitmapDrawable(is);
                    banner.setColorPlate(drawable.getBitmap());
                } catch (Exception e) {
                    Log.printErrStackTrace("BookStoreCardBanner", e,
                            null, null);
                } finally {
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            Log.printErrStackTrace("BookStoreCardBanner", e,
                                    null, null);
                        }
                    }

                }
                // Only the first URL of the item's image list is used as the back picture.
                String[] imgUrls = bean.getImg();
                if (null != imgUrls && imgUrls.length > 0) {
                    final String mainImgUrl = imgUrls[0];
                    if (!TextUtils.isEmpty(mainImgUrl)) {
                        ImageUtils.displayImage(activity, mainImgUrl, new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (!Integer.valueOf(position).equals(view.getTag())) {
                                            return;
                                        }
                                        banner.getBackPicture().setImageBitmap(resource);
                                        banner.setColorPlate(resource);
                                    }
                                }
                        );
                    }
                }
            }

            // 设置TopBanner的点击事件
            view.setOnClickListener(v -> BaseBannerCard.onBannerClickFor(BaseBannerCard.this, activity, bean));
        }

        /**
         * Real number of items, as opposed to the pager count reported by getCount.
         */
        public final int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getCount() {
            // An effectively endless count lets the pager keep paging forward, while bindBanner
            // and the listener wrap positions back onto real items by modulo.
            return Integer.MAX_VALUE;
        }
    }

    public final void onBannerClick(Activity activity, DataItemElement dataItemElement) {
        // A null element, an empty URL or a missing activity ends the click early, with no
        // navigation and no click statistic.
        if (dataItemElement == null)
            return;

        final String url = dataItemElement.getQurl();
        if (TextUtils.isEmpty(url) || activity == null) {
            return;
        }
        // URLs that JumpUtils supports are opened in the app. Others go to an ACTION_VIEW intent,
        // and failures such as no matching handler are only logged.
        final boolean isReadTag = JumpUtils.isSupportedUrl(url);
        if (isReadTag) {
            JumpUtils.jumpTo(activity, url);
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Log.e("BookStoreCardBanner", "doOnAdvViewClicked: Scheme 跳转异常, url: " + url);
            }
        }
        if (viewPager != null) {
            int currViewPagerPosition = viewPager.getCurrentItem();
            // Converts the raw pager position to an item index; for example, page 8 with 3 items
            // gives 2. Without an adapter the raw position is kept.
            currViewPagerPosition = adapter != null
                    ? currViewPagerPosition % countItems()
                    : currViewPagerPosition;
            // A single item always reports index 0. This step expects bannerItems to be non-null.
            currViewPagerPosition = bannerItems.size() <= 1
                    ? 0 : currViewPagerPosition;
            BookstoreStatUtils.reportClickWithAlg("J_033", this, "aid",
                    String.valueOf(dataItemElement.getId()), currViewPagerPosition, "");
        }
    }

    public static void onBannerClickFor(BaseBannerCard card, Activity activity, DataItemElement element) {
        // Static pass-through used by each page's click listener.
        card.onBannerClick(activity, element);
    }

    @Override
    public void setData(DataItemBean dataItemBean) {
        // bannerItems is rebuilt from data's elements on every call. Null or empty elements leave
        // an empty list, which makes bindView return false.
        super.setData(dataItemBean);
        ArrayList<BannerDataItemElementBean> bannerItems = new ArrayList<>();
        List<DataItemElement> elements = data.getElements();
        if (elements != null && elements.size() > 0) {
            for (DataItemElement element : elements) {
                // Each element is copied into a new banner bean rather than cast, so the list
                // holds only BannerDataItemElementBean instances.
                bannerItems.add(BannerDataItemElementBean.convertBannerDataItemElement(element));
            }
        }
        this.bannerItems = bannerItems;
    }

    /**
     * Element subtype used by the carousel; it adds an optional externalAdView slot on top of the
     * copied element fields.
     */
    public static class BannerDataItemElementBean extends DataItemElement {

        public View externalAdView;

        public View getExternalAdView() {
            return externalAdView;
        }

        public void setExternalAdView(View externalAdView) {
            this.externalAdView = externalAdView;
        }

        public BannerDataItemElementBean() {
        }

        /**
         * Copies only qurl, img, title, id and bannerSet; externalAdView stays null.
         */
        public static BannerDataItemElementBean convertBannerDataItemElement(DataItemElement element) {
            BannerDataItemElementBean beanBanner = new BannerDataItemElementBean();
            beanBanner.setQurl(element.getQurl());
            beanBanner.setImg(element.getImg());
            beanBanner.setTitle(element.getTitle());
            beanBanner.setId(element.getId());
            beanBanner.setBannerSet(element.getBannerSet());
            return beanBanner;
        }


    }

    /**
     * positionOffset from the previous scroll callback, kept to measure jumps against
     * scrollThreshold.
     */
    public float lastOffset = 0;

    /**
     * Raw pager position of the selected page, which is not reduced by modulo.
     */
    public int currentPosition = 0;

    /**
     * Bound in bindViews and null until then; resumeAutoPlay and pauseAutoPlay check it before
     * use.
     */
    public HwTopBannerIndicator indicator = null;

    public DotsViewPager viewPager = null;

    /**
     * Replaced on each setupPager call; onBannerClick keeps the raw position while it is null.
     */
    public BannerPagerAdapter2 adapter = null;

    public RelativeLayout pagerContainer = null;

    public ImageView defaultImage;

    /**
     * Created on the first successful bindView and reused on later binds.
     */
    private GenericLifecycleObserver lifecycleObserver;
}
