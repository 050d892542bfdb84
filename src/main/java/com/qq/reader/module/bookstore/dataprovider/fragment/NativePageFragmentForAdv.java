/*
 * Shows a page of app-install ads inside a native book-store list and grants coins when the user
 * opens an advertised app. A load request posts message 10000000, and handleMessage then builds or
 * reuses the page. The ad setup fetches rule 10, asks the ad SDK for a list with this fragment as
 * listener, and routes the result back through the handler to fill the page or show an error view.
 * Opening an app starts a reward request whose result text is held in pendingMessage, with
 * rewardPending set, until onResume shows it as a toast.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import ad.logic.AdRuleLogic;
import ad.logic.callback.AdRuleCallback;
import app.advertisement.model.AdvRecord;
import app.bookstore.advpage.NativeAppAdvPage;
import app.bookstore.rank.NativePageFactory;

import com.qq.reader.ReaderApplication;
import com.qq.reader.adv.handler.HwAppAdvHandler;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.ObtainAdvRewardTask;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.advdata.ListAppAdvCard;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.view.EmptyView;
import com.qq.reader.widget.RefreshView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvAppInfo;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NativePageFragmentForAdv extends NativePageFragmentforOther implements IIntegralWallAdListener {
   /**
    * Static, so every instance shares it; it is cleared in onPause and set nowhere in this class.
    */
   public static boolean visibleFlag;
   /**
    * Result text of the last reward request: the coin message, the server's own message, or a
    * server-error string. onResume shows it and then nulls it.
    */
   public String pendingMessage;
   /**
    * Latest non-empty ad list from onAdSuccess; message 10000001 reads it back to fill the page.
    */
   public List<IAdvBean> advList;
   /**
    * True from the moment a reward is requested until onResume has shown a non-empty
    * pendingMessage.
    */
   public boolean rewardPending = false;
   /**
    * Taken from the ad rule and passed with the list to setAdvData; it stays -1 until a rule
    * arrives.
    */
   public int billCount = -1;

   /**
    * Does nothing when a page already exists, or when initViews found no arguments to build
    * enterBundle from. A page passed in the arguments is reused with a retry and skips the ad
    * setup. A new page from the factory starts the full ad chain before its own data load.
    */
   private void initHoldPage() {
      if (holdPage == null && enterBundle != null) {
         try {
            Object object = getHashArguments().get("LOCAL_STORE_HOLD_PAGE");
            if (object != null) {
               holdPage = (NativeBasePage) object;
            }
         } catch (Exception e) {
            Log.printErrStackTrace("NativePageFragmentforOther", e, null, null);
            Log.i("LBPageFragment", "LBPageFragment  loadPage exception : " + e.toString());
         }
         Log.d("devStat", "nativePageFragmentforOther mHoldPage = null ? " + (holdPage == null));
         if (holdPage == null) {
            holdPage = NativePageFactory.getInstance().createPage(enterBundle, this);
            initHwAdv();
            loadPageData();
         } else {
            onRetry();
            showLoadingView();
         }
         // Load-more support is copied onto the page both as a field and through the setter, and
         // the footer view is only created when it is on.
         holdPage.loadMoreSupported = isLoadMoreSupported();
         holdPage.setLoadMoreSupported(isLoadMoreSupported());
         if (isLoadMoreSupported()) {
            createLoadMoreView();
         }
      }
   }

   /**
    * Checks the cache only and makes no request of its own.
    */
   public static boolean hasAdvConfig() {
      return AdRuleLogic.getCachedAdRule(10L) != null;
   }

   /**
    * Only posts a message, so the page is built later inside handleMessage; nothing happens while
    * there is no handler.
    */
   @Override
   public void requestAdLoad() {
      if (handler != null) {
         handler.sendEmptyMessage(10000000);
      }
   }

   public static void refreshPageState(NativePageFragmentForAdv fragment) {
      fragment.showLoadingView();
   }

   /**
    * Used as the loading view's click action. It re-runs the whole ad setup and page load, but
    * only after initHoldPage has created a page.
    */
   @Override
   public void reloadAdv() {
      if (holdPage != null) {
         initHwAdv();
         loadPageData();
      }
   }

   /**
    * Runs only for a logged-in user, and the scan runs as a queued task rather than on the calling
    * thread.
    */
   public final void cleanExpiredHwAds() {
      if (BaseLoginManager.Companion.isLogin()) {
         try {
            ReaderDBTask task = new ReaderDBTask() {
               @Override
               public void run() {
                  for (AdvRecord adRecord : HwAppAdvHandler.getInstance().getAppAdvList()) {
                     // Age is now minus timeMillis, and 86400000 ms is 24 × 60 × 60 × 1000. A
                     // record dated 1000 ms in the future gives a negative age and is deleted, as
                     // is one that is 86400001 ms old.
                     long j = adRecord.timeMillis;
                     String str = adRecord.text;
                     // keep records that are less than one day old
                     if (System.currentTimeMillis() - j < 0 || System.currentTimeMillis() - j > 86400000L) {
                        HwAppAdvHandler.getInstance().deleteAppData(str);
                     }
                  }
               }
            };
            ReaderTaskHandler.getInstance().addTask(task);
         } catch (Exception e2) {
            Log.printErrStackTrace(e2, null, null);
         }
      }
   }

   /**
    * On success with a rule, stores its billCount and asks the SDK for type-10 ads with this
    * fragment as listener, so the answer comes back in onAdSuccess or onFail. A null rule is
    * handled like a network failure: message 10000003 shows the retry view.
    */
   public final void loadAdvConfig() {
      AdRuleLogic.fetchAdRule(10L, new AdRuleCallback() {
         @Override
         public void onSuccess(AdBusinessRule adBusinessRule) {
            if (adBusinessRule != null) {
               NativePageFragmentForAdv.this.billCount = adBusinessRule.getBillCount();
               AdApi.withClient().getAdManager().getIntegralWallAdByType(NativePageFragmentForAdv.this.getActivity(), 10L, 9, NativePageFragmentForAdv.this);
               return;
            }
            if (NativePageFragmentForAdv.this.handler != null) {
               Message msg = Message.obtain();
               msg.what = 10000003;
               msg.obj = NativePageFragmentForAdv.this.holdPage;
               NativePageFragmentForAdv.this.handler.sendMessage(msg);
            }
            Log.d("NativePageFragmentForAdv", "getAdvConfig fail");
            NativePageFragmentForAdv.refreshPageState(NativePageFragmentForAdv.this);
         }
      });
   }

   public final void pullAdvertisement() {
      if (Utility.isNeedPullAdvertisement(getHostContext())) {
         ARouterUtil.getAdvService().pullAdvertisement();
      }
   }

   /**
    * Starts four independent steps; only loadAdvConfig leads on to the ad list, while the others
    * clear old records, pull ads and hook app-open events. Both initHoldPage and reloadAdv call
    * this, so each reload registers the download listener again.
    */
   public final void initHwAdv() {
      cleanExpiredHwAds();
      loadAdvConfig();
      pullAdvertisement();
      registerAppDownloadListener();
      HashMap hashMap = new HashMap();
      hashMap.put("posid", "29108");
      RDM.stat("ad_shown_104054", hashMap);
      Log.d("NativePageFragmentForAdv", "initHwAdv");
   }

   /**
    * Only the app-open callback that carries full app info acts. It checks in a queued task that a
    * stored record exists for the package, and only then posts 10000005 to start the reward. A
    * package whose record was removed, by expiry or after a reward, gets no reward.
    */
   public final void registerAppDownloadListener() {
      AdApi.withClient().getAppDownloadProxy().setAppDownloadListener(new IAdvAppDownloadListener() {
         @Override
         public void onDownloadProgress(IAdvAppInfo iAdvAppInfo, int percent) {
         }

         @Override
         public void onStatusChanged(AdvAppStatus advAppStatus, IAdvAppInfo iAdvAppInfo) {
         }

         @Override
         public void onAppOpen(IAdvAppInfo iAdvAppInfo) {
            Log.i("NativePageFragmentForAdv", "onAppOpen " + iAdvAppInfo.getPackageName());
            if (BaseLoginManager.Companion.isLogin()) {
               ReaderDBTask task = new ReaderDBTask() {
                  @Override
                  public void run() {
                     if (HwAppAdvHandler.getInstance().hasAppData(iAdvAppInfo.getPackageName()) && NativePageFragmentForAdv.this.handler != null) {
                        Message obtain = Message.obtain();
                        obtain.what = 10000005;
                        obtain.obj = iAdvAppInfo.getPackageName();
                        NativePageFragmentForAdv.this.handler.sendMessage(obtain);
                     }
                  }
               };
               ReaderTaskHandler.getInstance().addTask(task);
            }
         }

         @Override
         public void onAppOpen(String packageName) {
         }
      });
   }

   @Override
   public void onInstallCompleted(String uniqueId) {
   }

   @Override
   public void onReward(Object... objArr) {
   }

   @Override
   public void onRewardFail(Object... objArr) {
   }

   /**
    * Any result that is not a non-empty List ends in 10000002, the ad-load-failed view. A failed
    * cast is logged and treated as an empty list.
    */
   @Override
   public void onAdSuccess(Object result) {
      showLoadingView();
      List<IAdvBean> list = null;
      try {
         list = (List) result;
      } catch (Exception e) {
         Log.printErrStackTrace(e, null, null);
      }
      if (list == null || list.isEmpty()) {
         if (this.handler != null) {
            Message msg = Message.obtain();
            msg.what = 10000002;
            msg.obj = this.holdPage;
            this.handler.sendMessage(msg);
         }
         Log.d("NativePageFragmentForAdv", "onAdsLoaded, ad.size: 0");
         return;
      }
      // Kept in a field because the 10000001 message carries no object; handleMessage reads
      // advList back.
      this.advList = list;
      Log.d("NativePageFragmentForAdv", "onAdsLoaded, ad.size:" + this.advList.size());
      if (this.handler != null) {
         Message msg = Message.obtain();
         msg.what = 10000001;
         this.handler.sendMessage(msg);
      }
   }

   /**
    * Shows the same network-failure view that a null rule produces.
    */
   @Override
   public void onFail(String errorMessage) {
      showLoadingView();
      if (this.handler != null) {
         Message msg = Message.obtain();
         msg.what = 10000003;
         msg.obj = this.holdPage;
         this.handler.sendMessage(msg);
      }
      Log.d("NativePageFragmentForAdv", "onFail" + errorMessage);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onPause() {
      super.onPause();
      visibleFlag = false;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Redraws the rows on every return, so card changes such as those made by markCardsObtained
      // are drawn.
      if (listAdapter != null) {
         listAdapter.notifyDataSetChanged();
      }
      // The reward is requested while another app is in front, so its toast waits until this page
      // resumes. The flag and pendingMessage are cleared once the text has been shown.
      if (this.rewardPending) {
         // If the reward request has not answered yet, pendingMessage is still null and
         // rewardPending stays true, so the toast waits for a later resume.
         if (!TextUtils.isEmpty(this.pendingMessage)) {
            this.rewardPending = false;
            showToast(this.pendingMessage);
            this.pendingMessage = null;
         }
      }
   }

   /**
    * holdPage must be a NativeAppAdvPage, or the cast throws. The list and billCount are handed
    * over even when the list is empty, and in that case only 10000002 is posted. A non-empty list
    * posts 500001 with the page and an empty Bundle; this class's switch leaves that message to
    * the base handler.
    */
   public final void loadHwAdvData(List<IAdvBean> list) {
      Log.d("NativePageFragmentForAdv", "loadHwAdvData");
      if (this.holdPage != null) {
         ((NativeAppAdvPage) this.holdPage).setAdvData(list, this.billCount);
         if (this.handler != null) {
            if (list == null || list.size() <= 0) {
               Message msg = Message.obtain();
               msg.what = 10000002;
               msg.obj = this.holdPage;
               this.handler.sendMessage(msg);
               return;
            }
            Message msg = Message.obtain();
            msg.what = 500001;
            msg.obj = this.holdPage;
            Bundle bundle = new Bundle();
            msg.setData(bundle);
            this.handler.sendMessage(msg);
         }
      }
   }

   /**
    * Looks views up in rootView rather than in the passed view. initHoldPage does nothing without
    * enterBundle, which is built only when hash arguments exist; it carries fragment type 20002
    * and the jump page name for the page factory.
    */
   @Override
   public void initViews(View view) {
      RDM.stat("event_XA059", null);
      contentView = rootView.findViewById(R.id.recycleview);
      pullRefreshView = (RefreshView) rootView.findViewById(R.id.new_native_pull_view);
      loadingView = rootView.findViewById(R.id.nativefragment_loading);
      RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.pull_refresh_layout);
      loadingView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            NativePageFragmentForAdv.this.reloadAdv();
         }
      });
      emptyView = (EmptyView) rootView.findViewById(R.id.native_empty_view);
      HashMap map = getHashArguments();
      if (map != null) {
         String jumpPageName = (String) map.get("KEY_JUMP_PAGENAME");
         enterBundle = new Bundle();
         enterBundle.putString("fragment_type", "20002");
         enterBundle.putString("KEY_JUMP_PAGENAME", jumpPageName);
         pullRefreshView.setEnabled(true);
      }
   }

   public final void showToast(String text) {
      ReaderToast toast = ReaderToast.makeText(getHostContext(), text, ReaderToast.LENGTH_SHORT);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
   }

   /**
    * Every message, including the ones handled here, is passed on to the base handler at the end,
    * and its result is returned.
    */
   @Override
   public boolean handleMessage(Message message) {
      switch (message.what) {
         case 10000000:
            initHoldPage();
            break;
         case 10000001:
            loadHwAdvData(this.advList);
            break;
         // No ads: stops loading and turns the loading view into an ad-failed notice in mode 0,
         // with no button text set.
         case 10000002:
            stopLoading();
            if (this.loadingView instanceof EmptyView) {
               EmptyView emptyView = (EmptyView) this.loadingView;
               emptyView.setMode(0);
               emptyView.setIcon(R.drawable.adv_net_failed);
               emptyView.setContentText(CommonUtility.getStringById(R.string.ad_msg_load_fail));
            }
            break;
         // Rule or SDK failure: mode 2, with a network-settings button label and the generic
         // load-failed text.
         case 10000003:
            stopLoading();
            if (this.loadingView instanceof EmptyView) {
               EmptyView emptyView2 = (EmptyView) this.loadingView;
               emptyView2.setMode(2);
               emptyView2.setIcon(R.drawable.localstore_net_failed);
               emptyView2.setButtonText(CommonUtility.getStringById(R.string.setting_network));
               emptyView2.setContentText(CommonUtility.getStringById(R.string.loading_fail_text));
            }
            break;
         case 10000004:
            markCardsObtained(message.getData());
            break;
         case 10000005:
            // Set before the request finishes; pendingMessage is cleared so onResume only shows
            // text from this request.
            this.pendingMessage = null;
            this.rewardPending = true;
            obtainAdvReward((String) message.obj);
            RDM.stat("event_XA063", null);
            break;
         default:
            break;
      }
      return super.handleMessage(message);
   }

   /**
    * Runs as a queued task, and every outcome only sets pendingMessage for onResume to show.
    * Example: the reply {"code":0,"body":{"coinsNum":5}} formats 5 into the success string, posts
    * 10000004 to mark the package's cards, and deletes the stored record, so a later app-open
    * finds no record and posts no reward. A nonzero code stores the server's message; because
    * optString gives an empty string when it is missing, no toast then appears.
    */
   public void obtainAdvReward(final String packageName) {
      ObtainAdvRewardTask task = new ObtainAdvRewardTask(packageName, new ReaderJSONNetTaskListener() {
         @Override
         public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exc) {
            NativePageFragmentForAdv.this.pendingMessage = ReaderApplication.getInstance().getResources().getString(R.string.server_error);
            Log.e("NativePageFragmentForAdv", "onConnectionError   " + exc.getMessage());
            Log.printErrStackTrace(exc, null, null);
         }

         @Override
         public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str, long j) {
            try {
               JSONObject jSONObject = new JSONObject(str);
               int optInt = jSONObject.optInt("code");
               String optString = jSONObject.optString("message");
               if (optInt == 0) {
                  if (NativePageFragmentForAdv.this.handler != null) {
                     // With code 0 but no body, the server-error text is shown, yet the cards are
                     // still marked and the record is still deleted.
                     if (jSONObject.has("body")) {
                        NativePageFragmentForAdv.this.pendingMessage = String.format(CommonUtility.getStringById(R.string.obtain_adv_coin_success), Integer.valueOf(jSONObject.optJSONObject("body").optInt("coinsNum")));
                     } else {
                        Log.i("NativePageFragmentForAdv", "object has body is false");
                        NativePageFragmentForAdv.this.pendingMessage = ReaderApplication.getInstance().getResources().getString(R.string.server_error);
                     }
                     Bundle bundle = new Bundle();
                     bundle.putString("pkgName", packageName);
                     Message obtain = Message.obtain();
                     obtain.what = 10000004;
                     obtain.setData(bundle);
                     NativePageFragmentForAdv.this.handler.sendMessage(obtain);
                  }
                  HwAppAdvHandler.getInstance().deleteAppData(packageName);
                  return;
               }
               NativePageFragmentForAdv.this.pendingMessage = optString;
            } catch (Exception e2) {
               // A reply that cannot be parsed is only logged, which leaves pendingMessage null
               // and rewardPending true, so no toast appears.
               Log.printErrStackTrace(e2, null, null);
            }
         }
      });
      ReaderTaskHandler.getInstance().addTask(task);
   }

   /**
    * Marks every ListAppAdvCard whose package name equals the bundle's pkgName, so duplicate cards
    * for one app all change; other card types are skipped.
    */
   public final void markCardsObtained(Bundle bundle) {
      String string = bundle.getString("pkgName");
      for (BaseCard baseCard : holdPage.getCardList()) {
         if (baseCard instanceof ListAppAdvCard) {
            ListAppAdvCard listAppAdvCard = (ListAppAdvCard) baseCard;
            if (string.equals(listAppAdvCard.getmPkgName())) {
               listAppAdvCard.setAlreadyObtainStatus();
            }
         }
      }
   }

   /**
    * Runs on each visibility change: it resets the list's bottom footer to 12 dp and keeps
    * pull-to-refresh switched off on this page.
    */
   @Override
   public void onPageVisibleChanged(View view, boolean visible) {
      super.onPageVisibleChanged(view, visible);
      if (listView != null) {
         listView.setBottomFooterView(ReaderApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.common_dp_12));
      }
      pullRefreshView.setPullToRefreshEnabled(false);
   }
}
