/*
 * Builds a home-page banner card that shows either one static cover image or a paged carousel with
 * indicator dots. setData turns each incoming element into a banner bean. bindView then looks up
 * the pager, cover image and indicator row from the view holder and calls updateBanners, so
 * setData must run before bindView or nothing is bound. In pager mode, showPager sizes the pager,
 * refreshPager rebuilds the adapter's pages and images, and updateIndicators keeps one dot per
 * page and installs the page listener. Clicks on the cover or on any page go to onAdvViewClicked,
 * which opens the element's link and reports the click.
 */
package com.qq.reader.audiobook.home.dataitem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpUtils;
import audiobook.store.common.StoreStatHelper;
import app.ui.holder.ViewCache;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.bean.DataItemElement;
import com.qq.reader.audiobook.view.HeadViewPager;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Banner卡片
 */
public class BaseDataItemBanner extends BaseDataItem<DataItemBean> {
    /**
     * View references are filled by bindView from the holder and stay null until a bind with at
     * least one banner element.
     */
    public HeadViewPager viewPager;
    public BannerPagerAdapter2 pagerAdapter;
    public ImageView coverImage;
    /**
     * Set by setData to a fresh list, empty when the bean has no elements; updateBanners and
     * refreshPager read it without a null check.
     */
    public List<BannerDataItemElementBean> bannerElements;
    public LinearLayout indicatorLayout;
    public Activity activity;
    /**
     * Read from getDefaultBannerHeight during construction and written into the pager's layout
     * height by showPager.
     */
    public int bannerHeight = getDefaultBannerHeight();

