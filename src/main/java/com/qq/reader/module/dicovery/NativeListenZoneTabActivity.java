/*
 * Hosts a two-tab pager: the first tab shows the "Listen_Zone" page and the second an audio
 * category page whose name and parent id come from a stored preference. initView clears and
 * rebuilds tabList. It wraps each tab's page name, page index and parent id in a Bundle under
 * "key_data", then sets up the pager, styles the tab strip and wires the back control. The menu
 * shows a settings item whose id depends on the build flavor, and both ids open the settings page.
 * Screen creation and page changes are reported as stat events.
 */
package com.qq.reader.module.dicovery;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import app.jump.JumpHelper;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.dicovery.fragment.NativePageFragmentforMultiTab;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

public class NativeListenZoneTabActivity extends NativeBookStoreTwoLevelActivity implements View.OnClickListener {
    /**
     * Parallel arrays set by initTabConfig and read by initView at the same index; every branch
     * gives each array two entries.
     */
    public static String[] tabPageNames;
    public static String[] tabParentIds;

    public static void initTabConfig() {
        // Value 1 and any unlisted value pick "BookLibAudioCategory_boy" with parent id "1", and
        // value 2 picks "BookLibAudioCategory_girl" with "2". Value 3 defers to getWebUserGtype: 1
        // gives the "_boy" page and anything else the "_girl" page. The first tab is "Listen_Zone"
        // with parent "3" in every case.
        switch (CommonConfig.getWebUserLikeSafety()) {
            case 1:
                tabPageNames = new String[]{"Listen_Zone", "BookLibAudioCategory_boy"};
                tabParentIds = new String[]{"3", "1"};
                return;
            case 2:
                tabPageNames = new String[]{"Listen_Zone", "BookLibAudioCategory_girl"};
                tabParentIds = new String[]{"3", "2"};
                return;
            case 3:
                if (CommonConfig.getWebUserGtype() == 1) {
                    tabPageNames = new String[]{"Listen_Zone", "BookLibAudioCategory_boy"};
                    tabParentIds = new String[]{"3", "1"};
                    return;
                }
                tabPageNames = new String[]{"Listen_Zone", "BookLibAudioCategory_girl"};
                tabParentIds = new String[]{"3", "2"};
                return;
            default:
                tabPageNames = new String[]{"Listen_Zone", "BookLibAudioCategory_boy"};
                tabParentIds = new String[]{"3", "1"};
                return;
        }
    }

    public final void initView() {
        Log.d("ListenZoneAct", "initView");
        // Clearing first keeps a repeated call from adding a second set of tabs, since tabs are
        // inserted by index below.
        this.tabList.clear();
        // The loop counter also indexes these titles, so there must be at least as many titles as
        // tabPageNames.
        String[] tabTitles = {getString(R.string.discovery_tab), getString(R.string.bookmall_rank_tab)};
        initTabConfig();
        for (int i = 0; i < tabPageNames.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_JUMP_PAGENAME", tabPageNames[i]);
            bundle.putLong("KEY_PAGEINDEX", -1L);
            bundle.putString("URL_BUILD_PERE_AUDIO_CATEGORY", tabParentIds[i]);
            HashMap hashMap = new HashMap();
            hashMap.put("key_data", bundle);
            // Index 0 gets a NativePageFragmentforOther and index 1 a
            // NativePageFragmentforMultiTab. Any higher index would get no fragment and no
            // arguments.
            BaseFragment fragment = i == 0 ? new NativePageFragmentforOther() : i == 1 ? new NativePageFragmentforMultiTab() : null;
            if (fragment != null) {
                fragment.setPageArguments(hashMap);
            }
            this.tabList.add(i, new TabInfo(fragment, null, tabTitles[i], null));
        }
        // The pager is built only after tabList is filled, and it starts on the first tab; the
        // strip is then styled and initialized from that same list.
        setupPager(0);
        this.titleBar.setVisibility(View.VISIBLE);
        this.tabStrip.setIndicatorColorResource(R.color.textcolor_white);
        this.tabStrip.setTabBackground(getResources().getColor(R.color.screen_bg_color));
        this.tabStrip.setIndicatorBottomPadding(0);
        this.tabStrip.setTextSize(16);
        this.titleBar.setVisibility(View.VISIBLE);
        this.tabStrip.stateWrapInit(this.tabList, 2);
        ImageView imageView = (ImageView) this.titleBar.findViewById(R.id.title_left);
        // The title bar may lack this icon, so the listener is set only when it is found. onClick
        // finishes the activity for it and for title_left_tv.
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        initTitleBarState();
        initPageState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
            case R.id.title_left_tv:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        RDM.stat("event_XF078", null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getReaderActionBar().inflateMenu(R.menu.display_options_actions_icon, menu);
        // Both the settings id and the top-right id log the same event and open settings.
        // Returning false for any other item leaves it unhandled here.
        getReaderActionBar().setOnClickListener(menuItem -> {
            int id = menuItem.getItemId();
            if (id != R.id.action_settings) {
                if (id != R.id.action_top_right) {
                    return false;
                }
                RDM.stat("event_XF021", null);
                JumpHelper.openSettingsPage(this);
                return true;
            }
            RDM.stat("event_XF021", null);
            JumpHelper.openSettingsPage(this);
            return true;
        });
        return true;
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        // The first tab reports XF014, and every other index reports XF015.
        if (i == 0) {
            RDM.stat("event_XF014", null);
        } else {
            RDM.stat("event_XF015", null);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            // Two flavors use the settings item and another uses the top-right item; on other
            // flavors actionMenuItem keeps its earlier value. When it is non-null, it gets the
            // center icon and is shown enabled.
            if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                this.actionMenuItem = getReaderActionBar().findItem(R.id.action_settings);
            } else if (FlavorUtils.isHuaWei()) {
                this.actionMenuItem = getReaderActionBar().findItem(R.id.action_top_right);
            }
            if (this.actionMenuItem != null) {
                this.actionMenuItem.setIcon((int) R.drawable.icon_center);
                this.actionMenuItem.setVisible(true);
                this.actionMenuItem.setEnabled(true);
            }
        }
        return true;
    }
}
