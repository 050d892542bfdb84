/*
 * Renders an advertisement card in one of three modes, chosen by attachView from the items that
 * parseData collects: a single text ad, a single image, or an auto-scrolling pager of image ads
 * with a dot indicator. parseData fills the item list from the superclass data plus an adtext
 * array and sets isAdText. attachView then calls loadTextOrLinkAd, loadSingleImg or loadImageAd,
 * and afterwards inflates an optional embedded bookCard into its container. In the corners
 * flavors, when a cover bitmap arrives, ReflectionLoadListener hands it to the reflection helpers,
 * which build a blurred strip in a ReaderTask and post the result through handler. View tags on
 * pager pages track progress per page, and every click goes through doOnAdvViewClicked.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import androidx.viewpager.widget.PagerAdapter;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.jump.JumpUtils;
import com.qq.reader.module.bookstore.qnative.item.AdvItem;
import app.book.list.BaseCard2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CardReportUtility;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.readertask.ReaderTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.utils.ReflectionImageUtil;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.bookstore.qnative.card.BaseAdvCard;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.view.HeadViewPager;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvCard_Circle_Reflection extends BaseAdvCard {
    /**
     * Set true by loadSingleImg and false by loadImageAd; ReflectionLoadListener reads it to
     * choose between the single-image and the pager reflection path.
     */
    public boolean isDisplaySingleImage = false;
    /**
     * Reset by parseData and set true only when the adtext array has entries; attachView then
     * shows the text layout instead of any image mode.
     */
    public boolean isAdText;
    /**
     * Taken from the view pager in initViewpager, so the same adapter is reused across repeated
     * attachView calls; the reflection code reads its views list by page index.
     */
    public AdvPagerAdapter mAdapter;
    /**
     * Optional card shown below the ad area; attachView inflates its layout and adds its root view
     * to the card container.
     */
    public BaseCard bookCard = null;
    /**
     * In this class it is only used to post runnables from reflection tasks; its callback consumes
     * every message without doing anything.
     */
    public WeakReferenceHandler handler = new WeakReferenceHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    public AdvCard_Circle_Reflection(String cardRootId) {
        super(cardRootId);
    }

    /**
     * These getters look up child views of the root view by id through ViewHolder.get, so each
     * call goes back to the current root view.
     */
    private ViewGroup getAdvSingleImageLayout() {
        return (ViewGroup) ViewHolder.get(getRootView(), R.id.adv_single_img_pool);
    }

    private HeadViewPager getViewPager() {
        return (HeadViewPager) ViewHolder.get(getRootView(), R.id.hvp_adv_sliding);
    }

    private LinearLayout getPagerIndicator() {
        return (LinearLayout) ViewHolder.get(getRootView(), R.id.ll_indicator_area);
    }

    private View getAdvTextLayout() {
        return ViewHolder.get(getRootView(), R.id.adv_single_text_pool);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_adv_circle_reflection_band_style;
    }

    /**
     * Switches the card to pager mode and hides the text and single-image layouts.
     */
    private void loadImageAd(boolean showIndicator) {
        isDisplaySingleImage = false;
        getViewPager().getLayoutParams();
        getViewPager().setVisibility(View.VISIBLE);
        getAdvTextLayout().setVisibility(View.GONE);
        getAdvSingleImageLayout().setVisibility(View.GONE);
        // Must run before initViewPagerIndicator, which sizes the dots from the adapter count that
        // this call sets.
        initViewpager(getItemList());
        if (showIndicator) {
            getPagerIndicator().setVisibility(View.VISIBLE);
            initViewPagerIndicator();
        } else {
            getPagerIndicator().setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the given item, even when the list holds more, and records an exposure for it.
     */
    private void loadSingleImg(final AdvItem item) {
        isDisplaySingleImage = true;
        getAdvSingleImageLayout().setVisibility(View.VISIBLE);
        getViewPager().setVisibility(View.GONE);
        getPagerIndicator().setVisibility(View.GONE);
        getAdvTextLayout().setVisibility(View.GONE);

        // The whole single-image layout is clickable, not just the image inside it.
        getAdvSingleImageLayout().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doOnAdvViewClicked(item);
            }
        });

        // Corners flavors wrap the image in an inflated banner layout; otherwise a bare ImageView
        // is created. In both branches the bitmap arrives through a SimpleTarget and is set on the
        // view by hand.
        if (FlavorConfig.mDomain.isCornersCard || FlavorConfig.mDomain.isCornersCardTemp305 ) {
            View rootView = LayoutInflater.from(getEvnetListener().getFromActivity()).inflate(R.layout.free_base_card_banner_style1, null);
            ImageView img_cover = (ImageView) rootView.findViewById(R.id.img_cover);
            img_cover.setBackgroundResource(R.drawable.feed_adv_bg_male_1);
            img_cover.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), item.getImageUrl(),
                    new SimpleTarget<Bitmap>() {
                        @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            img_cover.setImageBitmap(resource);
                        }
                    }, ImageUtils.getLocalstoreCommonOptions());
            // Replaces any earlier child, so repeated attachView calls do not stack images.
            addSingleImageWithLayout(rootView);
        } else {
            final ImageView imageView = new ImageView(getEvnetListener().getFromActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundResource(R.drawable.feed_adv_bg_male_1);
            FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) imageView.getLayoutParams();
            ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), item.getImageUrl(),
                    new SimpleTarget<Bitmap>() {
                        @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    }, ImageUtils.getLocalstoreCommonOptions());
            addSingleImageWithLayout(imageView);
        }
        // The numeric ad type is turned into a string by concatenating it with an empty string.
        setColumnId(item.getAdType() + "");
        statExposure("J_120", "aid", item.getAdvId());
    }

    /**
     * view is the card root; only the first item's title is bound, and a click anywhere on the
     * text layout acts on that item.
     */
    private void loadTextOrLinkAd(View view, final AdvItem item) {
        getViewPager().setVisibility(View.GONE);
        getAdvTextLayout().setVisibility(View.VISIBLE);
        getPagerIndicator().setVisibility(View.GONE);
        getAdvSingleImageLayout().setVisibility(View.GONE);
        TextView title = (TextView) ViewHolder.get(view, R.id.adv_text_title);
        title.setText(item.getTitle());

        getAdvTextLayout().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doOnAdvViewClicked(item);
            }
        });
    }

    /**
     * Keeps the single-image layout at no more than one child by clearing it before adding.
     */
    private void addSingleImageWithLayout(View view) {
        if (getAdvSingleImageLayout().getChildCount() > 0) {
            getAdvSingleImageLayout().removeAllViews();
        }
        getAdvSingleImageLayout().addView(view);
    }

    /**
     * Sets up the pager for the items; attachView reaches this only with two or more items, which
     * matters because the current page is read from the list at the end.
     */
    private void initViewpager(List<BaseCard2> items) {
        // Corners flavors resize the pager: under the FlavorUtils check, height is the
        // min_screenwidth dimension plus the reflection padding; otherwise it is a fixed 122 dp
        // converted to pixels.
        if (FlavorConfig.mDomain.isCornersCard || FlavorConfig.mDomain.isCornersCardTemp305) {
            int cornersRP = ReaderApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.corners_reflection_padding);
            int screenWidth = ReaderApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.min_screenwidth);
            ViewGroup.LayoutParams layoutParams = getViewPager().getLayoutParams();
            if (FlavorUtils.isHuaWei()) {
                layoutParams.height = screenWidth + cornersRP;
            } else {
                layoutParams.height = CommonUtility.dip2px(122);
            }
        }
        // Reuses the adapter already attached, so its views list survives between binds; the cast
        // requires any existing adapter to be an AdvPagerAdapter.
        mAdapter = (AdvPagerAdapter) getViewPager().getAdapter();
        if (mAdapter == null) {
            mAdapter = new AdvPagerAdapter();
        }
        // Order matters: setItems copies the list and clears the pager's children, populateViews
        // then builds one view per item, and notifyDataSetChanged makes getItemPosition return
        // POSITION_NONE so every page is rebuilt from those views.
        mAdapter.setItems(items);
        getViewPager().setAdapter(mAdapter);
        mAdapter.populateViews();
        mAdapter.notifyDataSetChanged();
        // Auto-scroll starts only with more than one page; attachView stopped it beforehand.
        if (items.size() > 1) {
            getViewPager().startAutoScroll();
        }
        // A new listener is set on each bind; setOnPageChangeListener keeps a single listener, so
        // it replaces the earlier one.
        getViewPager().setOnPageChangeListener(new PageChangeListener(items));
        // The first visible page gets its exposure here, because onPageSelected fires only when
        // the page changes.
        BaseCard2 firstAdItem = items.get(getViewPager().getCurrentItem());
        if (firstAdItem instanceof AdvItem) {
            statExposure("J_120", "aid", ((AdvItem) firstAdItem).getAdvId());
        }
    }

    /**
     * Makes the number of indicator dots equal the adapter's page count, then marks the dot of the
     * current page.
     */
    private void initViewPagerIndicator() {
        if (FlavorConfig.mDomain.isCornersCard || FlavorConfig.mDomain.isCornersCardTemp305) {
            // The cast means the indicator's parent must be a FrameLayout.
            ViewGroup.MarginLayoutParams pagerLp = (FrameLayout.LayoutParams) getPagerIndicator().getLayoutParams();
            if (FlavorUtils.isHuaWei()) {
                pagerLp.bottomMargin = ReaderApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.min_screenwidth_pagerappen_small);
            } else {
                pagerLp.bottomMargin = CommonUtility.dip2px(4);
            }
        }
        int childcount = getPagerIndicator().getChildCount();
        AdvPagerAdapter adapter = (AdvPagerAdapter) getViewPager().getAdapter();
        int count = 0;
        if (adapter != null) {
            count = adapter.getCount();
        }
        // Example: 5 dots and 3 pages removes the first 2 dots; 2 dots and 4 pages appends 2 new
        // ones.
        if (childcount > count) {
            for (int i = 0; i < childcount - count; i++) {
                getPagerIndicator().removeViewAt(0);
            }
        } else {
            // Each new dot gets the same left margin; the FlavorUtils check picks the page
            // drawable or the circle drawable.
            int margin = ReaderApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.fas_card_indicator_margin);
            for (int i = 0; i < count - childcount; i++) {
                ImageView textView = new ImageView(ReaderApplication.getInstance());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = margin;
                textView.setLayoutParams(lp);
                textView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (FlavorUtils.isHuaWei()) {
                    textView.setBackgroundResource(R.drawable.pager_page);
                } else {
                    textView.setBackgroundResource(R.drawable.circle_nor);
                }
                getPagerIndicator().addView(textView);
            }
        }
        // Counts again after the change, then clears the selection on every dot before selecting
        // one.
        count = getPagerIndicator().getChildCount();
        for (int i = 0; i < count; i++) {
            getPagerIndicator().getChildAt(i).setSelected(false);
        }
        int index = getViewPager().getCurrentItem();
        // Needs the current page index to be below the dot count, which holds after the
        // reconciliation above.
        getPagerIndicator().getChildAt(index).setSelected(true);
    }

    /**
     * Keeps views parallel to items, so the view at index i shows item i; pages are these prebuilt
     * views rather than views created on demand.
     */
    public class AdvPagerAdapter extends PagerAdapter {
        public ArrayList<View> views = new ArrayList<View>();
        public List<BaseCard2> items = new ArrayList<BaseCard2>();
        /**
         * Counts pages flagged by getItemPosition; destroyItem removes a view only while this is
         * positive.
         */
        public int pendingDestroy = 0;

        public ArrayList<View> getViews() {
            return views;
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void setItems(List<BaseCard2> items) {
            this.items.clear();
            this.items.addAll(items);
            // Clearing the pager's children lets instantiateItem add the prebuilt views again
            // without leftovers.
            getViewPager().removeAllViews();
        }

        @Override public int getCount() {
            return items.size();
        }

        /**
         * Returns the prebuilt view for the position, first detaching it from any earlier parent,
         * since an Android view can have only one parent. When no view exists yet for the
         * position, it returns the container itself.
         */
        @Override public Object instantiateItem(ViewGroup container, int position) {
            if (views != null && views.size() > 0 && views.size() > position) {
                View v = views.get(position);
                if (v.getParent() == null) {
                    container.addView(v);
                } else {
                    ((ViewGroup) v.getParent()).removeView(v);
                    container.addView(v);
                }
                return v;
            } else {
                return container;
            }
        }

        /**
         * Every page is reported as gone, so notifyDataSetChanged rebuilds all of them; each such
         * report raises pendingDestroy.
         */
        @Override public int getItemPosition(Object object) {
            pendingDestroy++;
            return POSITION_NONE;
        }

        /**
         * Example: after notifyDataSetChanged over 3 pages, pendingDestroy is 3 and the next 3
         * calls remove views; further calls leave views in place.
         */
        @Override public void destroyItem(ViewGroup container, int position2, Object object) {
            if (pendingDestroy > 0) {
                pendingDestroy--;
                container.removeView((View) object);
            }
        }

        /**
         * Every item must be an AdvItem, or the cast throws. In the corners flavors views is
         * rebuilt with one inflated view per item. Otherwise an ImageView is created for any index
         * below the item count that views does not hold yet.
         */
        public void populateViews() {
            int len = items.size();
            if (FlavorConfig.mDomain.isCornersCard || FlavorConfig.mDomain.isCornersCardTemp305) {
                views.clear();
                for (int i = 0; i < len; i++) {
                    // Inflated with a null root, so the layout params of the XML root are not
                    // applied.
                    View view = LayoutInflater.from(getEvnetListener().getFromActivity()).inflate(2131493214, null);
                    views.add(view);
                    ImageView img_cover = null;
                    ImageView img_reflect = null;
                    // Under the FlavorUtils check, the page uses the corners cover plus a
                    // reflection view with a default image; otherwise only img_cover is used and
                    // no reflection is made.
                    if (FlavorUtils.isHuaWei()) {
                        img_cover = (ImageView) view.findViewById(R.id.corners_img_cover);
                        img_reflect = (ImageView) view.findViewById(R.id.corners_img_reflect);
                        img_cover.setImageResource(R.drawable.corners_default_img);
                        img_cover.setBackgroundResource(R.drawable.feed_adv_bg_male_1);
                        img_cover.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        img_cover = (ImageView) view.findViewById(R.id.img_cover);
                    }
                    final AdvItem item = (AdvItem) items.get(i);
                    if (FlavorUtils.isHuaWei()) {
                        final int index = i;
                        // The page index is stored on the reflection view so
                        // ReflectionLoadListener can find this page in views later.
                        img_reflect.setTag(Integer.valueOf(index));

                        // This branch adds ReflectionLoadListener, which drives the reflection
                        // once the cover loads; the other branch loads a rounded image only.
                        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), item.getImageUrl(), img_cover,
                                ImageUtils.getLocalstoreCommonOptions(), new ReflectionLoadListener(img_cover, img_reflect));
                    } else {
                        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), item.getImageUrl(), img_cover,
                                ImageUtils.getRoundCornorOptions4());
                    }
                    img_cover.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            doOnAdvViewClicked(item);
                        }
                    });
                }
            } else {
                // Non-corners flavors reuse existing ImageViews and only add new ones; this method
                // never removes extra views left past the item count.
                for (int i = 0; i < len; i++) {
                    final AdvItem item = (AdvItem) items.get(i);
                    RequestOptions options;
                    if (FlavorUtils.isHuaWei()) {
                        options = ImageUtils.getLocalstoreCommonOptions();
                    } else {
                        options = ImageUtils.getRoundCornorOptions4();
                    }
                    if (views.size() <= i) {
                        views.add(new ImageView(getEvnetListener().getFromActivity()));
                    }
                    ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), item.getImageUrl(),
                            (ImageView) views.get(i), options);
                    views.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            doOnAdvViewClicked(item);
                        }
                    });
                }
            }
        }
    }

    /**
     * The item list is cleared first, so repeated parsing does not pile up items. Entries from
     * adtext are appended after the items parsed by the superclass. isAdText is reset first and
     * turns true only if adtext has at least one entry.
     */
    @Override public boolean parseData(JSONObject jsonObject) throws Exception {
        getItemList().clear();
        isAdText = false;
        // The superclass parses first, so text entries are appended after its items.
        boolean returnV = super.parseData(jsonObject);
        JSONArray advTexts = jsonObject.optJSONArray("adtext");
        if (null != advTexts) {
            int len = advTexts.length();
            for (int i = 0; i < len; ++i) {
                isAdText = true;
                // A non-object entry makes getJSONObject throw, and the exception leaves
                // parseData.
                JSONObject text = advTexts.getJSONObject(i);
                AdvItem advItem = new AdvItem();
                advItem.parseData(text);
                addItem(advItem);
            }
        }
        return returnV;
    }

    @Override public void attachView() {
        if (getViewPager() != null) {
            // Auto-scroll is stopped before the mode is chosen; only pager mode restarts it.
            getViewPager().stopAutoScroll();
        }
        if (getItemList().size() > 0) {
            // Text mode wins over the image modes and uses only the first item.
            if (isAdText) {
                loadTextOrLinkAd(getRootView(), (AdvItem) getItemList().get(0));
            } else {
                if (getItemList().size() == 1) {
                    Log.d("kiki", "AdvCard_Circle_Reflecti-attachView  标记1");
                    loadSingleImg((AdvItem) getItemList().get(0));
                } else {
                    // android 版本2.3一下还是显示为单个广告位
                    String version = Build.VERSION.SDK;
                    // With several items, API levels below 11 still fall back to showing the first
                    // item alone.
                    if (version != null && Integer.valueOf(version) < 11) {
                        Log.d("kiki", "AdvCard_Circle_Reflecti-attachView  标记2");

                        loadSingleImg((AdvItem) getItemList().get(0));
                    } else {
                        loadImageAd(true);
                    }
                }
            }
            // The column exposure is recorded only when there is at least one item.
            statColoumExposure();
        }
        // The container is emptied, a fresh view is inflated from the card's layout, and after
        // bookCard.attachView binds it, the card's root view is added.
        if (bookCard != null) {
            getCardContainer().removeAllViews();
            View view = LayoutInflater.from(getEvnetListener().getFromActivity()).inflate(bookCard.getResLayoutId(), null);
            bookCard.attachView(view);
            if (getCardContainer().getChildCount() < 1) {
                getCardContainer().addView(bookCard.getRootView());
            }
        }
    }

    public LinearLayout getCardContainer() {
        return (LinearLayout) ViewHolder.get(getRootView(), R.id.ll_adv_card_container);
    }

    public BaseCard getCard() {
        return bookCard;
    }

    public void setCard(BaseCard card) {
        this.bookCard = card;
    }

    /**
     * Reports the click with this class's simple name, the page cache key, mFromBid, ad type and
     * id, then either jumps to the action URL or lets the item handle the click.
     */
    private void doOnAdvViewClicked(AdvItem item) {
        CardReportUtility
                .clickAdvCardReport(AdvCard_Circle_Reflection.class.getSimpleName(), getPageCacheKey(), mFromBid,
                        item.getAdType(), item.getAdvId());
        if (item != null) {
            String url = item.getActionUrl();
            // URLs that JumpUtils recognizes open directly; any other URL goes to the item's own
            // performClick.
            if (JumpUtils.isJumpUrl(url)) {
                JumpUtils.jump(getEvnetListener().getFromActivity(), url);
            } else {
                item.performClick(getEvnetListener());
            }
            // The J_121 stat pairs with the J_120 exposures recorded elsewhere in this class.
            statClick("J_121", "aid", item.getAdvId());
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public List<BaseCard2> items;

        public PageChangeListener(List<BaseCard2> items) {
            this.items = items;
        }

        @Override public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override public void onPageScrollStateChanged(int arg0) {

        }

        @Override public void onPageSelected(int arg0) {
            // Wraps the page position into the adapter range, e.g. 3 pages and position 4 gives
            // index 1.
            int index = arg0 % mAdapter.getCount();
            if (!(items == null || items.size() <= index)) {
                BaseCard2 item = items.get(index);
                // Exposure is recorded only while the pager's window is visible, so page changes
                // while it is off screen are not counted.
                if (item instanceof AdvItem && getViewPager().getWindowVisibility() == View.VISIBLE) {
                    AdvItem advItem = (AdvItem) item;
                    statExposure("J_120", "aid", advItem.getAdvId());
                }
            }
            if (getPagerIndicator() != null) {
                for (int i = 0; i < getPagerIndicator().getChildCount(); i++) {
                    getPagerIndicator().getChildAt(i).setSelected(false);
                }
                // getChildAt returns null for an index past the last dot, so the selection is
                // skipped in that case.
                View currentCircle = getPagerIndicator().getChildAt(index);
                if (currentCircle != null) {
                    getPagerIndicator().getChildAt(index).setSelected(true);
                }
            }
            HeadViewPager viewpager = getViewPager();
            if (viewpager != null) {
                // Auto-scroll is restarted after every page change.
                viewpager.startAutoScroll();
            }
        }
    }

    /**
     * In this class it is called only from loadReflectionViewPager with isDefaultRv false; it
     * builds the blurred bottom strip in a ReaderTask and sets it on reflectionView through
     * handler.
     */
    private void doLoadReflectionView(final int position, final boolean isDefaultRv, final ImageView reflectionView, final Bitmap bitmap) {
        // && binds tighter than ||, so this returns when neither corners flag is set, or when the
        // view or the bitmap is null.
        if (!FlavorConfig.mDomain.isCornersCard && !FlavorConfig.mDomain.isCornersCardTemp305 || reflectionView == null || bitmap == null) {
            return;
        }
        // The reflection shows the plain item background and no image until the new bitmap is
        // ready.
        reflectionView.setBackgroundColor(
                reflectionView.getResources().getColor(com.qq.reader.common.login.R.color.listview_item_bg_normal));
        reflectionView.setImageDrawable(null);
        ReaderTask task = new ReaderTask() {

            @Override public void run() {
                int rp = (int) reflectionView.getResources().getDimension(R.dimen.corners_reflection_padding);
                int p = (int) reflectionView.getResources().getDimension(R.dimen.min_screenwidth);
                // Padding as a whole percentage of the width dimension, e.g. 40 px padding and 400
                // px width gives 10; integer division drops fractions.
                int rpRate = rp * 100 / p;
                final Bitmap resource = ReflectionImageUtil.createBottomScaledBlurImage(bitmap, rpRate);
                handler.post(new Runnable() {
                    @Override public void run() {
                        // A default reflection is dropped once the page is tagged as having its
                        // real bitmap; a failed lookup, such as a bad index, counts as not loaded.
                        if (isDefaultRv) {
                            View it;
                            boolean isShow = false;
                            try {
                                it = mAdapter.getViews().get(position);
                                if (it.getTag(R.id.tag_has_load_bitmap) != null) {
                                    isShow = true;
                                }
                            } catch (Exception e) {
                            }

                            if (isShow) {
                                return;
                            }
                        }
                        reflectionView.setBackgroundColor(
                                reflectionView.getResources().getColor(com.qq.reader.common.login.R.color.listview_item_bg_normal));
                        reflectionView.setImageBitmap(resource);
                        Log.d("kiki", "AdvCard_Circle_Reflecti-run  reflectionView");
                        // Marks the page so loadReflectionViewPager does not build its reflection
                        // again.
                        if (!isDefaultRv) {
                            if (position >= 0 && mAdapter != null && mAdapter.getViews() != null) {
                                if (mAdapter.getViews().size() - 1 > position && mAdapter.getViews().get(position) != null) {
                                    mAdapter.getViews().get(position).setTag(R.id.tag_reflection_showed, true);
                                }
                            }
                        }
                    }
                });
            }

            @Override public String getTaskName() {
                return "createReflection";
            }
        };
        ReaderTaskHandler.getInstance().addTask(task);

    }

    public class ReflectionLoadListener implements RequestListener<Bitmap> {

        public ImageView imageView;
        public ImageView reflectionView;

        public ReflectionLoadListener(ImageView imageView, ImageView reflectionView) {
            this.imageView = imageView;
            this.reflectionView = reflectionView;
        }

        /**
         * Returning false leaves failure handling to Glide's default behavior.
         */
        @Override public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                DataSource dataSource, boolean isFirstResource) {
            // The placeholder background is cleared once the real cover arrives.
            imageView.setBackgroundDrawable(null);
            if ((FlavorConfig.mDomain.isCornersCard || FlavorConfig.mDomain.isCornersCardTemp305) && reflectionView != null) {
                if (isDisplaySingleImage) {
                    loadReflectionSingleView(resource, reflectionView);
                } else {
                    // The tag is the page index that populateViews stored on the reflection view.
                    final int currentTag = (Integer) reflectionView.getTag();
                    // The page is tagged as loaded before the reflection starts, because
                    // loadReflectionViewPager skips pages without this tag.
                    mAdapter.getViews().get(currentTag).setTag(R.id.tag_has_load_bitmap, true);
                    loadReflectionViewPager(currentTag, resource, reflectionView);
                }
            }
            // Returning false lets Glide still set the bitmap on its target view.
            return false;
        }
    }

    /**
     * 加载sigle的倒影view
     *
     * @param reflectionView
     * @param bitmap
     */
    private void loadReflectionSingleView(final Bitmap bitmap, final ImageView reflectionView) {
        if (!FlavorConfig.mDomain.isCornersCard && !FlavorConfig.mDomain.isCornersCardTemp305 || bitmap == null || reflectionView == null) {
            return;
        }
        reflectionView.setBackgroundColor(
                reflectionView.getResources().getColor(com.qq.reader.common.login.R.color.listview_item_bg_normal));
        ReaderShortTask task = new ReaderShortTask() {
            @Override
            public void run() {
                // The superclass run is called before the reflection work.
                super.run();
                int rp = ReaderApplication.getInstance().getResources()
                        .getDimensionPixelOffset(R.dimen.corners_reflection_padding);
                int p = ReaderApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.min_screenwidth);
                // Uses the same percentage rule as doLoadReflectionView, e.g. 40 px padding and
                // 400 px width gives 10.
                int rpRate = rp * 100 / p;
                Bitmap resource = ReflectionImageUtil.createBottomScaledBlurImage(bitmap, rpRate);
                // No page tags are checked here: each loaded cover replaces the single reflection.
                handler.post(() -> {
                    reflectionView
                            .setBackgroundColor(ReaderApplication.getInstance().getResources().getColor(R.color.listview_item_bg_normal));
                    reflectionView.setImageBitmap(resource);
                    Log.d("kiki", "AdvCard_Circle_Reflecti-run  这是测试单图片镜像加载次数的Log");
                });
            }
        };
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * 加载Viewpager的倒影
     *
     * @param position
     * @param resource
     * @param reflectionView
     */
    private void loadReflectionViewPager(final int position, final Bitmap resource, final ImageView reflectionView) {
        if (!FlavorConfig.mDomain.isCornersCard && !FlavorConfig.mDomain.isCornersCardTemp305 || resource == null || reflectionView == null) {
            return;
        }
        // A page is skipped when its reflection is already marked shown or its cover bitmap has
        // not been tagged yet; position must be a valid index into views.
        if (mAdapter.getViews() != null && mAdapter.getViews().size() > 0) {
            boolean isShow = false;
            View it;

            it = mAdapter.getViews().get(position);
            if (it.getTag(R.id.tag_reflection_showed) != null) {
                isShow = true;
            }
            View item = mAdapter.getViews().get(position);
            boolean flag = item.getTag(R.id.tag_has_load_bitmap) == null ? false : true;
            if (!flag || isShow) {
                return;
            }
        }
        // isDefaultRv false means the result always replaces the default image and marks the page
        // as shown.
        doLoadReflectionView(position, false, reflectionView, resource);
    }
}
