/*
 * Runs a full-screen onboarding pager and then hands off to MainActivity. initViews gets the page
 * list from createGuidePages, which picks it by build flavor and install state, and wraps it in
 * GuidePagerAdapter. The adapter creates each fragment by reflection and gives it its page index
 * and resource ids. initViews also swaps the pager's scroller for a FixedSpeedScroller by
 * reflection. Page changes come back through the indicator to onPageSelected, which calls the
 * fragment's onSelected. showPage past the last page calls goToMain, and onDestroy records that
 * the guide has been shown.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.reader.nightmode.ImmerseModeController;
import app.net.http.AppStateManager;

import com.qq.reader.common.define.EntityCommonConstant;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.fragment.GuideFragment;
import com.qq.reader.module.bookstore.qnative.fragment.GuideFragmentBase;
import com.qq.reader.module.bookstore.qnative.fragment.GuideFragment_5;
import com.qq.reader.view.CirclePageIndicator;
import com.qq.reader.view.FixedSpeedScroller;
import com.qq.reader.view.SlipedFragmentStatePagerAdapter;
import com.qq.reader.view.UnTouchViewPager;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;

public class GuideActivity extends ReaderBaseActivity implements ViewPager.OnPageChangeListener {
    public UnTouchViewPager viewPager;

    public CirclePageIndicator pageIndicator;

    public GuidePagerAdapter pagerAdapter;

    /**
     * Describes one guide page as the fragment class to create plus three resource ids. extraResId
     * is -1 on the single-image GuideFragment_5 pages.
     */
    public static class GuidePage {
        public Class fragmentClass;

        public int layoutResId;

        public int imageResId;

        public int extraResId;

        public GuidePage(Class fragmentClass, int layoutResId, int imageResId, int extraResId) {
            this.fragmentClass = fragmentClass;
            this.layoutResId = layoutResId;
            this.imageResId = imageResId;
            this.extraResId = extraResId;
        }

        public static Class getFragmentClass(GuidePage guidePage) {
            return guidePage.fragmentClass;
        }

        public static int getLayoutResId(GuidePage guidePage) {
            return guidePage.layoutResId;
        }

        public static int getImageResId(GuidePage guidePage) {
            return guidePage.imageResId;
        }

        public static int getExtraResId(GuidePage guidePage) {
            return guidePage.extraResId;
        }
    }

    /**
     * Holds the page descriptors in order. getCount is their number, so page positions run from 0
     * to pages.length - 1.
     */
    public class GuidePagerAdapter extends SlipedFragmentStatePagerAdapter {
        public GuidePage[] pages;

        public GuidePagerAdapter(GuidePage[] pages) {
            super(GuideActivity.this.getSupportFragmentManager());
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public BaseFragment getItem(int position) {
            return createFragment(position);
        }

        /**
         * newInstance needs a public no-argument constructor on the page's fragment class. If
         * creation throws InstantiationException or IllegalAccessException, the error is logged
         * and null is returned to getItem. Otherwise all four setters run before the pager
         * attaches the fragment.
         */
        public final GuideFragmentBase createFragment(int position) {
            Class mClass = GuidePage.getFragmentClass(pages[position]);
            GuideFragmentBase fragment = null;
            try {
                fragment = (GuideFragmentBase)mClass.newInstance();
                fragment.setPageIndex(position);
                fragment.setLayoutResId(GuidePage.getLayoutResId(pages[position]));
                fragment.setImageResId(GuidePage.getImageResId(pages[position]));
                fragment.setExtraResId(GuidePage.getExtraResId(pages[position]));
            }  catch (InstantiationException e) {
                Log.printErrStackTrace("GuideViewPagerAdapter", e, null, null);
            } catch (IllegalAccessException e) {
                Log.printErrStackTrace(e, null, null);
            }
            return fragment;
        }
    }

    /***
     * 跳转到首页
     */
    public void goToMain() {
        // Copies the guide's launch extras into the new intent, so data meant for MainActivity
        // passes through the guide unchanged.
        final Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);


        // finish is posted rather than called here, so it runs in a later message on this thread's
        // looper, after startActivity has returned. The no-argument Handler binds to the calling
        // thread's looper, so this must run on a looper thread such as the UI thread.
        new Handler().post(() -> GuideActivity.this.finish());
    }


    /**
     * Shows the guide page at position; going past the last page leaves the guide for the main
     * screen, and positions before the first are ignored.
     */
    public void showPage(int position) {
        // viewPager and pagerAdapter are only set in initViews, so a call before that is ignored.
        // With three pages, showPage(3) reaches the count check and leaves for MainActivity, while
        // showPage(2) selects the last page.
        if (position < 0 || viewPager == null || pagerAdapter == null) {
            return;
        }
        if (position >= pagerAdapter.getCount()) {
            goToMain();
            return;
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    public boolean needCheckPermissions() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar may be absent, so it is hidden only when present.
        if (getReaderActionBar() != null)
            getReaderActionBar().hide();

        initViews();
        // Swipe-back is turned off, so the guide cannot be dismissed by an edge swipe.
        setSwipeBackEnable(false);
        ImmerseModeController.applyFullScreenFlags(this, true, false, false, true, true);
    }


    /**
     * The checks run in order and the first match wins. A Huawei flavor build gets one
     * GuideFragment_5 page whatever the user flags are. Next, an upgrade user gets three
     * GuideFragment pages. Every other case gets two GuideFragment pages followed by the final
     * GuideFragment_5 page. Every branch assigns the array, so the result is never null.
     */
    public final GuidePage[] createGuidePages() {
        GuidePage[] pages = null;
        if (FlavorUtils.isHuaWei()) {
            pages = new GuidePage[]{
                    new GuidePage(GuideFragment_5.class, 2131493499, 2131232118,-1)};
        } else if (EntityCommonConstant.IS_UPGRADE_USER) {
            pages = new GuidePage[]{
                    new GuidePage(GuideFragment.class, 2131493495, 2131232102, 2131232111),
                    new GuidePage(GuideFragment.class, 2131493496, 2131232103, 2131232112),
                    new GuidePage(GuideFragment.class, 2131493497, 2131232104,2131232113)
            };
        } else if (EntityCommonConstant.IS_FIRST_INSTALL_USER || EntityCommonConstant.IS_REINSTALL_USER) {
            pages = new GuidePage[]{
                    new GuidePage(GuideFragment.class, 2131493498, 2131232105, 2131232114),
                    new GuidePage(GuideFragment.class, 2131493498, 2131232106, 2131232115),
                    new GuidePage(GuideFragment_5.class, 2131493499, 2131232118,-1)
            };
        } else {
            pages = new GuidePage[]{
                    new GuidePage(GuideFragment.class, 2131493498, 2131232105, 2131232114),
                    new GuidePage(GuideFragment.class, 2131493498, 2131232106, 2131232115),
                    new GuidePage(GuideFragment_5.class, 2131493499, 2131232118,-1)
            };
        }
        return pages;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // getFragment returns null when no fragment exists yet for that position, and then nothing
        // is notified.
        GuideFragmentBase fragment = (GuideFragmentBase) pagerAdapter.getFragment(i);
        if (fragment != null) {
            fragment.onSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public final void initViews() {
        setContentView(2131493501);
        viewPager = (UnTouchViewPager) findViewById(2131300578);
        pageIndicator = (CirclePageIndicator) findViewById(2131298253);
        try {
            // getDeclaredField only looks at fields declared on UnTouchViewPager itself, not
            // inherited ones. If the field isn't found or can't be set, the error is logged and
            // the pager keeps its default scroller.
            Field mScroller = UnTouchViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), null);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            Log.printErrStackTrace("GuideActivity", e, null, null);
        } catch (IllegalArgumentException e) {
            Log.printErrStackTrace("GuideActivity", e, null, null);
        } catch (IllegalAccessException e) {
            Log.printErrStackTrace("GuideActivity", e, null, null);
        }
        ImageView iv = (ImageView) findViewById(R.id.guide_img);
        // The adapter must be set on the pager before setViewPager, because the indicator reads
        // its pages from the pager. Page-change events are taken from the indicator's listener,
        // not registered on the pager directly.
        pagerAdapter = new GuidePagerAdapter(createGuidePages());
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(this);
    }


    @Override
    public int getImmerseMode() {
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether the guide ended through goToMain or otherwise. It clears
        // the showing flag and sets the shown flag.
        AppStateManager.ChannelResolver.setGuideShowing(this, false);
        AppStateManager.ChannelResolver.setGuideShown(this, true);
    }
}
