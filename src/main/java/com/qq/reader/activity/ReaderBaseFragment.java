/*
 * Base fragment for the reader's pages. Advertisement pop-up checks, login requests and
 * network-state changes all pass through one weak-reference handler: dispatchMessage handles the
 * shared message codes and hands the rest to handleMessageImp. onCreate builds the skin processor,
 * registers a permission-guarded advertisement-refresh receiver and a network listener (a
 * ConnectivityManager callback on API 21+, local broadcasts below), and onDestroy undoes each. A
 * refresh broadcast or showChannelAdv queues a delayed check that builds an AdvDialog bound to the
 * handler, and a 65538 message then shows it and records the daily counts. onPause and onResume
 * wrap subclass hooks, and onResume matches the no-network tip to the current connection.
 */
package com.qq.reader.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.adv.service.AdvInfo;
import app.adv.service.ChapterAdvCycler;
import app.adv.service.PopUpAdvCache;
import app.advertisement.config.AdvPopupConfig;
import app.update.cache.ApkCacheManager;
import app.web.dialog.AdvDialog;

import com.qq.reader.ReaderApplication;
import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.UserInfoManager;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.define.StatisticsConstant;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.reddot.handler.MainPageTabReddotHandler;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookshelf.BaseBookShelfFragment;
import com.qq.reader.view.NetErrorTipView;
import com.tencent.mars.xlog.Log;
import com.tencent.theme.SkinnableActivityProcesser;

import java.util.ArrayList;
import java.util.List;

