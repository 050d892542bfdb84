/*
 * Builds a two-tab native premium-content screen, each tab a
 * NativeBookPremiumContentProviderFragment that differs only by its fragment_type. onCreate builds
 * the tabs, derives redDotMode from the first-tab and second-tab flags kept in AppStateManager,
 * lights the dots, and opens the tab named in enterBundle. Opening a tab hides its dot and clears
 * its stored flag, so the dot does not return on the next launch. Every tab view and selection
 * sends a show statistic, and each selection also sends a click statistic; both carry an origin
 * value derived from redDotMode.
 */
package com.qq.reader.module.discovery.activityarea;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.discovery.premiumcontent.NativeBookPremiumContentProviderFragment;
import com.tencent.mars.xlog.Log;

import app.net.http.AppStateManager;

import java.util.HashMap;
import java.util.Map;

@Route(path="/bookStore/discovery/premniumContent")
public class NativePremiumContentActivity extends NativeBookStoreTwoLevelActivity {
   // 0: red dots on both tabs, 1: on the second tab, 2: on the first tab, -1: none.
   public int redDotMode = -1;

   /**
    * Sends origin "1" when the tab had a dot under the given mode (tab 0 with mode 0 or 2, tab 1
    * with mode 0 or 1), otherwise "0". Positions other than 0 and 1 send nothing. Example:
    * position 1 with mode 2 sends XF122 with origin "0".
    */
   public final void reportTabClickStat(int position, int mode) {
      Map<String, String> params = new HashMap<>();
      String origin = "1";
      if (position != 0) {
         if (position != 1) {
            return;
         }

         if (mode != 1 && mode != 0) {
            origin = "0";
         }

         params.put("origin", origin);
         RDM.stat("event_XF122", params);
      } else {
         if (mode != 2 && mode != 0) {
            origin = "0";
         }

         params.put("origin", origin);
         RDM.stat("event_XF119", params);
      }

   }

   /**
    * Applies the same origin rule as reportTabClickStat but sends the show events, XF118 for tab 0
    * and XF121 for tab 1.
    */
   public final void reportTabShowStat(int position, int mode) {
      Map<String, String> params = new HashMap<>();
      String origin = "1";
      if (position != 0) {
         if (position != 1) {
            return;
         }

         if (mode != 1 && mode != 0) {
            origin = "0";
         }

         params.put("origin", origin);
         RDM.stat("event_XF121", params);
      } else {
         if (mode != 2 && mode != 0) {
            origin = "0";
         }

         params.put("origin", origin);
         RDM.stat("event_XF118", params);
      }

   }

   /**
    * Clears only the persisted flag; the visible icon is handled by hideRedDot.
    */
   public final void clearRedDot(int position) {
      if (position == 0) {
         AppStateManager.setFirstTabRedDot(false);
      } else if (position == 1) {
         AppStateManager.setSecondTabRedDot(false);
      }

   }

   /**
    * Removes both the icon and the stored flag, so the tab shows no dot now or on the next
    * creation.
    */
   public final void hideRedDot(int position) {
      this.tabStrip.showRedIcon(position, false);
      this.clearRedDot(position);
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      super.initData(savedInstanceState);
   }

   /**
    * Rebuilds tabList from scratch with exactly two tabs. Each fragment receives its arguments
    * Bundle wrapped in a map under "key_data". The list must be filled before stateWrapInit and
    * bindTabStrip read it.
    */
   public final void initView() {
      this.tabList.clear();
      String[] titles = new String[]{this.getString(R.string.premium_content_p), this.getString(R.string.premium_content_q)};

      for(int index = 0; index < 2; ++index) {
         Bundle args = new Bundle();
         args.putString("KEY_JUMP_PAGENAME", "premium_content");
         if (index == 0) {
            // The fragment_type value is the only difference between the two tab fragments.
            args.putString("fragment_type", "20001");
         } else {
            args.putString("fragment_type", "20002");
         }

         BaseFragment fragment = new NativeBookPremiumContentProviderFragment();
         HashMap params = new HashMap();
         params.put("key_data", args);
         fragment.setParams(params);
         TabInfo tabInfo = new TabInfo(fragment, null, titles[index], null);
         this.tabList.add(tabInfo);
      }

      this.selectTab(0);
      this.contentView.setVisibility(View.VISIBLE);
      this.tabStrip.setIndicatorColorResource(R.color.textcolor_white);
      this.tabStrip.setTabBackground(this.getResources().getColor(R.color.screen_bg_color));
      this.tabStrip.setIndicatorBottomPadding(0);
      this.tabStrip.setTextSize(16);
      this.contentView.setVisibility(View.VISIBLE);
      this.tabStrip.stateWrapInit(this.tabList, 2);
      this.bindTabStrip();
      this.setupListeners();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initView();
      RDM.stat("event_XF117", null);
      // Both flags give mode 0, only the first gives 2, and only the second gives 1. With neither
      // flag, the mode stays at -1 and showRedDot lights nothing.
      if (AppStateManager.hasFirstTabRedDot() && AppStateManager.hasSecondTabRedDot()) {
         this.redDotMode = 0;
      } else if (AppStateManager.hasFirstTabRedDot()) {
         this.redDotMode = 2;
      } else if (AppStateManager.hasSecondTabRedDot()) {
         this.redDotMode = 1;
      }

      Bundle enterBundle = this.enterBundle;
      // Without enterBundle the screen closes right after its tabs were built.
      if (enterBundle == null) {
         Log.e("NativePremiumContentActivity", "enterBundle == null  finish");
         this.finish();
      } else {
         // A missing index key yields 0, the first tab.
         int index = enterBundle.getInt("NATIVE_PREMIUM_CONTENT_INDEX");
         // When Utility.isUpdateApp is true, both dots are lit regardless of the stored flags, but
         // redDotMode keeps the flag-based value used by the statistics.
         if (Utility.isUpdateApp()) {
            this.showRedDot(0);
         } else {
            this.showRedDot(this.redDotMode);
         }

         // The tab being opened loses its dot at once, so only the other tab can still show one.
         this.hideRedDot(index);
         this.tabStrip.setCurrentItem(index);
         this.reportTabShowStat(index, this.redDotMode);
      }
   }

   @Override
   public void onPageSelected(int position) {
      this.hideRedDot(position);
      // Passing -1 makes every show event from a page selection carry origin "0". The click event
      // uses redDotMode, which is never updated after onCreate, so it reflects the dots present at
      // creation.
      this.reportTabShowStat(position, -1);
      this.reportTabClickStat(position, this.redDotMode);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Only the OPPO flavor sets the special-column title and forces the action bar visible.
      if (FlavorUtils.isOPPO()) {
         this.getReaderActionBar().setTitle(this.getResources().getString(R.string.funny_reader_special_column));
         this.getReaderActionBar().show();
      }

      this.getReaderActionBar().refreshStyle();
   }

   /**
    * Mode 0 lights both tabs, 1 lights the second, 2 lights the first, and any other value leaves
    * the icons unchanged; the method never turns dots off.
    */
   public final void showRedDot(int mode) {
      if (mode != 0) {
         if (mode != 1) {
            if (mode == 2) {
               this.tabStrip.showRedIcon(0, true);
            }
         } else {
            this.tabStrip.showRedIcon(1, true);
         }
      } else {
         this.tabStrip.showRedIcon(0, true);
         this.tabStrip.showRedIcon(1, true);
      }

   }
}
