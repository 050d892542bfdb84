/*
 * Shows a set of tabbed book pages whose names and titles come from the launching intent, with one
 * page fragment per name and the requested page selected first. Free and month-pay pages get a
 * top-right action that opens the matching free or month-pay page and records a stat. Month-pay
 * pages also refresh their month-pay data on resume, and they refresh every page after a
 * successful result for request 20002. Tab selections are reported as click events carrying the
 * page name and position.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.jump.JumpHelper;
import app.net.http.AppStateManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.widget.RankBaseViewPager;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/bookStore/popTwoLevel")
public class NativeLocalZoneTwoLevelActivity extends NativeBookStoreTwoLevelActivity {

    /**
     * Stays empty unless the intent supplies a type, so the month-pay type checks are false by
     * default.
     */
    public String activityType = "";
    public ArrayList<String> pageNames;
    public Bundle titleInfo;
    public String urlDataExt;

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The month-pay refresh on first load applies only when the intent's type matches,
        // ignoring case.
        if (!TextUtils.isEmpty(activityType) && activityType.equalsIgnoreCase("ACTIVITY_TYPE_MONTH_PAY")) {
            if (currentPage != null) {
                currentPage.refreshMonthPay();
            }
        }
    }

    public final void initPageChangeListener() {
        viewPager.addOnPageChangeListener(new RankBaseViewPager.PageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes pageNames, which holds one entry per tab in the same order.
                reportTabClick(pageNames.get(position),position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initFromIntent(Bundle extras) {
        // Everything is read from the activity's extras field. Any exception is logged, and if
        // pageNames is still null afterwards the activity finishes below.
        try {
            pageNames = this.extras.getStringArrayList("pagelist");
            titleInfo = (Bundle) this.extras.getParcelable("titleInfo");
            String currentPageName = this.extras.getString("KEY_JUMP_PAGENAME");
            // indexOf gives -1 when the requested name is not in the list.
            this.currentIndex = pageNames.indexOf(currentPageName);
            activityType = this.extras.getString("ACTIVITY_TYPE", "");
            urlDataExt = this.extras.getString("URL_DATA_EXT");
            tabStrip.setOnPageChangeListener(this);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        if (pageNames == null) {
            finish();
            return;
        }
        tabInfos.clear();
        // Each name becomes one tab, in list order. Its fragment receives the page name in a
        // bundle under key_data plus the shared URL extension, and its title is looked up in
        // titleInfo by that name.
        for (int i = 0; i < pageNames.size(); i++) {

            HashMap<String, Object> map = new HashMap<>();

            String pageName = pageNames.get(i);

            Bundle dataBundle = new Bundle();
            dataBundle.putString("KEY_JUMP_PAGENAME", pageName);

            map.put("key_data", dataBundle);
            map.put("URL_DATA_EXT", urlDataExt);

            tabInfos.add(i, new TabInfo(NativePageFragmentforOther.class, "",
                    titleInfo.getString(pageNames.get(i)), map));
        }
    }

    public final void initView() {
        toolbar.setVisibility(View.GONE);
        findViewById(2131297197).setBackgroundResource(2131233509);
        tabStrip.setIndicatorColorResource(R.color.textcolor_white);
        tabStrip.setTabBackground(getResources().getColor(R.color.screen_bg_color));
        tabStrip.setIndicatorBottomPadding(0);
        tabStrip.setTextSize(15);
        // The tab title bar is shown only when there is more than one tab.
        if (tabInfos != null && tabInfos.size() > 1) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        tabStrip.stateWrapInit(tabInfos, 2);
        ((ImageView) titleBar.findViewById(R.id.title_left)).setVisibility(View.GONE);
        // Tabs and pager are set up before the current item is selected, so that index refers to
        // an existing page.
        setupTabs();
        setupPager();
        viewPager.setCurrentItem(currentIndex);
        findViewById(2131297286).setBackgroundColor(getResources().getColor(R.color.screen_bg_color));
        initPageChangeListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Beyond the superclass, only results of request 20002 are handled. Code 0 refreshes every
        // loaded page when this screen was opened on a month-pay page; codes -3, 20000 and 20003
        // do nothing; 5 starts login; any other code shows a toast.
        if (requestCode == 20002) {
            switch (resultCode) {
                case 0:{
                    String currentPageName = this.extras.getString("KEY_JUMP_PAGENAME");
                    if(("PayMonth_Boy".equals(currentPageName)
                            || "PayMonth_Girl".equals(currentPageName)
                            || "PayMonth_Publish".equals(currentPageName)) && pagerAdapter != null) {
                        for (int i = 0; i < pagerAdapter.getCount(); i++) {
                            if(pagerAdapter.getPage(i) != null) {
                                pagerAdapter.getPage(i).refresh();
                            }
                        }
                    }
                    break;
                }
                case -3:
                case 20000:
                case 20003:
                    break;
                case 5:
                    startLogin();
                    break;
                default:
                    ReaderToast.makeText(this, 2131691747, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides this view before initView, which then only sets its background.
        findViewById(2131297197).setVisibility(View.GONE);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The page name is read when the menu is created and is used by the click handler.
        final String currentPageName = this.extras.getString("KEY_JUMP_PAGENAME");
        getReaderActionBar().inflateMenu(R.menu.display_options_actions_icon, menu);
        getReaderActionBar().setOnClickListener(item -> {
            // Free pages open the free page and month-pay pages open the month-pay page, each with
            // its own stat event; the click counts as handled even for other page names.
            if (item.getItemId() == R.id.action_top_right) {
                if ("FreePage_Boy".equals(currentPageName) || "FreePage_Girl".equals(currentPageName) || "FreePage_Publish".equals(currentPageName)) {
                    JumpHelper.openFreePage(NativeLocalZoneTwoLevelActivity.this,"");
                    RDM.stat("event_XF099", null);
                } else if ("PayMonth_Boy".equals(currentPageName) || "PayMonth_Girl".equals(currentPageName) || "PayMonth_Publish".equals(currentPageName)) {
                    JumpHelper.openPayMonthPage(NativeLocalZoneTwoLevelActivity.this,"");
                    RDM.stat("event_XF098", null);
                }
                return true;
            }
            return false;
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final String currentPageName = this.extras.getString("KEY_JUMP_PAGENAME");
        if (menu != null) {
            // For the six free and month-pay page names, the top-right item is shown and enabled
            // with its icon; other pages keep the superclass's menu setup.
            if ("FreePage_Boy".equals(currentPageName) || "FreePage_Girl".equals(currentPageName) || "FreePage_Publish".equals(currentPageName)
                    || "PayMonth_Boy".equals(currentPageName) || "PayMonth_Girl".equals(currentPageName) || "PayMonth_Publish".equals(currentPageName)) {
                topRightItem = getReaderActionBar().findItem(R.id.action_top_right);
                topRightItem.setIcon(2131233278);
                topRightItem.setVisible(true);
                topRightItem.setEnabled(true);
                return true;
            }
            return super.onPrepareOptionsMenu(menu);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        final String currentPageName = this.extras.getString("KEY_JUMP_PAGENAME");
        // For the month-pay activity type, the app-wide month-pay state flag is cleared on each
        // resume.
        if (!TextUtils.isEmpty(activityType) && activityType.equalsIgnoreCase("ACTIVITY_TYPE_MONTH_PAY")) {
            AppStateManager.setMonthPayState(false);
        }
        // Month-pay pages reload their month-pay data on every resume, provided a current page
        // exists.
        if (("PayMonth_Boy".equals(currentPageName) || "PayMonth_Girl".equals(currentPageName) || "PayMonth_Publish".equals(currentPageName))
                && currentPage != null) {
            currentPage.refreshMonthPay();
        }
    }

    /**
     * Sends a tab click event whose page info is the page name and whose position is the tab
     * index.
     */
    public final void reportTabClick(String eventName,int pos) {
        new ClickEvent.Builder(new StatEvent.PageInfo(eventName)).setDataType("tab").
                setDataPosition(pos).build().commit();
    }

}
