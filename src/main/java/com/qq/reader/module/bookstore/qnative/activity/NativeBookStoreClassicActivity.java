/*
 * Hosts a two-tab store page whose first tab shows classic books and whose second shows a
 * hall-of-fame list, and sends an analytics event whenever a tab is shown or chosen. onCreate
 * saves the intent extras first, so that initTabs can pass them into the first tab's parameters.
 * initView then sets up the pager, picks the starting tab and wires tab changes to the three
 * report methods. The tag returned by getTagName opens a resource monitor in onCreate and closes
 * it in onResume.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.facade.click.ItemClickContext;
import monitor.PerformanceMonitor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.BaseWebTabActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.bookstore.qnative.fragment.HallOfFameFragment;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentForClassicLeftTab;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;

import java.util.HashMap;

@Route(path = "/bookStore/classic")
public class NativeBookStoreClassicActivity extends BaseWebTabActivity implements ItemClickContext {

    /**
     * Filled in onCreate before super.onCreate runs, so that initTabs and initView can read it;
     * stays null when the intent has no extras.
     */
    public Bundle intentExtras = null;

    /**
     * Its length sets the offscreen page limit, so both pages stay alive while the user swipes
     * between them.
     */
    public String[] tabTags = new String[]{"classic", "halloffame"};

    /**
     * Shared with the pager through the intercept callback; the callback reads it and
     * enableIntercept sets it back to true.
     */
    public boolean shouldIntercept = true;

    public String[] tabTitles = new String[]{"经典书", "名人堂"};

    public final String getTagName() {
        return "NativeBookStoreClassicActivity";
    }

    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PerformanceMonitor.startResourceMonitor(getTagName());
        // Read before super.onCreate, so that intentExtras is already set if the base setup calls
        // initTabs.
        intentExtras = this.getIntent().getExtras();
        super.onCreate(savedInstanceState);

        initView();
    }

    public void initView() {
        viewPager.setOffscreenPageLimit(tabTags.length);
        viewPager.initPager();

        viewPager.setShouldIntercept(new WebAdViewPager.InterceptCallback() {
            @Override
            public boolean shouldIntercept() {
                return shouldIntercept;
            }

            @Override
            public void enableIntercept() {
                shouldIntercept = true;
            }

        });

        shouldIntercept = true;

        // The extra picks the starting page; for example, a value of 1 opens the hall-of-fame tab
        // and reports "author". Any index other than 0 or 1 sends no exposure event.
        if (intentExtras != null && intentExtras.containsKey("jump_parameter_authors_index")) {
            int tabIndex = intentExtras.getInt("jump_parameter_authors_index");
            viewPager.setCurrentItem(tabIndex);
            reportTabExposure(tabIndex);
        } else {
            viewPager.setCurrentItem(0);
            reportTabExposure(0);
        }
        tabStrip.notifyDataSetChanged();
        tabStrip.setOnPageChaneListenerForTitle(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                reportTabExposure(position);
                reportColumnExposure(position);
                reportTabClick(position);
            }
        });
        if (FlavorUtils.isHuaWei() && findViewById(R.id.commonTitlerLayout) != null) {
            findViewById(R.id.commonTitlerLayout).setBackgroundResource(2131233509);
        }
        tabStrip.setIndicatorColorResource(R.color.textcolor_white);
        tabStrip.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.common_dp_2));
        tabStrip.setIndicatorBottomPadding(0);

        titleBar.setVisibility(View.VISIBLE);
        tabStrip.stateWrapInit(tabList, 2);

        ImageView back = (ImageView) titleBar.findViewById(R.id.title_left);
        // The back arrow in the title bar is hidden on this page.
        back.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        PerformanceMonitor.endResourceMonitor(getTagName());
        // Applies the flavor-specific title or style on every resume, not just once, after the
        // resource monitor has been closed.
        if (FlavorUtils.isHuaWei() || FlavorUtils.isVivo()) {
            getReaderActionBar().setTitle(getString(2131690143));
        } else if(FlavorUtils.isOPPO()) {
            getReaderActionBar().applyOppoStyle();
        }
    }

    @Override
    public void initTabs(final Bundle savedInstanceState) {

        // Both values are null when the extras don't hold those keys, and they are still put into
        // the map.
        HashMap<String, Object> params = new HashMap<>();
        if (intentExtras != null) {
            params.put("KEY_JUMP_PAGENAME", intentExtras.getString("KEY_JUMP_PAGENAME"));
            params.put("sex", intentExtras.getString("sex"));
        }
        tabList.add(0, new TabInfo(NativePageFragmentForClassicLeftTab.class, "", tabTitles[0], params));
        // A new map is made so that the second tab does not share or overwrite the first tab's
        // parameters.
        params = new HashMap<>();
        params.put("KEY_JUMP_PAGENAME", "HallOfFamePage");
        // Tabs are added at indices 0 and 1, matching the order of tabTitles and the positions
        // that the report methods handle.
        tabList.add(1, new TabInfo(HallOfFameFragment.class, "", tabTitles[1], params));
    }

    /**
     * Position 0 maps to "classicbook" and 1 maps to "author"; any other position sends nothing.
     * The column and click reports below use the same mapping.
     */
    public final void reportTabExposure(int position) {
        if (position == 0) {
            new ExposureEvent.Builder("classicbook")
                    .build().commit();
        } else if (position == 1) {
            new ExposureEvent.Builder("author")
                    .build().commit();
        }
    }

    public final void reportColumnExposure(int position) {
        if (position == 0) {
            // Both tabs report the same column id.
            new ExposureEvent.Builder("classicbook").setColId("1000001")
                    .build().commit();
        } else if (position == 1) {
            new ExposureEvent.Builder("author").setColId("1000001")
                    .build().commit();
        }
    }

    public final void reportTabClick(int position) {
        if (position == 0) {
            new ClickEvent.Builder("classicbook").setDataType("tab")
                    .setDataPosition(position)
                    .build().commit();
        } else if (position == 1) {
            new ClickEvent.Builder("author").setDataType("tab")
                    .setDataPosition(position)
                    .build().commit();
        }
    }

    @Override
    public Activity getFromActivity() {
        return this;
    }

    @Override
    public void doFunction(Bundle bundle) {

    }
}
