/*
 * Builds the header of an author recommendation list. On page messages it inserts a header view
 * once, fills in its author and title text, and then loads up to a configured number of book
 * covers from the list items. Each cover load finishes asynchronously and hands its bitmap to the
 * callback of the current round. The covers are collected in a shared, lock-guarded list, and the
 * last one triggers building a masked cover wall for the header image. On OPPO and Vivo flavors a
 * bottom-blurred copy is also kept and pushed as an overlay into the page and its first card's
 * adapter.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import bookstore.card.adapter.CardItemAdapter;
import app.book.list.BaseAudioItem;
import app.reader.base.module.bookstore.nativeui.page.impl.AuthorCatPage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.BitmapFactoryUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.ReflectionImageUtil;
import com.qq.reader.module.bookstore.qnative.card.BaseListCard;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qnative.model.TitlerControlModel;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.widget.StateChangeTitler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/bookStore/exclusiverecommedn")
public class NativeBookStoreExclusiveRecommendActivity extends NativeBookStoreTwoLevelActivity {

    public View headerView;
    public ImageView headerImage;
    /**
     * Number of covers the current round waits for; loadCoverImages sets it to the smaller of the
     * content item count and the configured minimum.
     */
    public int coverCount;
    /**
     * Covers gathered for the current round; its lock also guards the round reset in
     * loadCoverImages and the checks in each callback, so the two never interleave.
     */
    public final List<Drawable> coverDrawables = Collections.synchronizedList(new ArrayList<>());
    /**
     * Callback of the current cover round. Read and written while holding the coverDrawables lock.
     */
    private BitmapCallback activeCoverCallback;
    public XListView listView;
    /**
     * Bottom-blurred wall, set only on OPPO and Vivo flavors; while it is null,
     * refreshBlurBackground does nothing.
     */
    public Bitmap blurBitmap = null;
    public boolean headerInited = false;
    public StateChangeTitler titler;
    public TextView authorText, authorInfoText, titleText, subtitleText;

    /**
     * Inflates the header and adds it to the page fragment's list; handleMessageImp calls this
     * once, guarded by headerInited, so the header is never added twice.
     */
    public final void initHeaderView() {
        this.headerView = LayoutInflater.from(this).inflate(2131493261, null);
        this.listView = ((NativePageFragmentforOther) getPageFragment()).getListView();
        this.listView.addHeaderView(this.headerView);
        if (FlavorUtils.isHuaWei()) {
            ((NativePageFragmentforOther) getPageFragment()).getPageHeader().hideDivider();
        }
    }

    /**
     * 接收异步回调
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * 创建新的迷瘴图，callback封装绘制过程，异步回调绘制结果
     */
    public final BitmapCallback newBlurWallCallback() {
        // Each call returns a new instance, and loadCoverImages relies on that identity to tell
        // the current round from older ones.
        return new BlurWallCallback();
    }

    /**
     * 模糊图书墙的回调实现类， 每张图片准备好会回调这个类的onBitmapReady()方法
     */
    public class BlurWallCallback implements BitmapCallback {

        @Override
        public void onBitmapReady(Bitmap bitmap) {
            synchronized (coverDrawables) {
                if (this != activeCoverCallback) {
                    return;
                }
                // The size before adding decides the case: with coverCount 4, the first three
                // covers are only stored, and the fourth (size 3 equals 4 - 1) completes the wall;
                // later or extra arrivals fall through and are ignored.
                if (coverDrawables.size() < coverCount - 1) {
                    coverDrawables.add(new BitmapDrawable(getResources(), bitmap));
                } else if (coverDrawables.size() == coverCount - 1) {
                    coverDrawables.add(new BitmapDrawable(getResources(), bitmap));
                    int wallWidth = AppConstant.screenWidth;
                    int wallHeight = getResources().getDimensionPixelOffset(R.dimen.exclusive_cover_wall_height);
                    int itemWidth = CommonUtility.dip2px(68);
                    int itemHeight = CommonUtility.dip2px(91);
                    Bitmap wallBitmap = BitmapFactoryUtil.makeDrawableWallWithList(
                            coverDrawables, itemWidth, itemHeight, wallWidth, wallHeight);
                    // Without a wall bitmap the round ends here and the header keeps its previous
                    // background.
                    if (wallBitmap == null) {
                        return;
                    }
                    final Bitmap newBlurBitmap = BitmapFactoryUtil.addMaskToBitmap(wallBitmap,
                            ReaderApplication.getInstance().getResources().getColor(2131100755));
                    if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                        // The blur height is a percentage of one dimension over the other, each
                        // truncated to int before the integer division; for example 492 and 600
                        // pixels give 492 * 100 / 600 = 82.
                        int blurSize = (int) ReaderApplication.getInstance().getResources().getDimension(R.dimen.common_dp_164) * 100 /
                                (int) ReaderApplication.getInstance().getResources().getDimension(R.dimen.gradient_view_height);
                        Bitmap finalBg = ReflectionImageUtil.createBottomScaledBlurImage(newBlurBitmap, blurSize);
                        blurBitmap = finalBg;
                    }

                    // View changes are posted to the UI thread because cover callbacks can arrive
                    // on other threads; the lambda captures the final local bitmap rather than
                    // shared state.
                    runOnUiThread(() -> {
                        headerImage.setBackgroundDrawable(new BitmapDrawable(newBlurBitmap));
                        refreshBlurBackground();
                    });

                }
            }
        }
    }

    /**
     * Applies the blurred wall as an overlay to the author page and to the adapter of its first
     * card, then redraws the list; nothing happens until a blurred bitmap exists, or when the page
     * or that adapter is missing.
     */
    public final void refreshBlurBackground() {
        if (null != blurBitmap) {
            AuthorCatPage authorCatPage = (AuthorCatPage) ((NativePageFragmentforOther) getPageFragment()).authorPage;
            CardItemAdapter cl = null;
            if (authorCatPage != null) {
                cl = (CardItemAdapter) ((BaseListCard) authorCatPage.getCards().get(0)).mAdapter;
            }
            if (cl != null) {
                authorCatPage.setOverlayDrawable(new BitmapDrawable(blurBitmap));
                cl.setOverlayDrawable(new BitmapDrawable(blurBitmap));
                cl.notifyDataSetChanged();
            }
        }
    }

    public final void reportExposure() {
        new ExposureEvent.Builder("exclusiveromd")
                .build().commit();
    }

    /**
     * Runs only when the current page is an author page and the header has been inserted; the
     * header's views are looked up on the first call and reused afterwards.
     */
    public final void bindHeaderData() {
        if (!(currentPage instanceof AuthorCatPage) || listView == null || headerView == null) return;
        if (headerImage == null) {
            headerImage = (ImageView) headerView.findViewById(2131298406);
            authorText = (TextView) headerView.findViewById(2131300284);
            authorInfoText = (TextView) headerView.findViewById(2131300286);
            titleText = (TextView) headerView.findViewById(2131300455);
            subtitleText = (TextView) headerView.findViewById(2131300285);
        }
        // The title may use the screen width minus twice the sum of the two side dimensions; for
        // example 1080 - (51 + 48) * 2 = 882 pixels.
        float maxWidth = AppConstant.screenWidth - (getResources().getDimension(R.dimen.common_dp_17) + getResources()
                .getDimension(R.dimen.common_left_right_margin)) * 2;
        titleText.setMaxWidth((int) maxWidth);
        authorText.setText(((AuthorCatPage) currentPage).getAuthor());
        authorInfoText.setText(((AuthorCatPage) currentPage).getAuthorInfo());
        titleText.setText(((AuthorCatPage) currentPage).getTitle());
        subtitleText.setText(((AuthorCatPage) currentPage).getSubtitle());
    }

    /**
     * Forwards each scroll to the titler, which switches between its default and scrolled styles;
     * titler must already have been set by initView.
     */
    public final void setScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                titler.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
    }

    public final void loadCoverImages() {
        // Counts only content rows, so header and footer views never become covers.
        int size = listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        final BitmapCallback callback = newBlurWallCallback();
        // Resetting the list, the count and the active callback under one lock means callbacks
        // from any earlier round see a different callback and return without touching the new
        // list.
        synchronized (coverDrawables) {
            coverDrawables.clear();
            coverCount = Math.min(size, FlavorConfig.mDomain.MIN_COVER_NUM);
            activeCoverCallback = callback;
        }
        // Adapter positions are shifted past the header views; with one header and coverCount 3,
        // the items at positions 1, 2 and 3 are loaded.
        for (int i = listView.getHeaderViewsCount(); i < coverCount + listView.getHeaderViewsCount(); i++) {
            ImageUtils.loadImage(this, CommonUtility.getMatchIconUrlByBid
                    (((BaseAudioItem) listView.getAdapter().getItem(i)).getBid()), new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false leaves the failure to Glide's usual handling; a failed cover
                    // is not passed to the callback.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onBitmapReady(resource);
                    return false;
                }
            });
        }
    }

    @Override
    public boolean handleMessageImp(Message msg) {
        // Message 10005001 sets up the header and scroll forwarding once. Message 10005002 binds
        // the page data and then starts a cover round, in that order so the header views are
        // looked up before a cover can set the header image. Both report the message as handled;
        // any other message goes to the superclass.
        switch (msg.what) {
            case 10005001: {
                if (!headerInited) {
                    initHeaderView();
                    setScrollListener();
                    headerInited = true;
                }
                return true;
            }
            case 10005002: {
                bindHeaderData();
                loadCoverImages();
                return true;
            }
        }

        return super.handleMessageImp(msg);
    }

    @Override
    protected String getDefaultPageName() {
        return "exclusive_recommend";
    }

    @Override
    public int getContentLayoutId() {
        return 2131493395;
    }

    /**
     * Sets up the title bar: outside the Huawei flavor it gets its own background, and the titler
     * swaps its style whenever it reports a scrolled or default state.
     */
    public final void initView() {
        if (!FlavorUtils.isHuaWei()) {
            getReaderActionBar().setActionBarBackground(R.drawable.titler_bg);
        }
        TitlerControlModel model = new TitlerControlModel(TitlerControlModel.POSITION_MODE, 0, 0);
        titler = (StateChangeTitler) findViewById(R.id.titler);
        titler.setConTrollerModel(model);
        titler.setStateChangeListener(new StateChangeTitler.StateChangeListener() {

            @Override
            public void onScrolled() {
                titler.setScrolledStyle();
            }

            @Override
            public void onDefault() {
                titler.setDefaultStyle();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        reportExposure();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume rather than once in onCreate.
        getReaderActionBar().setTitle(getResources().getString(R.string.exclusive_recommend));
    }

    @Override
    public int getImmerseMode() {
        return 0;
    }
}