    public int getDefaultBannerHeight() {
        // getDimensionPixelOffset converts the dimension to pixels, dropping any fractional part.
        return BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.common_dp_122);
    }

    /**
     * Element copy used by the carousel, with an extra slot for a view that this card stores but
     * never reads.
     */
    public static class BannerDataItemElementBean extends DataItemElement {
        public View externalAdView;

        /**
         * Copies only qurl, icon, title and bid; every other field of the copy keeps its default
         * value.
         */
        public static BannerDataItemElementBean convertBannerDataItemElement(DataItemElement element) {
            BannerDataItemElementBean bannerElementBean = new BannerDataItemElementBean();
            bannerElementBean.setQurl(element.getQurl());
            bannerElementBean.setIcon(element.getIcon());
            bannerElementBean.setTitle(element.getTitle());
            bannerElementBean.setBid(element.getBid());
            return bannerElementBean;
        }

        public View getExternalAdView() {
            return externalAdView;
        }

        public void setExternalAdView(View externalAdView) {
            this.externalAdView = externalAdView;
        }
    }

    /**
     * Keeps two lists indexed alike: elements holds the data, and views holds the page inflated
     * for the element at the same index.
     */
    public class BannerPagerAdapter2 extends PagerAdapter {
        public ArrayList<View> views = new ArrayList<>();

        public List<BannerDataItemElementBean> elements = new ArrayList<>();

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key object, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // A page is detached only while refreshCount is positive, which balances earlier
            // POSITION_NONE answers. A page that stays attached is moved back into place by
            // instantiateItem.
            if (refreshCount > 0) {
                refreshCount--;
                container.removeView((View) object);
            }
        }

        /**
         * Inflates one page per element, but only while the activity is alive. Otherwise views
         * stays empty and getViewAt returns null for every position.
         */
        public final void inflateViews() {
            if (activity != null && !(activity.isFinishing())) {
                for (BannerDataItemElementBean item : elements) {
                    View conventionView = activity.getLayoutInflater()
                            .inflate(R.layout.free_base_card_banner_style1, null);
                    if (conventionView != null) {
                        views.add(conventionView);
                    }
                }
            }
        }

        /**
         * e must be non-null, because addAll is called on it. Both lists are cleared first, so
         * page i always belongs to element i.
         */
        public void setElements(List<BannerDataItemElementBean> e) {
            views.clear();
            elements.clear();
            elements.addAll(e);
            inflateViews();
        }

        @Override
        public int getCount() {
            return elements.size();
        }

        public int refreshCount = 0;

        @Override
        public int getItemPosition(Object object) {
            // Every query counts one pending removal and answers POSITION_NONE, so
            // notifyDataSetChanged makes the pager drop and re-create every page.
            this.refreshCount++;
            return POSITION_NONE;
        }

        /**
         * Returns null for any position past the inflated pages, for example when inflation was
         * skipped.
         */
        public View getViewAt(int position) {
            if (views == null || views.size() <= position)
                return null;
            return views.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getViewAt(position);
            if (view != null) {
                // addView throws on a view that already has a parent, so a page still held by an
                // old container is detached first.
                if (view.getParent() == null) {
                    container.addView(view);
                } else {
                    ((ViewGroup) view.getParent()).removeView(view);
                    container.addView(view);
                }
            }
            return view;
        }

        /**
         * Walks only indices present in both lists. For example, with 3 elements and 2 views, only
         * pages 0 and 1 get an image and a click listener.
         */
        public void loadImages() {
            View item;
            ViewCache viewCache = null;
            int len = elements.size();
            for (int i = 0; i < len && i < views.size(); i++) {
                final DataItemElement itemElement = elements.get(i);
                if (itemElement == null) {
                    Log.d("DataItemBigBanner", "loadImage: itemElement为空, itemElement = " + itemElement);
                    continue;
                }
                item = getViewAt(i);
                if (item == null) {
                    continue;
                }
                ImageView localstoreImg = null;
                // The inflated root is used directly when it is itself an ImageView; otherwise its
                // img_cover child is looked up.
                if (item instanceof ImageView) {
                    localstoreImg = (ImageView) item;
                } else {
                    localstoreImg = (ImageView) viewCache.findCachedView(item, R.id.img_cover);
                }
                String icon_url = itemElement.getIcon();
                // An empty icon URL gets a placeholder background and no image load.
                if (TextUtils.isEmpty(icon_url)) {
                    localstoreImg.setBackgroundResource(R.drawable.bg_base_item_card_tv);
                } else {
                    ImageUtils.loadLocalstoreIcon(localstoreImg, icon_url);
                }
                // Each listener captures the element at its own index, so a click reports that
                // page's data.
                getViewAt(i).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BaseDataItemBanner.this.onAdvViewClicked(itemElement);
                    }
                });
            }
        }
    }

    /**
     * Makes the dot count match the adapter count, by removing dots from the front or appending
     * new ones. For example, 5 dots and 3 pages remove 2, while 2 dots and 4 pages add 2. It then
     * selects the current page's dot and replaces any earlier page listener.
     */
    public final void updateIndicators() {
        int layoutChildCount = indicatorLayout.getChildCount();
        final BannerPagerAdapter2 adapter = (BannerPagerAdapter2) viewPager.getAdapter();
        int adapterCount = 0;
        if (adapter != null) {
            adapterCount = adapter.getCount();
        }

        if (layoutChildCount > adapterCount) {
            int needRemove = layoutChildCount - adapterCount;
            for (int i = 0; i < needRemove; ++i) {
                indicatorLayout.removeViewAt(0);
            }
        } else {
            int needAdd = adapterCount - layoutChildCount;
            for (int i = 0; i < needAdd; ++i) {
                // Each new dot gets a left margin and a selector background, whose selected state
                // marks the current page.
                int marginSize = BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.audio_banner_indicator_padding);
                ImageView addView = new ImageView(BaseApplication.getInstance());
                LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                innerParams.leftMargin = marginSize;
                addView.setLayoutParams(innerParams);
                addView.setScaleType(ImageView.ScaleType.FIT_XY);
                addView.setBackgroundResource(R.drawable.audio_banner_indicator_selector);
                indicatorLayout.addView(addView);
            }
        }
        int updatedChildCount = indicatorLayout.getChildCount();
        // Clears every dot before marking only the current item's dot, so a stale selection cannot
        // survive a rebuild.
        for (int i = 0; i < updatedChildCount; ++i) {
            indicatorLayout.getChildAt(i).setSelected(false);
        }
        int currentItem = viewPager.getCurrentItem();
        indicatorLayout.getChildAt(currentItem).setSelected(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page indices are reduced by the adapter count; for example, index 4 with 3 pages
            // maps to element 1.
            @Override
            public void onPageSelected(int pageIndex) {
                // 取模得到数据中的实际位置
                pageIndex = pageIndex % adapter.getCount();
                if (bannerElements != null && bannerElements.size() > pageIndex) {
                    final DataItemElement element = bannerElements.get(pageIndex);
                    // An exposure is reported only when the card has a holder and the pager's
                    // window is visible.
                    if (holderRef != null && viewPager.getWindowVisibility() == View.VISIBLE) {
                        StoreStatHelper stat = null;
                        stat.reportExposureDefault("J_004", BaseDataItemBanner.this, "aid", element.getBid(), pageIndex);
                    }
                    //更新底部 Indicator 的状态
                    if (indicatorLayout != null) {
                        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                            indicatorLayout.getChildAt(i).setSelected(false);
                        }

                        View pre = null;
                        // Guards against having fewer dots than pages, in which case no dot is
                        // selected.
                        if (indicatorLayout.getChildCount() > pageIndex) {
                            pre = indicatorLayout.getChildAt(pageIndex);
                        }

                        if (pre != null) {
                            pre.setSelected(true);
                        }
                    }
                    HeadViewPager headViewPager = viewPager;
                    if (headViewPager != null){
                        // Auto-play is restarted after every selection.
                        headViewPager.startAutoPlay();
                    }
                }
            }
        });

    }

    /**
     * Reuses the adapter already attached to the pager if there is one. It rebuilds the pages,
     * reattaches the adapter, binds images and clicks to the new views, then forces re-creation.
     * Auto-play starts only when there are two or more elements.
     */
    public final void refreshPager() {
        pagerAdapter = (BannerPagerAdapter2) viewPager.getAdapter();
        if (pagerAdapter == null) {
            pagerAdapter = new BannerPagerAdapter2();
        }
        pagerAdapter.setElements(bannerElements);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.loadImages();
        pagerAdapter.notifyDataSetChanged();
        if (bannerElements.size() > 1) {
            viewPager.startAutoPlay();
        }

    }

    /**
     * With no elements nothing changes, and with one element the cover image is used. Several
     * elements use the pager with indicators, unless the system version is too old.
     */
    public final void updateBanners() {
        if (bannerElements.size() > 0) {
            if (bannerElements.size() == 1) {
                showSingleElement(bannerElements.get(0));
            } else {
                String version = android.os.Build.VERSION.SDK;
                // 当android版本<3.0时，默认显示一个
                if (version != null && Integer.valueOf(version) < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    showSingleElement(bannerElements.get(0));
                } else {
                    showPager(true);
                }
            }
        }
    }

    /**
     * Needs both the pager and the cover to be bound. An empty icon URL returns before any
     * visibility change, so the previous layout stays on screen.
     */
    public final void showSingleElement(final DataItemElement element) {

        if (viewPager != null && coverImage != null) {
            String icon_url = element.getIcon();
            if (TextUtils.isEmpty(icon_url)) {
                return;
            }
            coverImage.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
            ImageUtils.loadLocalstoreIcon(coverImage, icon_url);
            coverImage.setOnClickListener(view -> onAdvViewClicked(element));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_banner;
    }

    @Override
    public boolean bindView() throws Exception {
        boolean binded = false;
        if (holderRef == null || data == null)
            return binded;
        BaseViewHolder holder = holderRef.get();
        if (bannerElements != null && bannerElements.size() > 0) {
            activity = getActivity();
            viewPager = holder.getView(R.id.audio_banner_viewpager);
            coverImage = holder.getView(R.id.img_cover);
            indicatorLayout = holder.getView(R.id.audio_banner_indicator);
            binded = true;

            if (viewPager != null) {
                viewPager.stopAutoPlay();
            }
            updateBanners();
        }
        return binded;
    }

    /**
     * refreshPager must run before updateIndicators, because the dot count is taken from the
     * adapter that refreshPager installs.
     */
    public final void showPager(boolean needShowIndicator) {
        if (viewPager == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = bannerHeight;
        viewPager.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.GONE);
        refreshPager();
        if (needShowIndicator) {
            indicatorLayout.setVisibility(View.VISIBLE);
            updateIndicators();
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing, not even a report, for a null element, an empty URL or no activity. Links that
     * JumpUtils accepts go through it; any other link is opened with an ACTION_VIEW intent, and a
     * failure is only logged.
     */
    public final void onAdvViewClicked(final DataItemElement element) {
        if (element == null) {
            return;
        }
        String url = element.getQurl();
        if (!TextUtils.isEmpty(url) && activity != null) {
            boolean result = JumpUtils.canJump(url);
            if (result) {
                JumpUtils.jump(activity, url);
            } else {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.e("DataItemBigBanner", "doOnAdvViewClicked: Scheme 跳转异常, url: " + url);
                }
            }
            ViewPager currentPager = viewPager;
            if (currentPager != null) {
                int currentItem = currentPager.getCurrentItem();
                // The click position is reduced by the page count and forced to 0 when there is at
                // most one element. For example, current item 7 with 3 pages reports 1.
                currentItem = (pagerAdapter != null ? currentItem % pagerAdapter.getCount() : currentItem);
                currentItem = (bannerElements.size() <= 1 ? 0 : currentItem);
                StoreStatHelper.reportClickDefault("J_005", this, "aid", element.getBid(), currentItem);
            }
        }
    }

    /**
     * Every element is converted to a banner bean. A null or empty element list still yields an
     * empty list, so bannerElements is non-null after this call.
     */
    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        ArrayList arrayList = new ArrayList();
        List<DataItemElement> elementList = this.data.getElementList();
        if (elementList != null && elementList.size() > 0) {
            for (DataItemElement item : elementList) {
                arrayList.add(BannerDataItemElementBean.convertBannerDataItemElement(item));
            }
            this.bannerElements = arrayList;
        } else {
            this.bannerElements = arrayList;
        }
    }

}
