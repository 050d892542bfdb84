/*
 * Hosts a swipeable set of channel pages under a search header and a tab strip, with a floating
 * play window, a push-book dialog and an advertisement dialog layered on top. Tab configuration
 * reaches the pager this way: initViews builds the views and calls loadTabInfoAsync. That method
 * reads the saved JSON on an IO task, falling back to the default config, then on the UI thread
 * stores tabInfos and runs loadTabData to rebuild tabList and pick the starting tab. loadData
 * fetches fresh config from the network through loadTabs, which re-runs the same async load.
 * tabInfos, tabList, the pager pages and tabExposed all share one index, tracked in
 * currentTabIndex. Background results such as the push-dialog reply and the delayed ad pull come
 * back as messageHandler codes handled in dispatchMessage.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.bookstore.floatwindow.PlayFloatWindow;
import app.channel.tab.state.TabScrollState;
import app.channel.tab.manager.ChannelTabManager;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.ListScrollUtils;
import app.net.http.AppStateManager;
import app.jump.JumpHelper;
import monitor.PerformanceMonitor;

import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.freeuser.FreeUserHandler;
import com.qq.reader.common.inkscreen.InkScreenHelper;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.PushBookDialogTask;
import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.SystemUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.dataprovider.bean.PushBookInfos;
import com.qq.reader.module.bookstore.qnative.adapter.ChannelSlidViewPagerAdapter;
import com.qq.reader.module.bookstore.qnative.adapter.SlidViewPagerAdapter;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.view.NetErrorTipView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderDynamicTabFragment extends ReaderBaseFragment {
   /**
    * Index of the selected page. onPageSelected sets it, and it indexes tabInfos and tabExposed
    * for exposure reporting, search-bar styling and tab colouring.
    */
   public int currentTabIndex;
   /**
    * The same list object is handed to ChannelSlidViewPagerAdapter in initViews, so loadTabData
    * changes the pages by clearing and refilling it in place rather than replacing it.
    */
   public List<TabInfo> tabList;
   /**
    * Parsed tab configuration; stays null until loadTabInfoAsync finishes, so every reader checks
    * null and length against currentTabIndex first.
    */
   public ChannelTabInfo[] tabInfos;
   /**
    * JSON text from which sendPushExposure and sendTabExposure read "push_id". The empty default
    * leaves the push id empty; it is also passed into convertViewPageTabInfo.
    */
   public String pushExtra;
   public String searchHintIndex;
   public View searchHeader;
   public View searchHeaderBg;
   /**
    * Set to 0 by hideHeader and 1 by showHeader; each of those methods does nothing when the state
    * already matches.
    */
   public int headerState;
   /**
    * Stays -1 until onHeaderAnimUpdate first pads a page, after which it holds the last computed
    * page top offset.
    */
   public int topPadding;
   public ViewGroup floatWindowContainer;
   public PlayFloatWindow floatWindow;
   public View searchArea;
   /**
    * Starts at -1; updateTabColors uses channel colours only when it holds 1. It is shared with
    * ChannelTabManager.updateSearchBarStyle.
    */
   public AtomicInteger colorMode;
   public TextView searchHint;
   public ImageView searchIcon;
   public ImageView searchBackIcon;
   public View rootView;
   public WebAdViewPager viewPager;
   public SlidViewPagerAdapter pagerAdapter;
   public PagerSlidingTabStrip tabStrip;
   /**
    * One flag per entry of tabInfos, reallocated (all false) by loadTabData; set and cleared by
    * markTabExposed and clearTabExposure, read when a tab is selected.
    */
   public boolean[] tabExposed;
   /**
    * Result of the previous onListScrolled call, so the shelf tip fires on the scroll event after
    * the bottom was reached.
    */
   public boolean reachBottom;
   public boolean tipShown;
   /**
    * Tab id to jump to once tabs are loaded. loadTabData consumes it and sets it back to null, as
    * does scheduleForceExposure when tabs already exist.
    */
   public String pendingForceId;
   /**
    * requestPushDialog skips its request while this dialog is showing; refreshPushBooks only acts
    * while it is showing.
    */
   public Dialog pushDialog;
   public DynamicTabAdapter dynamicAdapter;
   public List<PushBookInfos.PushBookItem> pushBooks;

   public ReaderDynamicTabFragment() {
      this.currentTabIndex = 0;
      this.tabList = new ArrayList<>();
      this.pushExtra = "";
      this.headerState = 0;
      this.topPadding = -1;
      this.colorMode = new AtomicInteger(-1);
      this.reachBottom = false;
      this.pushDialog = null;
      this.dynamicAdapter = null;
      this.pushBooks = new ArrayList<>();
   }

   /**
    * Also serves as the key for PerformanceMonitor start/end and for the channel resolver check in
    * initViews.
    */
   public final String getLogTag() {
      return "ReaderDynamicTabFragment";
   }

   public final void setupDefaults() {
   }

   @Override
   public void loadData(final boolean showToast) {
      super.loadData(showToast);
      if (this.getActivity() != null) {
         if (!NetUtils.isNetworkConnected()) {
            ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
               @Override
               public void runOnUiThread() {
                  ToastUtils.showToast_Long(ReaderDynamicTabFragment.this.getActivity(), R.string.net_disconnect_toast);
               }
            });
         } else {
            this.loadTabs(new ChannelTabManager.ChannelTabLoadListener() {
               @Override
               public void onLoadError() {
                  if (showToast) {
                     ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
                        @Override
                        public void runOnUiThread() {
                           ToastUtils.showToast_Long(ReaderDynamicTabFragment.this.getActivity(), R.string.refresh_data_faild);
                        }
                     });
                  }

               }

               @Override
               public void onLoadSuccess(String result) {
                  if (showToast) {
                     ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
                        @Override
                        public void runOnUiThread() {
                           if (FreeUserHandler.getInstance().isIsfree()) {
                              RDM.stat("event_XE232", null);
                              ToastUtils.showToast_Long(ReaderDynamicTabFragment.this.getActivity(), R.string.refresh_data_success_for_free);
                           } else {
                              RDM.stat("event_XE237", null);
                              ToastUtils.showToast_Long(ReaderDynamicTabFragment.this.getActivity(), R.string.refresh_data_success);
                           }
                        }
                     });
                  }

               }
            });
         }
      }
   }

   @Override
   public void initNetErrorTip() {
      super.initNetErrorTip();
      if (FlavorUtils.isHuaWei() && this.netErrorTipView == null && this.rootView != null) {
         this.netErrorTipView = (NetErrorTipView)this.rootView.findViewById(R.id.mainpage_networkErrorView);

         try {
            if (!this.isActive()) {
               return;
            }

            this.netErrorTipView.setOnRefreshListener(new NetErrorTipView.OnRefreshListener() {
               @Override
               public void onRefresh() {
                  // A refresh tap only acts once the network is back: it hides the tip and tells
                  // the current page it is shown again.
                  if (NetUtils.isNetworkConnected()) {
                     ReaderDynamicTabFragment.this.setNetErrorTipVisible(false);
                     ReaderDynamicTabFragment.this.notifyFragmentShow();
                  }

               }
            });
         } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
         }
      }

   }

   @Override
   public void refreshAdvDialog() {
      if (FlavorUtils.isHuaWei()) {
         if (InkScreenHelper.getInstance().isShowing()) {
            return;
         }

         if (InkScreenHelper.getInstance().isNeedShowDialog()) {
            this.showInkScreenDialog();
            return;
         }

         super.refreshAdvDialog();
      } else {
         super.refreshAdvDialog();
      }

   }

   /**
    * Returns a tab id only until one has been found once: the first config entry flagged as
    * selected is taken and the saved flag is then set. Every later call, or a call made before any
    * entry is flagged, returns null. Example: entries with ids 3 and 7, and 7 selected, give "7"
    * the first time and null afterwards.
    */
   public final String getSelectedTabId() {
      String tabId = null;
      if (!AppStateManager.isSelectedTabIdSaved()) {
         if (this.tabInfos != null && this.tabInfos.length > 0) {
            for (ChannelTabInfo info : this.tabInfos) {
               if (info.isSelect()) {
                  tabId = String.valueOf(info.getId());
                  break;
               }
            }
         }

         if (!TextUtils.isEmpty(tabId)) {
            AppStateManager.setSelectedTabIdSaved(true);
         }

         Log.i("NativeDynamicTabFragment", "checkSelectedTabIdFromConfig,id = " + tabId);
      }

      return tabId;
   }

   /**
    * Malformed pushExtra JSON is logged and leaves the push id empty; the exposure event is
    * committed in every case.
    */
   public final void sendPushExposure() {
      String pushId = "";
      if (!TextUtils.isEmpty(this.pushExtra)) {
         try {
            JSONObject json = new JSONObject(this.pushExtra);
            pushId = json.optString("push_id");
         } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
         }
      }

      (new ExposureEvent.Builder("jingxuan")).setBeaconId("J_030").setPushId(pushId).build().commit();
   }

   public int getTopPadding() {
      return this.topPadding;
   }

   public final ChannelTabInfo getCurrentTabInfo() {
      if (this.tabInfos != null && this.tabInfos.length > this.currentTabIndex) {
         return this.tabInfos[this.currentTabIndex];
      } else {
         return null;
      }
   }

   /**
    * Both the adapter and the pager are created in initViews, so a non-null adapter implies
    * viewPager can be asked for its current item.
    */
   public BaseFragment getCurrentFragment() {
      return this.pagerAdapter == null ? null : this.pagerAdapter.getFragment(this.viewPager.getCurrentItem());
   }

   public final TabScrollState getTabScrollState() {
      return this.getCurrentFragment() instanceof TabScrollState ? (TabScrollState)this.getCurrentFragment() : null;
   }

   public int getHeaderHeight() {
      // Only a visible tip adds to the header height; otherwise it is 0.
      return this.netErrorTipView != null && this.netErrorTipView.getVisibility() == View.VISIBLE ? this.netErrorTipView.getMeasuredHeight() : 0;
   }

   public final PlayFloatWindow.FloatWindowCallback getFloatWindowCallback() {
      return this.getCurrentFragment() instanceof PlayFloatWindow.FloatWindowCallback ? (PlayFloatWindow.FloatWindowCallback)this.getCurrentFragment() : null;
   }

   public PlayFloatWindow getFloatWindow() {
      return this.floatWindow;
   }

   /**
    * No request is made on the HuaWei flavor, while a push dialog is already showing, or before
    * the stored next-allowed time. Whatever the reply, success or error, message 200120 follows,
    * so dispatchMessage always runs refreshAdvDialog after the request.
    */
   public final void requestPushDialog() {
      if (FlavorUtils.isHuaWei()) {
         Log.d("NativeDynamicTabFragment", "华为没有免费推书弹框");
      } else if (this.pushDialog == null || !this.pushDialog.isShowing()) {
         if (AppStateManager.getPushDialogTime() > System.currentTimeMillis()) {
            Log.d("NativeDynamicTabFragment", "没有到可以弹框的时间");
            return;
         }

         ReaderTaskHandler.getInstance().addTask(new PushBookDialogTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String data, long extraId) {
               Log.e("NativeDynamicTabFragment", "获取推书弹窗信息成功");
               PushBookInfos infos = GsonUtil.parseJsonWithGson(data, PushBookInfos.class);
               if (infos != null && infos.getBody() != null) {
                  // A positive stored count means the dialog was shown before: the body is only
                  // marked shown and no dialog message is sent.
                  if (AppStateManager.getPushDialogCount() > 0L) {
                     System.currentTimeMillis();
                     infos.getBody().markShown();
                  } else {
                     // The parsed infos travel as message 200119 to dispatchMessage, which shows
                     // the dialog on the handler's thread.
                     Message message = ReaderDynamicTabFragment.this.messageHandler.obtainMessage();
                     message.obj = infos;
                     message.what = 200119;
                     ReaderDynamicTabFragment.this.messageHandler.sendMessage(message);
                  }
               }

               ReaderDynamicTabFragment.this.messageHandler.sendEmptyMessage(200120);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
               Log.e("NativeDynamicTabFragment", "获取推书弹窗信息失败");
               ReaderDynamicTabFragment.this.messageHandler.sendEmptyMessage(200120);
            }
         }));
      }
   }

   public View getSearchHeader() {
      return this.searchHeader;
   }

   public int getHeaderState() {
      return this.headerState;
   }

   /**
    * Uses available memory converted from bytes to megabytes. Example: 300 MB gives an offscreen
    * limit of 2 pages; exactly 200 MB or less gives 1.
    */
   public final void updateOffscreenLimit() {
      if (this.getActivity() != null && this.viewPager != null) {
         ActivityManager.MemoryInfo info = SystemUtils.getMemoryInfo(this.getActivity());
         if (info != null) {
            long memory = info.availMem / 1024L / 1024L;
            if (memory > 200L) {
               this.viewPager.setOffscreenPageLimit(2);
            } else {
               this.viewPager.setOffscreenPageLimit(1);
            }

            Log.d("NativeDynamicTabFragment", "handleOffscreenPageLimit: 系统总内存: " + memory + "M");
         }
      }

   }

   /**
    * Does nothing once the activity is gone or finishing. Views are bound first, then the adapter
    * is attached before the strip links to the pager. The tab config load starts last, so pages
    * stay empty until loadTabData fills tabList.
    */
   public final void initViews() {
      if (this.getActivity() != null && !this.getActivity().isFinishing()) {
         this.viewPager = (WebAdViewPager)this.rootView.findViewById(R.id.common_viewpager);
         this.tabStrip = (PagerSlidingTabStrip)this.rootView.findViewById(R.id.common_tab_tabs);
         this.searchHeader = this.rootView.findViewById(R.id.search_header);
         this.searchArea = this.rootView.findViewById(R.id.search_area);
         this.searchHeaderBg = this.rootView.findViewById(R.id.search_header_bg);
         this.floatWindowContainer = (FrameLayout)this.rootView.findViewById(R.id.common_float_window_container);
         this.floatWindow = new PlayFloatWindow(this.floatWindowContainer, "jingxuan");
         // mutate() lets the alpha change stay on this view's drawable instead of every user of
         // the same resource.
         if (this.searchHeaderBg.getBackground() != null) {
            this.searchHeaderBg.getBackground().mutate().setAlpha(0);
         }

         // Pushes the search header below the status bar plus a fixed spacing.
         this.searchHeader.setPadding(0, AppConstant.statusBarHeight + this.context.getResources().getDimensionPixelOffset(R.dimen.spacing_l), 0, 0);
         this.pagerAdapter = new ChannelSlidViewPagerAdapter(this.getChildFragmentManager(), this.tabList, this.viewPager, this.getContext());
         this.viewPager.setAdapter(this.pagerAdapter);
         this.tabStrip.setViewPager(this.viewPager);
         Typeface typeFace = TypefaceUtils.getTypeFace("siyuansong", true);
         this.tabStrip.setTypeface(typeFace, -1);
         this.tabStrip.setIndicatorColor(this.context.getResources().getColor(R.color.text_color_blue_contrast));
         this.tabStrip.setLineRightAndLeftPadding(CommonUtility.dip2px(12.0F), CommonUtility.dip2px(12.0F));
         this.tabStrip.setOnPageChaneListenerForTitle(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
               Log.d("NativeDynamicTabFragment", "onPageSwlected " + position);
               // currentTabIndex must be updated before onTabSelected, because that method and the
               // exposure and style code it calls read the field, not the argument.
               ReaderDynamicTabFragment.this.currentTabIndex = position;
               ReaderDynamicTabFragment.this.onTabSelected(position);
               if (ReaderDynamicTabFragment.this.tabInfos != null && ReaderDynamicTabFragment.this.tabInfos.length > position) {
                  ChannelTabInfo info = ReaderDynamicTabFragment.this.tabInfos[position];
                  if (info != null) {
                     AppStateManager.setLastSelectedTab(String.valueOf(info.getId()));
                  }
               }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               Log.d("NativeDynamicTabFragment", "onPageScrolled() called with: position = [" + position + "], positionOffset = [" + positionOffset + "], positionOffsetPixels = [" + positionOffsetPixels + "]");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
               // The pager scroll state goes to updateFloatWindow, where 0 (idle) is the only
               // state that can show the window.
               ReaderDynamicTabFragment.this.updateFloatWindow(state);
            }
         });
         this.tabStrip.setUpdateTabTextListener(this::updateTabColors);
         this.tabStrip.setCompatible(true);
         this.viewPager.setCurrentItem(this.currentTabIndex);
         this.searchHint = (TextView)this.rootView.findViewById(R.id.search_hint);
         this.searchIcon = (ImageView)this.rootView.findViewById(R.id.search_icon);
         // The hint currently shown in the search box becomes the search keyword, and
         // searchHintIndex goes along with it.
         this.rootView.findViewById(R.id.search_area).setOnClickListener((v) -> {
            if (this.getActivity() != null) {
               String keyword = this.searchHint.getHint().toString();
               JumpHelper.openSearch(this.getActivity(), "2", keyword, String.valueOf(this.searchHintIndex));
               this.reportSearchClick(keyword);
            }
         });
         this.loadTabInfoAsync();
         this.tipShown = AppStateManager.ChannelResolver.isChannelEnabled(this.getLogTag());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      PerformanceMonitor.startResourceMonitor(this.getLogTag());
      if (this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.new_discover_dynamic_layout, container, false);
      }

      return this.rootView;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.initViews();
   }

   /**
    * Falls back to the default config when tabInfos is empty. tabList is cleared and the adapter
    * notified before refilling, so the adapter sees an empty set first. After resetting to page 0
    * the starting tab is chosen in order: pendingForceId, then a one-time recommended forced
    * exposure, then the stored default tab id.
    */
   public final void loadTabData() {
      if (this.tabInfos == null || this.tabInfos.length <= 0) {
         this.tabInfos = GsonUtil.parseJsonWithGson(ChannelTabManager.loadDefaultTabInfo(), ChannelTabInfo[].class);
      }

      this.tabList.clear();
      this.pagerAdapter.notifyDataSetChanged();
      this.tabList.addAll(ChannelTabInfo.convertViewPageTabInfo(this.tabInfos, this.pushExtra));
      if (this.tabInfos != null && this.tabInfos.length > 0) {
         this.tabExposed = new boolean[this.tabInfos.length];
      }

      this.resetAdapter();
      this.onTabSelected(this.currentTabIndex);
      if (!TextUtils.isEmpty(this.pendingForceId)) {
         this.scrollToTab(this.pendingForceId);
         this.pendingForceId = null;
      } else {
         Log.i("NativeDynamicTabFragment", "recommend force exposure");
         if (AppStateManager.isRecommendForceExposure()) {
            Log.i("NativeDynamicTabFragment", "Recommend Force Exposure ok");
            // Integer.MIN_VALUE is compared here as the value meaning no forced tab id is stored.
            if (Integer.MIN_VALUE != AppStateManager.getRecommendForceTabId()) {
               this.scheduleForceExposure(String.valueOf(AppStateManager.getRecommendForceTabId()));
            }

            // The flag is cleared right away, so the forced exposure happens once.
            AppStateManager.setRecommendForceExposure(false);
            // findTabPosition returns 0 for an unknown id, so the show range then comes from the
            // first tab.
            int position = this.findTabPosition(String.valueOf(AppStateManager.getRecommendForceTabId()));
            if (this.tabInfos != null && this.tabInfos.length > position) {
               // Stored as begin and end joined by an underscore, e.g. begin 100 and end 200 give
               // "100_200".
               AppStateManager.setForceShowRange(this.tabInfos[position].getForceShowBeginTime() + "_" + this.tabInfos[position].getForceShowEndTime());
            }
         } else {
            this.scrollToTab(AppStateManager.getDefaultTabId());
         }

      }
   }

   /**
    * Reattaching the adapter and notifying both adapter and strip makes the pager and titles
    * reflect the refilled tabList. The pager always lands on page 0 here; the caller scrolls to
    * the real target afterwards.
    */
   public void resetAdapter() {
      this.viewPager.setAdapter(this.pagerAdapter);
      this.pagerAdapter.notifyDataSetChanged();
      if (this.tabStrip != null) {
         this.tabStrip.notifyDataSetChanged();
      }

      this.viewPager.setCurrentItem(0);
   }

   /**
    * Runs on an IO task. An empty saved array, or any parse exception (including a null result),
    * falls back to the default config. parsed is true only when the saved-config path completed
    * without an exception, even if it then swapped in defaults. Only then is the config's selected
    * tab applied through pendingForceId. Results are applied on the UI thread, and loadTabData
    * runs only while the fragment is active.
    */
   public final void loadTabInfoAsync() {
      ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
         @Override
         public void run() {
            super.run();
            String tabInfosJson = AppStateManager.getSavedTabConfig();
            ChannelTabInfo[] infos = null;
            boolean parsed = false;

            try {
               infos = GsonUtil.parseJsonWithGson(tabInfosJson, ChannelTabInfo[].class);
               if (infos.length <= 0) {
                  infos = GsonUtil.parseJsonWithGson(ChannelTabManager.loadDefaultTabInfo(), ChannelTabInfo[].class);
               }

               parsed = true;
            } catch (Exception e) {
               infos = GsonUtil.parseJsonWithGson(ChannelTabManager.loadDefaultTabInfo(), ChannelTabInfo[].class);
               Log.printErrStackTrace(e, null, null);
            }

            final ChannelTabInfo[] loadedInfos = infos;
            final boolean applySelected = parsed;
            ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
               @Override
               public void runOnUiThread() {
                  ReaderDynamicTabFragment.this.updateOffscreenLimit();
                  ReaderDynamicTabFragment.this.tabInfos = loadedInfos;
                  if (applySelected) {
                     ReaderDynamicTabFragment.this.pendingForceId = ReaderDynamicTabFragment.this.getSelectedTabId();
                  }

                  if (ReaderDynamicTabFragment.this.isActive()) {
                     ReaderDynamicTabFragment.this.loadTabData();
                  }

               }
            });
         }
      });
   }

   @Override
   public void onPauseHook() {
      super.onPauseHook();
      BookstoreHelper.dismissShelfTip();
   }

   @Override
   public void onResumeHook() {
      super.onResumeHook();
      PerformanceMonitor.endResourceMonitor(this.getLogTag());
      PlayFloatWindowRegistry.getInstance().refreshFloatWindow(this.getActivity(), false);
      this.searchHintIndex = this.setSearchBoxHint(this.getContext(), this.searchHint);
      this.messageHandler.sendEmptyMessageDelayed(1, 1500L);
      this.requestPushDialog();
      this.setupDefaults();
      this.sendPushExposure();
      if (this.getCurrentFragment() instanceof ReaderChannelWebFragment) {
         ((ReaderChannelWebFragment)this.getCurrentFragment()).refreshFromJs();
      }

      if (this.getCurrentFragment() instanceof ReaderRecommendProviderFragment) {
         ReaderRecommendProviderFragment fragment = (ReaderRecommendProviderFragment)this.getCurrentFragment();
         fragment.pauseAdapter();
      }

      ScreenModeUtils.setStatusIconLight(this.getActivity(), NearDarkModeUtils.isNightMode(this.getActivity()));
      this.refreshPushBooks();
      this.notifyFragmentHide();
      this.refreshAdvDialog();
   }

   public final void notifyFragmentShow() {
      if (this.viewPager != null) {
         BaseFragment fragment = this.getCurrentFragment();
         if (fragment != null) {
            fragment.onFragmentShow();
         }
      }

   }

   public final void notifyFragmentHide() {
      if (this.viewPager != null) {
         BaseFragment fragment = this.getCurrentFragment();
         if (fragment != null) {
            fragment.onFragmentHide();
         }
      }

   }

   /**
    * Acts only while the push dialog is showing with books in the list: each book's in-shelf flag
    * is reset from whether a bookmark exists for its id, then the list adapter is notified.
    */
   public final void refreshPushBooks() {
      if (this.pushDialog != null && this.pushDialog.isShowing() && this.pushBooks != null && this.pushBooks.size() > 0) {
         for(int j = 0; j < this.pushBooks.size(); ++j) {
            String bookId = this.pushBooks.get(j).getBookId();
            this.pushBooks.get(j).setInBookshelf(BookmarkHandle.getInstance().getBookmark(bookId) != null);
         }

         this.dynamicAdapter.notifyDataSetChanged();
      }

   }

   /**
    * The callback calls super.refreshAdvDialog directly, so the ink-screen checks in this class's
    * override are not run a second time.
    */
   public final void showInkScreenDialog() {
      InkScreenHelper.getInstance().showPromptDialog(this.getActivity(), () -> {
         super.refreshAdvDialog();
      });
   }

   @Override
   public boolean dispatchMessage(Message msg) {
      switch(msg.what) {
      case 1:
         if (Utility.isNeedPullAdvertisement(this.getActivity())) {
            ARouterUtil.getAdvService().pullAdvertisement();
         }

         this.refreshAdvDialog();
         return true;
      case 8000006:
         this.notifyFragmentShow();
         return true;
      case 200119:
         // The shown state is recorded before the dialog opens, so later requests take the
         // markShown branch.
         AppStateManager.markPushDialogShown();
         this.showPushDialog((PushBookInfos)msg.obj);
         return true;
      case 200120:
         this.refreshAdvDialog();
         return true;
      default:
         return super.dispatchMessage(msg);
      }
   }

   public final void showPushDialog(PushBookInfos data) {
      if (this.getActivity() != null && data != null && data.getBody() != null) {
         data.getBody().showDialog();
      }

   }

   /**
    * Reports the page at currentTabIndex with its tab id and the push id from pushExtra; bad JSON
    * leaves the push id empty.
    */
   public final void sendTabExposure() {
      if (this.tabInfos != null && this.tabInfos.length > this.currentTabIndex) {
         String pushId = "";
         if (!TextUtils.isEmpty(this.pushExtra)) {
            try {
               JSONObject json = new JSONObject(this.pushExtra);
               pushId = json.optString("push_id");
            } catch (JSONException e) {
               Log.printErrStackTrace(e, null, null);
            }
         }

         ChannelTabInfo info = this.tabInfos[this.currentTabIndex];
         (new ExposureEvent.Builder("jingxuan")).setPageDataID(String.valueOf(info.getId())).setBeaconId("J_031").setPushId(pushId).build().commit();
      }

   }

   /**
    * When tabs are not loaded yet the id stays in pendingForceId for loadTabData to consume;
    * otherwise the pager scrolls now and the pending id is cleared.
    */
   public void scheduleForceExposure(String tabId) {
      this.pendingForceId = tabId;
      if (this.tabList != null && this.tabList.size() > 0) {
         this.scrollToTab(tabId);
         this.pendingForceId = null;
      }

   }

   public void setPushExtra(String pushExtra) {
      this.pushExtra = pushExtra;
   }

   /**
    * The argument is matched as a tab id through findTabPosition; an unmatched id maps to position
    * 0.
    */
   public void clearTabExposure(int position) {
      if (this.tabExposed != null) {
         position = this.findTabPosition(String.valueOf(position));
         if (this.tabExposed.length > position) {
            this.tabExposed[position] = false;
         }
      }

   }

   /**
    * Works from currentTabIndex: it sends the tab exposure, refreshes tab-bar state through
    * ChannelTabManager, then restyles the search bar using that tab's stored exposed flag.
    */
   public final void onTabSelected(int position) {
      this.sendTabExposure();
      ChannelTabManager.updateTabBarState(this.getTabScrollState(), this);
      if (this.tabExposed != null && this.tabExposed.length > this.currentTabIndex) {
         this.refreshSearchBarStyle(this.tabExposed[this.currentTabIndex]);
      }

   }

   public void refreshSearchBarStyle(boolean visible) {
      ChannelTabManager.updateSearchBarStyle(this.getTabScrollState(), this.colorMode, this.getCurrentTabInfo(), this.searchHint, this.searchArea, this.searchIcon, this.searchBackIcon, this.tabStrip, visible);
   }

   /**
    * Commits two click events, one tagged with the current tab id and one for the search page; any
    * exception from building them is logged.
    */
   public final void reportSearchClick(String keyword) {
      if (this.tabInfos != null && this.tabInfos.length > this.currentTabIndex) {
         try {
            ChannelTabInfo info = this.tabInfos[this.currentTabIndex];
            (new ClickEvent.Builder("jingxuan")).setDataType("search").setPageDataID(String.valueOf(info.getId())).build().commit();
            (new ClickEvent.Builder("search")).build().commit();
         } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
         }
      }

   }

   /**
    * Hiding uses View.INVISIBLE, so the header keeps its layout space when hidden.
    */
   public void setSearchHeaderVisible(boolean visible) {
      if (visible) {
         this.searchHeader.setVisibility(View.VISIBLE);
      } else {
         this.searchHeader.setVisibility(View.INVISIBLE);
      }

   }

   /**
    * Like the header, the background uses INVISIBLE when hidden, so it keeps its layout space.
    */
   public void setSearchBgVisible(boolean visible) {
      if (visible) {
         this.searchHeaderBg.setVisibility(View.VISIBLE);
      } else {
         this.searchHeaderBg.setVisibility(View.INVISIBLE);
      }

   }

   // Colours every tab text with the selected channel's colour when the channel colour mode is on.
   public final void updateTabColors(ViewGroup tabsContainer, int selectedPosition) {
      int childCount = tabsContainer.getChildCount();
      if (this.tabInfos != null && this.tabInfos.length >= childCount) {
         boolean useChannelColor = this.colorMode.get() == 1;

         for (int i = 0; i < childCount; ++i) {
            ChannelTabInfo info = this.tabInfos[selectedPosition];
            View child = tabsContainer.getChildAt(i);
            this.viewPager.setCurrentItem(this.currentTabIndex);
            TextView tabText = (TextView)ViewHolder.get(child, R.id.tab_text);
            String color = info.getColor();
            if (i == selectedPosition) {
               this.setTabTextColor(useChannelColor, tabText, color, this.context.getResources().getColor(2131100821));
            } else {
               this.setTabTextColor(useChannelColor, tabText, color, this.context.getResources().getColor(2131100820));
            }
         }
      }

   }

   /**
    * The channel colour is used only when the flag is set and a colour string exists;
    * Color.parseColor throws IllegalArgumentException for an unparseable string.
    */
   public final void setTabTextColor(boolean isDark, TextView tabText, String color, int defaultColor) {
      if (!TextUtils.isEmpty(color) && isDark) {
         tabText.setTextColor(Color.parseColor(color));
      } else {
         tabText.setTextColor(defaultColor);
      }

   }

   /**
    * On success the saved config is reloaded through loadTabInfoAsync before the caller's listener
    * runs; errors are passed straight on.
    */
   public void loadTabs(final ChannelTabManager.ChannelTabLoadListener listener) {
      ChannelTabManager.obtainChannelTabInfo(new ChannelTabManager.ChannelTabLoadListener() {
         @Override
         public void onLoadError() {
            if (listener != null) {
               listener.onLoadError();
            }

         }

         @Override
         public void onLoadSuccess(String result) {
            ReaderDynamicTabFragment.this.loadTabInfoAsync();
            if (listener != null) {
               listener.onLoadSuccess(result);
            }

         }
      });
   }

   /**
    * Type of dynamicAdapter; it declares no members of its own.
    */
   public abstract class DynamicTabAdapter extends BaseAdapter {
   }

   /**
    * Moves the header, its background, the tab strip and the error tip to follow the animated
    * offset, then pads every non-immersive page so its content starts below them. Example: status
    * bar 60, height 100 and animated value -50 put the strip at 110. Page padding becomes 160 +
    * dip2px(50) - 50 plus getHeaderHeight, and topPadding keeps the value without the tip height.
    */
   public final void onHeaderAnimUpdate(int height, ValueAnimator animator) {
      if (this.searchHeaderBg != null && this.searchHeader != null && this.tabStrip != null && this.pagerAdapter != null) {
         Integer animatedValue = (Integer)animator.getAnimatedValue();
         this.searchHeader.setY(animatedValue);
         this.searchHeaderBg.setY(animatedValue);
         int defaultTabBarHeight = AppConstant.statusBarHeight + height;
         int derhetY = defaultTabBarHeight + animatedValue;
         this.tabStrip.setY(derhetY);
         if (this.netErrorTipView != null) {
            this.netErrorTipView.setY(derhetY + CommonUtility.dip2px(50.0F));
         }

         if (this.tabInfos != null && this.tabInfos.length > this.currentTabIndex) {
            for(int i = 0; i < this.tabInfos.length && i < this.pagerAdapter.getCount(); ++i) {
               ChannelTabInfo tabInfo = this.tabInfos[i];
               Fragment fragment = this.pagerAdapter.getFragment(i);
               if (!tabInfo.isImmersion() && fragment != null) {
                  View view = fragment.getView();
                  if (view != null) {
                     derhetY = defaultTabBarHeight + CommonUtility.dip2px(50.0F) + animatedValue;
                     view.setPadding(0, derhetY + this.getHeaderHeight(), 0, 0);
                     this.topPadding = derhetY;
                  }
               }
            }
         }

         Log.d("NativeDynamicTabFragment", "onAnimationUpdate: animatedValue: " + animatedValue);
      }

   }

   /**
    * Animates the offset from -height back to 0 over 300 ms and sets headerState to 0. At the end
    * the search header is visible and its background hidden. Nothing happens when the state is
    * already 0 or the adapter is missing.
    */
   public void hideHeader(int height) {
      if (this.headerState != 0 && this.pagerAdapter != null) {
         this.headerState = 0;
         ValueAnimator animator = ValueAnimator.ofInt(height * -1, 0);
         animator.setDuration(300L);
         animator.addUpdateListener((v) -> {
            this.onHeaderAnimUpdate(height, animator);
         });
         animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               ReaderDynamicTabFragment.this.setSearchHeaderVisible(true);
               ReaderDynamicTabFragment.this.setSearchBgVisible(false);
            }
         });
         animator.start();
      }
   }

   /**
    * Animates the offset from 0 to -height over 300 ms and sets headerState to 1. At the end the
    * search header is hidden, and the background is shown only when the current page reports
    * itself collapsed.
    */
   public void showHeader(int height) {
      if (this.headerState != 1 && this.pagerAdapter != null) {
         this.headerState = 1;
         ValueAnimator animator = ValueAnimator.ofInt(0, height * -1);
         animator.setDuration(300L);
         animator.addUpdateListener((v) -> {
            this.onHeaderAnimUpdate(height, animator);
         });
         animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               TabScrollState tabScrollState = ReaderDynamicTabFragment.this.getTabScrollState();
               if (tabScrollState != null && tabScrollState.isCollapsed()) {
                  ReaderDynamicTabFragment.this.setSearchHeaderVisible(false);
                  ReaderDynamicTabFragment.this.setSearchBgVisible(true);
               } else {
                  ReaderDynamicTabFragment.this.setSearchHeaderVisible(false);
               }

            }
         });
         animator.start();
      }

   }

   /**
    * The argument is a pager scroll state. When PlayFloatWindow.shouldShow() is true the window is
    * hidden. Otherwise idle (0) shows it with the current page's item if that page's callback
    * allows it and is not closed, and any other state hides it.
    */
   public final void updateFloatWindow(int position) {
      if (PlayFloatWindow.shouldShow()) {
         this.floatWindow.hide();
      } else {
         if (this.floatWindow != null) {
            if (position == 0) {
               PlayFloatWindow.FloatWindowCallback callback = this.getFloatWindowCallback();
               if (callback != null && callback.canShow() && !callback.isClosed()) {
                  this.floatWindow.show(callback.getCurrentItem());
               }
            } else {
               this.floatWindow.hide();
            }
         }

      }
   }

   public void setHeaderAlpha(float alpha) {
      if (this.tabStrip != null && this.searchHeader != null) {
         this.tabStrip.setAlpha(alpha);
         this.searchHeader.setAlpha(alpha);
      }

   }

   /**
    * Missing backgrounds are first replaced with white ColorDrawables so the alpha has something
    * to act on. The ratio is scaled to 0..255, e.g. 0.5 gives (int)127.5 = 127.
    */
   public void setHeaderOffsetAlpha(float offsetRatio) {
      float headerAlpha = offsetRatio;
      if (this.tabStrip != null && this.searchHeader != null) {
         Drawable tabStripBackground = this.tabStrip.getBackground();
         Drawable searchHeaderBackground = this.searchHeader.getBackground();
         Drawable searchHeaderBgBackground = this.searchHeaderBg.getBackground();
         if (tabStripBackground == null) {
            tabStripBackground = new ColorDrawable(Color.WHITE);
            this.tabStrip.setBackground(tabStripBackground);
         }

         if (searchHeaderBackground == null) {
            searchHeaderBackground = new ColorDrawable(Color.WHITE);
            this.searchHeader.setBackground(searchHeaderBackground);
         }

         if (searchHeaderBgBackground == null) {
            searchHeaderBgBackground = new ColorDrawable(Color.WHITE);
            this.searchHeaderBg.setBackground(searchHeaderBgBackground);
         }

         tabStripBackground.mutate().setAlpha((int)(headerAlpha * 255.0F));
         searchHeaderBackground.mutate().setAlpha((int)(headerAlpha * 255.0F));
         searchHeaderBgBackground.mutate().setAlpha((int)(headerAlpha * 255.0F));
      }

   }

   /**
    * The argument is matched as a tab id (unmatched maps to 0). The search bar is restyled as
    * visible only when asked, and only while tabExposed exists.
    */
   public void markTabExposed(int position, boolean updateSearchBar) {
      if (this.tabExposed != null) {
         position = this.findTabPosition(String.valueOf(position));
         if (this.tabExposed.length > position) {
            this.tabExposed[position] = true;
         }

         if (updateSearchBar) {
            this.refreshSearchBarStyle(true);
         }
      }

   }

   /**
    * Shows the shelf tip at most once per fragment. It uses the bottom state from the previous
    * call, so the tip appears on the first scroll event after the list reached its bottom.
    */
   public void onListScrolled(RecyclerView v, int scrollState) {
      if (!this.tipShown && this.reachBottom) {
         BookstoreHelper.showShelfTip(this.getActivity());
         this.tipShown = true;
      }

      this.reachBottom = ListScrollUtils.isAtBottom(v, scrollState);
      Log.d("NativeDynamicTabFragment", "handleShowTips: mIsReachBottom: " + this.reachBottom);
   }

   @Override
   public void setNetErrorTipVisible(boolean visible) {
      Log.d("NativeDynamicTabFragment", "showNetworkTipView show = " + visible + " mNetErrorView != null " + (this.netErrorTipView != null));
      if (this.netErrorTipView != null) {
         if (visible) {
            this.netErrorTipView.setVisibility(View.VISIBLE);
            this.netErrorTipView.setClickable(true);
         } else {
            this.netErrorTipView.setVisibility(View.INVISIBLE);
            this.netErrorTipView.setClickable(false);
         }

         if (this.tabInfos != null) {
            for(int i = 0; i < this.tabInfos.length && i < this.pagerAdapter.getCount(); ++i) {
               ChannelTabInfo tabInfo = this.tabInfos[i];
               BaseFragment fragment = this.pagerAdapter.getFragment(i);
               if (!tabInfo.isImmersion() && fragment != null) {
                  if (fragment instanceof ReaderChannelProviderFragment) {
                     ((ReaderChannelProviderFragment)fragment).reattachRefreshHelper();
                  } else if (fragment instanceof ReaderRecommendProviderFragment) {
                     ((ReaderRecommendProviderFragment)fragment).updateTopPadding();
                  } else if (fragment instanceof ReaderMultiTabProviderFragment) {
                     ((ReaderMultiTabProviderFragment)fragment).bindHeaderView();
                  }
               }
            }
         }
      }

   }

   /**
    * Returns 0 for an empty or null id, missing tabInfos, no match, or an exception, so an unknown
    * id selects the first tab.
    */
   public final int findTabPosition(String tabId) {
      try {
         if (!TextUtils.isEmpty(tabId) && this.tabInfos != null) {
            for(int i = 0; i < this.tabInfos.length; ++i) {
               if (TextUtils.equals(String.valueOf(this.tabInfos[i].getId()), tabId)) {
                  return i;
               }
            }
         }
      } catch (Exception e) {
         Log.printErrStackTrace(e, null, null);
      }

      return 0;
   }

   /**
    * Unknown ids fall back to position 0 through findTabPosition; nothing happens before the pager
    * exists.
    */
   public void scrollToTab(String tabId) {
      int position = this.findTabPosition(tabId);
      if (this.viewPager != null) {
         this.viewPager.setCurrentItem(position);
      }

   }
}
