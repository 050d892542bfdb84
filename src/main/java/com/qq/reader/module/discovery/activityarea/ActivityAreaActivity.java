/*
 * Hosts a two-tab web screen whose title, starting tab and tab list come from the launching
 * intent's extras, with red dots and one-time statistics per tab. onCreate attaches a page
 * listener to the tab strip, registers redDotFlagListener with the shared
 * DiscoveryPageReddotHandler, and then calls refreshRedDots once to paint the current dot state.
 * onDestroy unregisters the same listener instance, so the handler stops calling back into a
 * destroyed activity. Dot keys map to fixed tab indexes: activityZoneNewest to tab 0 and
 * activityZoneNewUser to tab 1.
 */
package com.qq.reader.module.discovery.activityarea;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.BaseWebTabActivity;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.reddot.ReddotConfig;
import com.qq.reader.common.reddot.bean.ReddotNode;
import com.qq.reader.common.reddot.callback.OnRedDotFlagChangeListener;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashSet;

@Route(path="/discovery/activityArea")
public class ActivityAreaActivity extends BaseWebTabActivity {
   /**
    * Receives changes only for the two keys it returns from getWatchedRedDotKeyList; any other key
    * reaching redDotFlagChange falls through both branches and changes nothing.
    */
   public OnRedDotFlagChangeListener redDotFlagListener = new OnRedDotFlagChangeListener() {
      @Override
      public HashSet<String> getWatchedRedDotKeyList() {
         HashSet<String> keys = new HashSet<>();
         keys.add("activityZoneNewest");
         keys.add("activityZoneNewUser");
         return keys;
      }

      @Override
      public void redDotFlagChange(String key, boolean show) {
         StringBuilder message = new StringBuilder();
         message.append("ActivityAreaActivity redDotFlagChange ");
         message.append(key);
         message.append(" ");
         message.append(show);
         Log.d("DiscoveryPageReddotHandler", message.toString());
         // Keys are compared case-insensitively, so "ACTIVITYZONENEWEST" would also toggle tab 0.
         if (key.equalsIgnoreCase("activityZoneNewest")) {
            ActivityAreaActivity.this.tabStrip.showRedIcon(0, show);
         } else if (key.equalsIgnoreCase("activityZoneNewUser")) {
            ActivityAreaActivity.this.tabStrip.showRedIcon(1, show);
         }

      }
   };
   // Whether the one-time stat of each tab has already been sent.
   public boolean[] statRecorded = new boolean[]{false, false};

   /**
    * Sends XE040 for tab 0 and XE042 for tab 1 at most once per activity instance; other positions
    * send nothing. Example: selecting tabs 0, 1, 0 sends XE040, then XE042, then nothing.
    */
   public final void recordTabStat(int position) {
      if (position == 0 && !this.statRecorded[0]) {
         RDM.stat("event_XE040", null);
         this.statRecorded[0] = true;
      }

      if (position == 1 && !this.statRecorded[1]) {
         RDM.stat("event_XE042", null);
         this.statRecorded[1] = true;
      }

   }

   @Override
   public String getTitleText() {
      // Returns whatever setupContent read from the "title" extra, which stays at its earlier
      // value if the extras could not be read.
      return this.title;
   }

   @Override
   public void setupContent(Bundle savedInstanceState) {
      // If there are no extras, or any read fails, the error is logged and title, mSelectTabPos and
      // tabInfos keep their earlier values.
      try {
         Bundle extras = this.getIntent().getExtras();
         this.title = extras.getString("title");
         // Bundle.getInt yields 0 when the key is absent, so a missing extra selects the first
         // tab.
         this.mSelectTabPos = extras.getInt("mSelectTabPos");
         // Unchecked raw cast: tabInfos receives whatever Serializable was stored under "tablist".
         this.tabInfos = (ArrayList)extras.getSerializable("tablist");
         this.tabStrip.setTextSize(16);
      } catch (Exception e) {
         Log.printErrStackTrace("CommonExactTabActivity", e, null, null);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // On every page change this records the new position, asks the handler to re-evaluate the
      // activity-area dots, and sends XE039 or XE041 each time. It then calls recordTabStat for
      // the once-only event.
      this.tabStrip.setOnPageChaneListenerForTitle(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            StringBuilder message = new StringBuilder();
            message.append("AbsBaseTabActivity onPageSwlected ");
            message.append(position);
            Log.d("ActivityAreaActivity", message.toString());
            ActivityAreaActivity.this.mSelectTabPos = position;
            // The re-check can come back through redDotFlagListener and toggle the tab icons.
            DiscoveryPageReddotHandler.getInstance().checkActivityAreaReddot();
            if (position == 0) {
               RDM.stat("event_XE039", null);
            } else if (position == 1) {
               RDM.stat("event_XE041", null);
            }

            ActivityAreaActivity.this.recordTabStat(position);
         }
      });
      // Registration happens before refreshRedDots, so changes that the refresh triggers in the
      // handler can also reach the tab strip.
      DiscoveryPageReddotHandler.getInstance().registerRedDotFragChangeListener(this.redDotFlagListener);
      this.refreshRedDots();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      DiscoveryPageReddotHandler.getInstance().unregisterDotFragChangeListener(this.redDotFlagListener);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Status bar icons are reapplied on each resume so they follow the current night-mode
      // setting.
      ScreenModeUtils.setStatusIconLight(this, NearDarkModeUtils.isNightMode(this));
      this.getReaderActionBar().refreshStyle();
   }

   public final void refreshRedDots() {
      // Records in ReddotConfig that the activity zone has been opened before reading the two dot
      // nodes.
      ReddotConfig.setActivityZoneClicked(true);
      ReddotNode newestNode = DiscoveryPageReddotHandler.getInstance().getReddotData("activityZoneNewest", false);
      ReddotNode newUserNode = DiscoveryPageReddotHandler.getInstance().getReddotData("activityZoneNewUser", false);
      // Only the newest dot is cleared by this screen itself, and setReddotDisplay(..., false)
      // also clears it in the handler. The new-user dot stays until the handler reports a change
      // through redDotFlagListener.
      if (newestNode.isShouldShow()) {
         this.tabStrip.showRedIcon(0, true);
         // The red dot of the first tab is cleared again after one second.
         this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
               ActivityAreaActivity.this.tabStrip.showRedIcon(0, false);
               DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewest", null, false);
            }
         }, 1000L);
      }

      if (newUserNode.isShouldShow()) {
         this.tabStrip.showRedIcon(1, true);
      }

   }
}
