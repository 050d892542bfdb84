/*
 * A routed screen that shows a tabbed web page and takes its title, its tab list and its first tab
 * from the "info" bundle in the launching intent. onCreate reads these fields before the base
 * class creation runs. Afterwards it sets the action bar title and moves the pager to the chosen
 * tab.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mars.xlog.Log;

import app.statistics.ActionBarController;

import java.util.ArrayList;

@Route(path = "/profile/level")
public class ProfileLevelActivity extends BaseWebTabActivity {
    public String title;
    public int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle info = null;
        try {
            // If reading the extra throws, the error is logged and the defaults stay: no title,
            // index 0 and the current tabInfos.
            info = getIntent().getBundleExtra("info");
        } catch (Exception ex) {
            Log.printErrStackTrace(
                ex,
                null,
                null);
        }
        if (info != null) {
            this.title = info.getString("title");
            // getInt gives 0 when "select" is missing, so the first tab is chosen.
            this.selectedIndex = info.getInt("select");
            tabInfos = (ArrayList) info
                    .getSerializable("tablist");
        }
        super.onCreate(savedInstanceState);
        updateActionBarTitle();
        // ViewPager clamps an index outside the tab range to the nearest valid tab.
        viewPager.setCurrentItem(this.selectedIndex);
    }

    /**
     * 初始化顶部TabList
     */
    @Override
    public void setupContent(Bundle savedInstanceState) {
        tabStrip.setIndicatorBottomPadding(0);
        tabStrip.setTextSize(16);
        tabsLayout.setVisibility(View.VISIBLE);
        // The tab strip is filled from tabInfos, which onCreate took from the intent.
        tabStrip.stateWrapInit(tabInfos, 2);
        ViewGroup.LayoutParams params = tabStrip
                .getLayoutParams();
        tabStrip.setLayoutParams(params);
    }

    public View findViewById2(int viewId) {
        return null;
    }

    @Override
    public void onContentChanged() {
    }

    @Override
    public int getLayoutResId() {
        return 2131493871;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean hasReaderActionBar() {
        return true;
    }

    public final void updateActionBarTitle() {
        ActionBarController actionBarController = getReaderActionBar();
        if (actionBarController != null) {
            // A null or empty title leaves the current action bar title unchanged.
            if (!TextUtils.isEmpty(this.title)) {
                actionBarController.setTitle(this.title);
            }
        }
    }

    @Override
    public String getTitleText() {
        // This is null when the intent had no info bundle or no "title" entry.
        return this.title;
    }
}