public class ReaderBaseFragment extends BaseFragment
        implements Handler.Callback, ApkCacheManager.Listener {

  /**
   * Makes onPause run its hooks once per pause; onResume clears it.
   */
  public boolean hasPaused = false;
  /**
   * Built by showAdvDialog from the cached advertisement for this class; it stays null until one
   * is found.
   */
  public AdvDialog advDialog = null;
  public SkinnableActivityProcesser skinProcessor;
  public NetErrorTipView netErrorTipView;

  // made at once: the main screen's tab picked in its onCreate resumes this page (showChannelAdv) before onCreate
  public WeakReferenceHandler messageHandler = new WeakReferenceHandler(this);

  /**
   * Each presenter is released and the list cleared in onDestroy.
   */
  public ArrayList<BaseContract.BasePresenter> presenters = new ArrayList();

  /**
   * When true, onResume skips the title-bar adjustment and onResumeHook but still updates the
   * network tip.
   */
  public boolean refreshDisabled = false;
  /**
   * Created in onCreate only on API 21 and later; register and unregister skip the manager call
   * while it is null.
   */
  public ConnectivityManager.NetworkCallback networkCallback;


  public void addPresenterToList(BaseContract.BasePresenter presenter) {
    this.presenters.add(presenter);
  }

  /**
   * At most one queued check exists: each postAdvDialogCheck removes the previous one, so calls
   * 100 ms apart collapse into one run 350 ms after the last call.
   */
  public Runnable pendingRunnable;
  public final void postAdvDialogCheck() {
    if (pendingRunnable != null) {
      messageHandler.removeCallbacks(pendingRunnable);
    }
    this.pendingRunnable = new Runnable() {
      @Override
      public void run() {
        // Cleared first so a later postAdvDialogCheck does not try to remove a runnable that has
        // already run.
        pendingRunnable = null;

        if (!AdvPopupConfig.getEnabled()) {
          return;
        }

        // A dialog already on screen is left alone rather than replaced by a new one.
        if(advDialog != null && advDialog.isShowing()){return;}
        showAdvDialog();

      }
    };

    messageHandler.postDelayed(pendingRunnable, 350);
  }

  public boolean isAdvDialogShowing() {
    // True while a dialog is showing, whether or not a check is still queued.
    return advDialog != null && advDialog.isShowing();
  }

  @Override
  public boolean dispatchMessage(android.os.Message message) {
    switch (message.what) {
      // The message object must be an ILoginNextTask, and the host must be a ReaderBaseActivity
      // for the cast to succeed; the task is stored there before the flavor login starts.
      case 65542:
        Object tempObj = message.obj;
        ILoginNextTask loginNextTask = (ILoginNextTask) tempObj;
        ((ReaderBaseActivity)getActivity()).setLoginNextTask(loginNextTask);
        loginByFlavor();
        return true;

      case 65538: {
        // The dialog is shown only if it was built, is not yet showing, the fragment is active,
        // and the host is a MainActivity whose current page is not a bookshelf fragment; otherwise
        // the message is consumed with no effect.
        if ((advDialog != null && !advDialog.isShowing())&&isActive()) {
          if (getActivity() instanceof MainActivity && !(((MainActivity) getActivity()).getCurrentFragment() instanceof BaseBookShelfFragment)) {

            AdvInfo advInfo = (AdvInfo) message.obj;
            long now = System.currentTimeMillis();
            String nowDate = DateTimeUtils.getSdf5DateStr(now);

            int todayShowCount = AdvPopupConfig.getAdvPopupShowCountForDay(ReaderApplication.getInstance().getApplicationContext());
            // The first show of the day also stores the first-show time: a count of 0 becomes 1
            // with first and last time both now, while a later show turning 1 into 2 updates only
            // the last time.
            if (todayShowCount == 0) {
              AdvPopupConfig.setAdvPopupFirstShowTimeForDay(ReaderApplication.getInstance().getApplicationContext(), now);
            }
            AdvPopupConfig.setAdvPopupLastShowTimeForDay(ReaderApplication.getInstance().getApplicationContext(), now);
            // Pre-increment so the stored count is the new total, not the old one.
            AdvPopupConfig.setAdvPopupShowCountForDay(ReaderApplication.getInstance().getApplicationContext(), ++todayShowCount);

            // The cache is updated only when checkShowDate accepts today's date string.
            if (advInfo.checkShowDate(nowDate))
            {
              PopUpAdvCache cache = PopUpAdvCache.getInstance(ReaderApplication.getInstance().getApplicationContext());
              cache.updateAdv(advInfo);
            }
            // For show type "2" the advertisement id is also added to the static shownBookIds
            // collection.
            if ("2".equalsIgnoreCase(advInfo.getShowType()))
            {
              PopUpAdvCache.shownBookIds.add(advInfo.getAdvId());
            }

            Log.i("PushOrAdvDialog","advDialog.show");
            advDialog.show();

            // The exposure is committed after the dialog is shown, with the advertisement id
            // passed as a string.
            new ExposureEvent.Builder("jingxuan").setColId(advInfo.getColId()).setDataType("aid")
                    .setBeaconId("J_198").setDataID(""+advInfo.getAdvId()).build().commit();
          }

        }
      }

      // Returns true whether or not the dialog was shown, so handleMessageImp never receives
      // 65538.
      return true;
      case 65539: {
        Log.i("discoveryTips","handleDiscoveryAdv close adv dialog");
        if ((advDialog != null && advDialog.isShowing())) {
          advDialog.dismiss();
        }
      }

      return true;

      // Login is tried only while the fragment still has an activity.
      case 10012: {
        if (getActivity() != null) {
          LoginManager.tryLogin(getActivity(), false);
        }
        return true;
      }
      // Codes 300001 and 300002 toggle the tip and then fall through to handleMessageImp, so
      // subclasses can react to the network change as well.
      case 300001:
        setNetErrorTipVisible(true);
        break;
      case 300002:
        setNetErrorTipVisible(false);
        break;
    }
    return handleMessageImp(message);
  }

  @Override
  public void onPageInit() {

  }

  @Override
  public void onPageShow() {

  }

  @Override
  public void onPageHide() {

  }

  @Override
  public Context getContext() {
    return getHostContext();
  }

  @Override
  public Handler getHandler() {
    return messageHandler;
  }

  @Override
  public boolean handleMessage(android.os.Message msg) {
    // Messages arriving after detach or while the activity is finishing are swallowed by returning
    // true.
    if (!isActive()) {
      return true;
    }
    return dispatchMessage(msg);
  }

  @Override
  public boolean isActive() {
    return isAdded() && getActivity() != null && !getActivity().isFinishing();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result code of 0 (Activity.RESULT_CANCELED) for request 20001 or 20002 forwards the data
    // as message 10000301; dispatchMessage has no case for that code, so it reaches
    // handleMessageImp.
    if ((requestCode == 20001
            || requestCode == 20002)
            && resultCode == 0) {
      Message msg = messageHandler.obtainMessage();
      msg.what = 10000301;
      msg.obj = data;
      messageHandler.sendMessage(msg);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The cast assumes the host is a ReaderBaseActivity; the receiver is registered only when an
    // activity exists, which is the same condition that sets hostContext.
    ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
    if (activity != null) {
      skinProcessor = new SkinnableActivityProcesser(activity, null);
      this.hostContext = activity;
      IntentFilter intentFilter = new IntentFilter(CommonConstant.BROADCASTRECEIVER_UPDATE_ALL_ADV);
      activity.registerReceiver(updateAllAdvReceiver, intentFilter, CommonConstant.BROADCAST_PERMISSION, null);
    }
    // The field initializer already creates the handler, so this only rebuilds it if a subclass
    // has cleared it.
    if (messageHandler == null) {
      messageHandler = new WeakReferenceHandler(this);
    }
    // mHandler aliases the same handler, so messages sent through either field reach
    // dispatchMessage.
    mHandler = messageHandler;
    if(Build.VERSION.SDK_INT >= 21){
      networkCallback = new ConnectivityManager.NetworkCallback(){
        @Override public void onAvailable(Network network) {
          super.onAvailable(network);
          // A newly available network hides the tip through message 300002 and marks the shared
          // connection flag as true.
          messageHandler.sendEmptyMessage(300002);
          RDM.isNetWorkConnected = true;
        }

        // Losing one network while another is still connected leaves the tip hidden and the flag
        // unchanged.
        @Override public void onLost(Network network) {
          super.onLost(network);
          // 再次确认网络确实已断开
          if (!NetUtils.isNetworkConnected()) {
            messageHandler.sendEmptyMessage(300001);
            RDM.isNetWorkConnected = false;
          }
        }
      };
    }
    registerNetworkListener();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (skinProcessor != null) {
      skinProcessor.destory();
    }
    // Removes every queued message and runnable, including a pending advertisement check, before
    // the presenters are released.
    messageHandler.removeCallbacksAndMessages(null);
    for (int i = 0; i < this.presenters.size(); ++i) {
      presenters.get(i).release();
    }
    this.presenters.clear();
    // hostContext is non-null only when onCreate registered the receiver, so unregistering is
    // paired with registration.
    if (this.hostContext != null) {
      hostContext.unregisterReceiver(updateAllAdvReceiver);
    }
    unregisterNetworkListener();
  }

  @Override
  public void onDestroyView() {
    // Cancels a queued check so no dialog is built for a page whose view is gone.
    if (pendingRunnable != null) {
      messageHandler.removeCallbacks(pendingRunnable);
      pendingRunnable = null;
    }
    super.onDestroyView();
  }

  /**
   * Called by a tab host when this fragment's tab becomes the shown one.
   */
  protected void onCustomResume(Context context) {
    onPageShow();
  }

  /**
   * Called by a tab host when this fragment's tab is no longer shown.
   */
  protected void onCustomPause(Context context) {
    onPageHide();
  }

  /**
   * Root view of the fragment's layout, set by subclasses in onCreateView.
   */
  public View mRootView;

  /**
   * The fragment's message handler (same as messageHandler).
   */
  public WeakReferenceHandler mHandler;

  /**
   * Container of the "no network" view, built by initNetErrorView.
   */
  public android.view.ViewGroup mNetErrorView;

  /**
   * True while a quick (silent) login started here is running.
   */
  public boolean isLoging = false;

  /**
   * The host activity's context, set when the fragment is attached.
   */
  public Context context;

  @Override
  public void onAttach(Context ctx) {
    super.onAttach(ctx);
    context = ctx;
  }

  /**
   * Messages dispatchMessage does not handle; subclasses handle their own here.
   */
  protected boolean handleMessageImp(Message msg) {
    return false;
  }

  /**
   * Pages drawn under a translucent status bar return true to get a top padding.
   */
  protected boolean needSetPaddingTop() {
    return false;
  }

  /**
   * Builds the "no network" view; the base builds the tip view.
   */
  protected void initNetErrorView() {
    initNetErrorTip();
  }

  /**
   * Queues the check for this page's pop-up advertisement once the page is on its screen (a new main screen
   * selects its tab before the tab's page is created).
   */
  public void showChannelAdv() {
    // The check is queued only while the fragment is attached and its activity is not finishing.
    if (isActive()) {
      postAdvDialogCheck();
    }
  }

  public void startLogin() {
    loginByFlavor();
  }

  /**
   * Logs in silently with the account already on the device.
   */
  public void startLoginQuickly(Activity activity, Fragment fragment) {
    if (activity == null) {
      return;
    }
    isLoging = true;
    OtherLoginHelper.getInstance(activity).autoLogin(activity);
  }

  public UserInfoManager getLoginHelper() {
    // Each call returns a new UserInfoManager.
    return new UserInfoManager(null);
  }

  /**
   * List scroll listener of the tab pages: image loading pauses while a list is flung and resumes
   * when it settles.
   */
  public static class ScrollListener implements android.widget.AbsListView.OnScrollListener {
    @Override
    public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
      // Any state other than a fling, whether idle or a touch scroll, resumes image requests.
      if (scrollState == SCROLL_STATE_FLING) {
        com.bumptech.glide.Glide.with(view.getContext()).pauseRequests();
      } else {
        com.bumptech.glide.Glide.with(view.getContext()).resumeRequests();
      }
    }

    @Override
    public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }
  }

  public final void onPauseBase() {
  }

  public void onPauseHook()

  {}

  @Override public final void onPause() {
    super.onPause();
    // A second onPause before the next onResume runs neither hook.
    if (hasPaused == false) {
      onPauseBase();
      onPauseHook();
      hasPaused = true;
    }
  }

  @Override
  public final void onResume() {
    // Cleared before super.onResume so the next pause runs its hooks again.
    hasPaused = false;
    super.onResume();
    if (refreshDisabled == false) {
      adjustTitleBarHeight();
      onResumeHook();
    }

    updateNetworkState();
  }

  public void onResumeHook()
  {}

  @Override
  public void onStart() {
    super.onStart();
    // The static flag makes the startup statistic report once per process, across all fragments.
    if(!StatisticsConstant.hasReportStart) {
      RDM.stat("event_startup2",null);
      StatisticsConstant.hasReportStart = true;
    }
    onStart2();
  }

  /**
   * Start-up work of a page, run at the end of onStart.
   */
  public void onStart2() {
  }

  /**
   * The host activity when it is a ReaderBaseActivity, null otherwise.
   */
  public ReaderBaseActivity getReaderActivity() {
    return getActivity() instanceof ReaderBaseActivity ? (ReaderBaseActivity) getActivity() : null;
  }

  /**
   * The application context.
   */
  public Context getAppContext() {
    return ReaderApplication.getInstance().getApplicationContext();
  }

  @Override
  public void onStop() {
    super.onStop();

  }

  public final void adjustTitleBarHeight()
  {
    ScreenModeUtils.changeTitleBarHeight(getView());
  }


  public final void showAdvDialog () {
    // Without an activity or its theme, no dialog is built.
    if (this.getActivity() == null || this.getActivity().getTheme() == null) {
      return;
    } else {
      // The cache is looked up by the concrete class name, so each subclass page gets its own
      // pop-up.
      AdvInfo advInfo = PopUpAdvCache.getInstance(ReaderApplication.getInstance().getApplicationContext()).getAdv(getClass().getName());
      if(advInfo == null) {
        return;
      }
      FragmentActivity fragmentActivity = this.getActivity();
      if(isActive()){
        try {
          // The dialog is only built and bound here; it is shown later by a 65538 message, and if
          // construction throws, advDialog keeps its previous value.
          advDialog = new AdvDialog(fragmentActivity, advInfo.getDialogStyle(), advInfo.getDialogType());
          if (advDialog != null) {advDialog.bindAdv(advInfo,messageHandler);}

       } catch (Exception e) {
        Log.printErrStackTrace(e, null, null);
      }
      }

    }
  }

  public void refreshAdvDialog() {
    postAdvDialogCheck();
  }

  /**
   * Loads the page's data; showToast is set for a refresh the user asked for. Pages that load override it.
   */
  public void loadData(boolean showToast) {
  }

  /*子类覆盖，可以重新创建和初始化要显示的错误提示view*/
  public void initNetErrorTip() {
  }

  @SuppressLint("MissingPermission")
  public final void registerNetworkListener() {
    if(Build.VERSION.SDK_INT >= 21){
      // A request built with no extra settings is passed to the callback registration.
      NetworkRequest request = new NetworkRequest.Builder().build();
      ConnectivityManager manager =
          (ConnectivityManager) getActivity().getSystemService("connectivity");
      if (manager != null && networkCallback != null){
        manager.registerNetworkCallback(request,networkCallback);
      }
    } else {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.qq.reader.network.connected");
      intentFilter.addAction("com.qq.reader.network.disconnected");
      LocalBroadcastManager.getInstance(getActivity()).registerReceiver(networkReceiver, intentFilter);
    }
  }

  public final void unregisterNetworkListener(){
    // Takes the same API-level branch as registerNetworkListener, so the same listener is removed.
    if(Build.VERSION.SDK_INT >= 21){
      ConnectivityManager manager =
          (ConnectivityManager) getActivity().getSystemService("connectivity");
      if (manager != null && networkCallback != null){
        manager.unregisterNetworkCallback(networkCallback);
      }
    } else {
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(networkReceiver);
    }
  }

  public final void updateNetworkState() {
    // The tip view is created lazily; if a subclass never creates it, the tip stays untouched.
    if (netErrorTipView == null) {
      initNetErrorTip();
    }
    if (netErrorTipView != null) {
      if (NetUtils.isNetworkConnected()) {
        setNetErrorTipVisible(false);
      } else {
        setNetErrorTipVisible(true);
      }
    }
  }

  public void setRefreshDisabled(boolean isRefreshDisabled) {
    this.refreshDisabled = isRefreshDisabled;
  }

  public void setNetErrorTipVisible(boolean is) {
    // On one build flavor the tip is always hidden, whatever value is passed.
    if(FlavorUtils.isOPPO()){
      is = false;
    }
    if (netErrorTipView != null) {
      if (is) {
        netErrorTipView.setVisibility(View.VISIBLE);
      } else {
        netErrorTipView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A refresh broadcast queues a new advertisement check, refreshes the account red dot on one
   * flavor, and sends 8012 and 8020, which dispatchMessage passes on to handleMessageImp.
   */
  public BroadcastReceiver updateAllAdvReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (CommonConstant.BROADCASTRECEIVER_UPDATE_ALL_ADV.equals(action)) {
        refreshAdvDialog();

        if (FlavorUtils.isHuaWei()) {
          refreshAccountReddot();
        }
        messageHandler.sendEmptyMessage(8012);
        messageHandler.sendEmptyMessage(8020);
      }
    }
  };


  public void refreshAccountReddot() {
    // The red dot on main tab 4 is turned on only when the first advertisement in the list has a
    // non-empty title.
    List<AdvInfo> accountAdv = AdvertisementHandle.getInstance(BaseApplication.getInstance()).getAdvList("103767");
    if (accountAdv.size() > 0) {
      if (!TextUtils.isEmpty(accountAdv.get(0).getTitle())) {
        MainPageTabReddotHandler.notifyMainTabReddot(4, true);
        CommonConfig.setShowAccountReddot(true);
      }
    }
  }

  public String searchAdvId = "";

  /**
   * Uses the default hint unless the cycler yields an advertisement with a title. For title "A"
   * and description "B" the hint becomes "A——B", and the returned id is that advertisement's id;
   * otherwise "" is returned and the searchAdvId field is not touched.
   */
  public String setSearchBoxHint(Context context, TextView textView) {
    String searchAdvID = "";
    if (textView != null && context != null) {
      String hint = context.getResources().getString(R.string.search_tip_top);
      AdvInfo advInfo =
              ChapterAdvCycler.getInstance(context).nextAdv();
      if (advInfo != null && !TextUtils.isEmpty(advInfo.getTitle())) {
        hint = advInfo.getTitle();
        String anonsText = advInfo.getDescription();
        if (!TextUtils.isEmpty(anonsText)) {
          hint += "——" + anonsText;
        }
        searchAdvID = String.valueOf(advInfo.getAdvId());
      }
      Log.d("SearchBoxAdv", "SearchBoxAdv hint1 : " + hint);
      textView.setHint(hint);
    }
    return searchAdvID;
  }


  public void loginAndSendMessage(final int what) {
    if (getActivity() == null) {
      return;
    }
    ((ReaderBaseActivity)getActivity()).mLoginNextTask = new ILoginNextTask() {
      @Override
      public void doTask(int type) {
        if (type == 1) {
          messageHandler.sendEmptyMessage(what);
        }
      }
    };
    loginByFlavor();
  }

  public void loginByFlavor() {
    if (getActivity() == null) {
      return;
    }
    // Flavors other than the three checked here start no login.
    if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
      LoginManager.login(getActivity(), 3);
    } else if (FlavorUtils.isHuaWei()) {
      OtherLoginHelper.getInstance(getActivity()).login(getActivity(), null);
    }

  }

  /**
   * Used only below API 21, through the local broadcasts registered in registerNetworkListener.
   */
  public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (netErrorTipView == null) {
        initNetErrorTip();
      }
      if (netErrorTipView != null) {
        String action = intent.getAction();
        // Unknown actions are ignored, and the shared connection flag changes only when a tip view
        // exists.
        if ("com.qq.reader.network.connected".equals(action)) {
          setNetErrorTipVisible(false);
          RDM.isNetWorkConnected = true;
        } else if ("com.qq.reader.network.disconnected".equals(action)) {
          setNetErrorTipVisible(true);
          RDM.isNetWorkConnected = false;
        }
      }
    }
  };

}
