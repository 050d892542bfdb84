/*
 * Drives the "mine" profile screen: it inflates one layout, wires its entries to click handlers,
 * and shows account details, red dots and promotional entrances for the current login state. Most
 * clicks and asynchronous results become integer message codes on messageHandler. dispatchMessage
 * then checks network and login before opening a page, or hands the same code to
 * loginAndSendMessage. refreshProfile is the central refresh path, run on resume, after login or
 * logout broadcasts and from the network error tip: it shows or hides account info, requests
 * profile data when logged in, redraws the entrances and pushes red-dot state. Receivers are
 * registered in onViewCreated and unregistered in onDestroyView, while fields such as
 * profileAccountHidden and loginRetryCount are shared between listeners, receivers and the message
 * handler.
 */
package com.qq.reader.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.facade.core.sign.contract.ProfileSignPresenter;
import app.facade.core.sign.contract.SignPresenter;
import app.facade.core.sign.contract.SignSimpleView;
import sign.model.SignData;
import sign.model.SignPrize;
import sign.model.SignVideoAdvConfig;
import app.sns.coin.CoinHelper;
import app.sns.coin.SnsHelper;
import app.readday.ReadDayManager;
import app.adv.service.AdvInfo;
import app.adv.service.AdvLogicManager;
import app.jump.JumpHelper;
import app.net.http.AppStateManager;
import app.audio.floatwindow.PlayFloatWindowRegistry;
import monitor.PerformanceMonitor;
import app.ui.action.ReaderActions;
import app.reader.core.login.LoginResultHelper;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.mine.AccountInfoView;
import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.freeuser.FreeUserHandler;
import com.qq.reader.common.inkscreen.InkScreenHelper;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.ProfileInfoManager;
import com.qq.reader.common.reddot.ReddotConfig;
import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.common.reddot.callback.MineItemReddotCallback;
import com.qq.reader.common.reddot.callback.OnRedDotFlagChangeListener;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.reddot.handler.MainPageTabReddotHandler;
import com.qq.reader.common.reddot.handler.MinePageReddotHandler;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.BranchImageUtils;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.mygene.widget.CustomScrollView;
import com.qq.reader.view.NetErrorTipView;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the view for a ProfileSignPresenter created in onViewCreated. Of the sign view callbacks
 * only showMessageRes and showToast show anything, and refreshProfile is the only place here that
 * tells the presenter to resume.
 */
public class ProfileFragment extends ReaderBaseFragment implements SignSimpleView, View.OnClickListener {
    private static final String LOG_TAG = "ProfileFragment";

    static {
        if (!FlavorUtils.isSamsung()) {
            FlavorUtils.isHuaWei();
        }
    }

    /**
     * Created in onViewCreated and null before that, which is why refreshProfile stops before the
     * presenter and red-dot steps while it is null.
     */
    public SignPresenter signPresenter;
    /**
     * Counts consecutive failed profile fetches while logged in; requestProfileNetData retries
     * through message 3021 up to three times, then resets this to 0 and sends 6000001, which logs
     * out.
     */
    public int loginRetryCount = 0;
    /**
     * Inflated once in onCreateView and kept across view recreation, so findRootView and every
     * field filled from it refer to the same hierarchy each time.
     */
    public View rootView;
    public AccountInfoView accountInfoView;
    public ImageView discoveryTipView;
    public View freeEntranceView;
    public ImageView freeEntranceIcon;
    public View settingRedDotView;
    public View appUpdateRedDotView;
    public View messageRedDotView;
    /**
     * Maps a profile key to a weakly held avatar bitmap; clearBitmapCache does nothing while this
     * map is null.
     */
    public Map<String, WeakReference<Bitmap>> bitmapCache = null;
    /**
     * When true, a click on the login entry may start a new login attempt.
     */
    public boolean profileAccountHidden = false;
    /**
     * Set in one flavor when the ad service lists at least one ad for position 104303; recomputed
     * on message 8012 and copied into the account view by showAccountInfo and by the 8012 handler.
     */
    public boolean hasHeyTapCpin = false;
    /**
     * Keeps the immersive status bar setup in onResumeHook to the first resume of each fragment
     * instance.
     */
    public boolean immersiveFlagSet = false;
    /**
     *  华为渠道专用的 redDot 变化监听器
     */
    public OnRedDotFlagChangeListener redDotFlagChangeListener = new OnRedDotFlagChangeListener() {

        @Override
        public HashSet<String> getWatchedRedDotKeyList() {
            // A new set is built on each call and holds only this one key; redDotFlagChange
            // compares against it again, ignoring case.
            HashSet<String> hashSet = new HashSet<>();
            hashSet.add("PROFILE_SNS");
            return hashSet;
        }

        @Override
        public void redDotFlagChange(String redDotKey, boolean newFlag) {
            Log.d("DiscoveryPageReddotHandler", "redDotFlagChange " + redDotKey + " " + newFlag);
            if (redDotKey.equalsIgnoreCase("PROFILE_SNS")) {
                // The badge is only changed under the flavor check and once the account view
                // exists; in other flavors the change is logged and otherwise ignored.
                if(FlavorUtils.isHuaWei() && accountInfoView != null)
                    accountInfoView.setVipBadgeVisibility(newFlag ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * AccountInfoView invokes these callbacks. Most of them only post a message code, so the
     * network and login checks for those taps live in dispatchMessage.
     */
    public AccountInfoView.AccountClickListener accountClickListener = new AccountInfoView.AccountClickListener() {
        @Override
        public void onVipClick() {
            // The same tap posts 3038 in one flavor and 3022 in the others. dispatchMessage runs
            // the same network and login checks for both but opens a different page for each.
            if (FlavorUtils.isHuaWei()) {
                messageHandler.obtainMessage(3038).sendToTarget();
            } else {
                messageHandler.obtainMessage(3022).sendToTarget();
            }
        }

        @Override
        public void onLoginClick() {
            Log.d(LOG_TAG, "click to login");
            if (NetUtils.isNetworkAvaiable()) {
                // A click starts a login only while the flag is true. It is set false here and
                // back to true after three seconds by resetFlagDelayed, so taps inside that window
                // show the logging-in toast instead. Example: a tap at 0 s starts login, a tap at
                // 1 s shows the toast, and a tap at 3.5 s may start another.
                if(profileAccountHidden){
                    profileAccountHidden = false;

                    // The reset is scheduled before loginByFlavor, so the flag comes back after
                    // three seconds even if no login or logout broadcast sets it first.
                    resetFlagDelayed();
                    loginByFlavor();
                }else{
                    ReaderToast.makeText(getActivity(), getContext().getResources().getString(com.qq.reader.common.login.R.string.login_logging), Toast.LENGTH_SHORT).show();
                }

            } else {
                ReaderToast.makeText(getActivity(), getContext().getResources().getString(R.string.net_disconnect_toast), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCouponClick() {
            RDM.stat("event_XE006", null);
            Log.d(LOG_TAG, "click to vip");
            messageHandler.obtainMessage(3010).sendToTarget();
        }

        @Override
        public void onBalanceClick() {
            JumpHelper.goBalance(getActivity(), null, null);
        }

        @Override
        public void onGoldClick() {
            RDM.stat("event_XE003",null);
            messageHandler.obtainMessage(3030).sendToTarget();
        }

        @Override
        public void onWalletClick() {
            RDM.stat("event_XE005",null);
            messageHandler.obtainMessage(3011).sendToTarget();
            // The gift check uses the same rule as the exposure event in showAccountInfo, so ext1
            // is "1" in both events whenever a recharge tip text exists for the user.
            boolean hasGift = !TextUtils.isEmpty(CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser()));
            new ClickEvent.Builder("mine")
                    .setDataType("charge")
                    .addExtra("ext1",hasGift ? "1" : "0")
                    .build()
                    .commit();
        }

        @Override
        public void onHelpClick() {
            // This entry bypasses the message handler and opens the coin wallet through CoinHelper
            // directly.
            CoinHelper.connectAndOpenWallet(getActivity());
        }

        @Override
        public void onSettingsClick() {
            RDM.stat("event_XE004",null);
            Log.d(LOG_TAG, "click to account");
            // arg1 is filled with 0, but the 3001 case in dispatchMessage reads only the message
            // code, the login state and the network state.
            Message msg = messageHandler.obtainMessage();
            msg.what = 3001;
            msg.arg1 = 0;
            messageHandler.sendMessage(msg);
        }

        @Override
        public void onAvatarClick() {
            // Raised before leaving for the user center or the login flow; onResumeHook lowers it
            // again when this screen resumes.
            LoginConfig.setIsRunningBgService(true);
            if (BaseLoginManager.Companion.isLogin()) {
                ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity) getActivity();
                if (readerBaseActivity != null) {
                    JumpActivityUtilForApp.jumpToUserCenter(readerBaseActivity);
                }
            } else {
                // When logged out, code 3017 goes to loginAndSendMessage; dispatchMessage uses
                // that same code to redraw the account info.
                loginAndSendMessage(3017);
            }
        }

    };

    /**
     * 初始化OnStart
     */
    @Override
    public void onStart2() {
        super.onStart2();
        // refreshFreeEntrance changes views, so it is wrapped in a runnable for the UI thread.
        ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
            @Override
            public void runOnUiThread() {
                refreshFreeEntrance();
            }
        });
    }

    @Override
    public void onPauseHook() {
        super.onPauseHook();
        if(FlavorUtils.isHuaWei()) {
            DiscoveryPageReddotHandler.getInstance().registerRedDotFragChangeListener(this.redDotFlagChangeListener);
        }
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();
        // Ends the resource measurement that onCreate started under the same tag.
        PerformanceMonitor.endResourceMonitor(getLogTag());
        // On the first resume in these flavors, the immersive flag is added. The light navigation
        // bar bit is then OR-ed into the existing system UI flags, so the bits already set are
        // kept.
        if ((FlavorUtils.isOPPO() || FlavorUtils.isVivo()) && !immersiveFlagSet) {
            ScreenModeUtils.addImmersiveStatusBarFlag(getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    getActivity().getWindow().getDecorView().getSystemUiVisibility()
                            | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            immersiveFlagSet = true;
        }
        // Lowers the flag that onAvatarClick raises before leaving this screen.
        LoginConfig.setIsRunningBgService(false);
        Log.d(LOG_TAG, "IOnResume");
        RDM.stat("event_XE002",null);
        // Refreshes using the login state at resume time; see refreshProfile for the order of the
        // steps.
        refreshProfile(BaseLoginManager.Companion.isLogin());
        sendNewTipBroadcast();
        // While logged out in these flavors, resume still calls logout and sends the loginout
        // broadcast with the app permission. That action differs from the hwloginout action
        // logoutReceiver listens for, so this fragment's own receiver does not react to it.
        if ((FlavorUtils.isOPPO() || FlavorUtils.isVivo()) && !BaseLoginManager.Companion.isLogin()) {
            LoginManager.logout();
            Intent intent = new Intent();
            intent.setAction("com.qq.reader.loginout");
            context.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
        }
        // Auto login is attempted on every resume in this flavor as long as the user is logged out
        // and an activity is attached.
        if (FlavorUtils.isHuaWei() && !BaseLoginManager.Companion.isLogin() && getActivity() != null) {
            OtherLoginHelper.getInstance(context).autoLogin(getActivity());
        }

        if (FlavorUtils.isHuaWei()) {
            // The ink screen prompt comes first. Its click callback runs refreshAdvDialog, so the
            // ad dialog follows the prompt rather than appearing alongside it.
            if (InkScreenHelper.getInstance().isNeedShowDialog()) {
                showInkScreenDialog();
            } else {
                refreshAdvDialog();
            }
            DiscoveryPageReddotHandler.getInstance().registerRedDotFragChangeListener(this.redDotFlagChangeListener);
            // Syncs the badge with the current PROFILE_SNS state on each resume instead of waiting
            // for a flag change callback.
            boolean needShowDiscoveryReddot = DiscoveryPageReddotHandler.getInstance().getReddotShouldShow("PROFILE_SNS",false);
            if(this.accountInfoView != null)
                this.accountInfoView.setVipBadgeVisibility(needShowDiscoveryReddot ? View.VISIBLE : View.GONE);
            // loginOkReceiver clears this flag after a successful login, which stops the forced
            // login on later resumes.
            if (AppStateManager.isNeedLogin()) {
                OtherLoginHelper.getInstance(getActivity()).login(getActivity(), null);
            }
        } else {
            refreshAdvDialog();
        }
        // The coin balance is queried on every resume in every flavor; an empty result leaves the
        // displayed value unchanged.
        loadHwCoin();
        PlayFloatWindowRegistry.getInstance().refreshFloatWindow(getActivity(),false);
        if (FlavorUtils.isOPPO()) {
            // When the cpin flag was set by initViews or by message 8012, every resume logs the
            // event and refreshes the account layout.
            if (hasHeyTapCpin) {
                RDM.stat("event_XE110", null);
                accountInfoView.onLayoutRefresh();
            }
        }
    }

    @Override
    public void initNetErrorTip() {
        super.initNetErrorTip();
        // Returns early when the activity is gone or the tip view was already found, so the lookup
        // and listener setup below run at most once per stored view.
        if (getActivity() == null || getActivity().isFinishing() || netErrorTipView != null) {
            return;
        }
        if (rootView == null)
            return;
        netErrorTipView = (NetErrorTipView) rootView.findViewById(R.id.net_error_id);
        try {
            if (!isActive())
                return;
            setNetErrorTipVisible(true);
            if(netErrorTipView != null) {
                netErrorTipView.setOnRefreshListener(new NetErrorTipView.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The refresh runs only when connected; otherwise tapping the tip does
                        // nothing.
                        if(NetUtils.isNetworkConnected())
                            refreshProfile(BaseLoginManager.Companion.isLogin());
                    }
                });
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Shows a long toast only when disconnected and an activity exists. The dispatchMessage cases
     * return true when this is false, so the message still counts as handled.
     */
    public boolean checkNetworkAvailable() {
        boolean result = NetUtils.isNetworkConnected();
        ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
        if (!result && activity != null) {
            ReaderToast.makeText(activity, com.qq.reader.common.login.R.string.net_disconnect_toast, Toast.LENGTH_LONG).show();
        }
        return result;
    }

    public final void clearBitmapCache() {
        if (bitmapCache != null) {
            Set<String> keySet = bitmapCache.keySet();
            if (keySet != null && keySet.size() > 0) {
                // For each key, the bitmap is recycled if the weak reference still holds it, the
                // reference is cleared, and the avatar file at the key's profile path plus
                // "avatar.p" is cleared.
                for (String key : keySet) {
                    WeakReference<Bitmap> weakReference = bitmapCache.get(key);
                    if (weakReference != null) {
                        if (weakReference.get() != null) {
                            weakReference.get().recycle();
                        }
                        weakReference.clear();
                        // The file is cleared only for keys whose map entry is non-null, even when
                        // the bitmap itself was already collected.
                        File file = new File(Utility.getProfilePath(key)+"avatar.p");
                        FileUtils.clear(file);
                    }
                }
            }
        }
    }

    public final void registerReceivers() {
        // Two receivers are registered on the activity with the app broadcast permission, and the
        // logout one through LocalBroadcastManager. onDestroyView unregisters all three the same
        // way, so each registration style must stay paired with its unregister call.
        ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
        if (activity != null) {
            IntentFilter localIntentFilter1 = new IntentFilter("com.qq.reader.loginok");
            activity.registerReceiver(loginOkReceiver, localIntentFilter1, CommonConstant.BROADCAST_PERMISSION, null);
            IntentFilter localIntentFilter2 = new IntentFilter("com.qq.reader.hwloginout");
            LocalBroadcastManager.getInstance(activity).registerReceiver(logoutReceiver, localIntentFilter2);
            IntentFilter localIntentFilter3 = new IntentFilter(CommonConstant.BROADCASTRECEIVER_UPDATE_ALL_ADV);
            activity.registerReceiver(updateAdvReceiver, localIntentFilter3, CommonConstant.BROADCAST_PERMISSION, null);

        }
    }

    /**
     * Returns the description of the first ad listed for position 103767, or null when the list is
     * empty; refreshAccountRedDot hides the account tip when this gives no text.
     */
    public final String getAdvTip() {
        final AdvertisementHandle advHandle = AdvertisementHandle.getInstance(context);
        List<AdvInfo> aidList1 = advHandle.getAdvList("103767");
        if (aidList1.size() > 0) {
            return aidList1.get(0).getDescription();
        }
        return null;
    }

    /**
     * Switches the account area to its logged-out look and sets profileAccountHidden so the next
     * login click may start a login. The flag is set even when the view does not exist yet.
     */
    public final void hideAccountInfo() {
        if (accountInfoView != null) {
            accountInfoView.setHuaweiContainerState(View.VISIBLE);
            accountInfoView.setDividerVisibility(View.INVISIBLE);
            Log.i(LOG_TAG, "hideProfileAccount GONE");
            accountInfoView.setRechargeTipVisibility(View.GONE);
        }
        profileAccountHidden = true;
    }

    public final void loadHwCoin() {
        // The callback result is posted to messageHandler before touching the view, and empty
        // results are dropped without any update.
        CoinHelper.queryHwCoin(getActivity(), new CoinHelper.CoinCallback() {
            @Override
            public void onResult(final String coin) {
                if (TextUtils.isEmpty(coin)) {
                    return;
                }
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        accountInfoView.setHwCoin(coin);
                    }
                });
            }
        });
    }

    /**
     * Clears the read-day red dot on the my tab, broadcasts the new-tip action app-wide with the
     * app permission, then updates the gift red dot for the current user.
     */
    public final void sendNewTipBroadcast() {
        ReadDayManager.getInstance().setMyTabRedDot(getActivity(), false);
        Intent localIntent = new Intent();
        localIntent.setAction(Constant.BROADCASTRECEIVER_MYSELF_NEWTIP_ACTION);
        ReaderApplication.getInstance().getApplicationContext().sendBroadcast(localIntent, CommonConstant.BROADCAST_PERMISSION);
        CommonUtility.setGiftReddot(BaseLoginManager.Companion.getLoginUser());
    }

    /**
     * Routes red-dot changes by comparing the key with three string resources. The views it writes
     * are looked up in initViews, which is why onViewCreated calls this afterwards.
     */
    public final void setupRedDotCallback() {
        CommonConfig.isShowMessageIconRedDot = true;
        MinePageReddotHandler.getInstance().setMineItemeddotCallback(new MineItemReddotCallback() {
            @Override
            public void setReddotVisible(String key, boolean redDotFlag) {
                Log.d(LOG_TAG, "profilefrag showMyItemReddot " + key + " " + redDotFlag);
                int flag = redDotFlag ? View.VISIBLE : View.GONE;
                if (getActivity().getResources().getString(R.string.my_setting).equals(key)) {
                    settingRedDotView.setVisibility(flag);
                } else if (getActivity().getResources().getString(R.string.my_message).equals(key)) {
                    if(FlavorUtils.isHuaWei()) {
                        if (messageRedDotView != null) {
                            messageRedDotView.setVisibility(flag);
                        }
                    } else {
                        accountInfoView.setVipBadgeVisibility(flag);
                    }
                } else if (getActivity().getResources().getString(R.string.my_check_app_update).equals(key)) {
                    appUpdateRedDotView.setVisibility(flag);
                }
            }
        });
    }

    /**
     * Stores the account and red-dot views in fields and sets this fragment as the click listener
     * of each entry; the ids wired here must match the cases in onClick.
     */
    public final void initViews() {
        accountInfoView = (AccountInfoView) findRootView(R.id.account_info_layout);
        accountInfoView.setAccountClickListener(accountClickListener);
        // Looked up by a raw resource id; the red-dot callback shows or hides this view for the
        // setting key.
        settingRedDotView = findRootView(2131299126);
        freeEntranceView = findRootView(R.id.free_entrance);
        freeEntranceIcon = (ImageView) findRootView(R.id.free_entrance_icon);


        RelativeLayout settingLayout = (RelativeLayout) findRootView(R.id.rl_myself_setting);
        settingLayout.setOnClickListener(this);

        RelativeLayout dailySignLayout = (RelativeLayout) findRootView(R.id.sign_detail_layout);
        dailySignLayout.setOnClickListener(this);

        RelativeLayout gameLayout = (RelativeLayout) findRootView(R.id.rlGene);
        gameLayout.setOnClickListener(this);

        RelativeLayout historyLayout = (RelativeLayout) findRootView(R.id.history_layout);
        historyLayout.setOnClickListener(this);

        RelativeLayout collectionLayout = (RelativeLayout) findRootView(R.id.collection_layout);
        collectionLayout.setOnClickListener(this);

        RelativeLayout welfareLayout = (RelativeLayout) findRootView(R.id.welfare_layout);
        welfareLayout.setOnClickListener(this);

        RelativeLayout discoveryLayout = (RelativeLayout) findRootView(R.id.discovery_layout);
        discoveryLayout.setOnClickListener(this);

        discoveryTipView = (ImageView) findRootView(R.id.discover_tip);

        // These entries are only looked up and wired in one flavor, so their fields stay null in
        // the others.
        if(FlavorUtils.isHuaWei()) {
            RelativeLayout helpLayout = (RelativeLayout) findRootView(R.id.huawei_entry);
            helpLayout.setOnClickListener(this);
            // A long press shows the logged-in user's uin in a toast and always consumes the
            // event, even when logged out.
            helpLayout.setOnLongClickListener(view -> {
                if (BaseLoginManager.Companion.isLogin()) {
                    Toast.makeText(getActivity(), BaseLoginManager.Companion.getLoginUser().getUin(), Toast.LENGTH_LONG).show();
                }
                return true;
            });
            RelativeLayout eduLayout = (RelativeLayout) findRootView(R.id.edu_layout);
            eduLayout.setOnClickListener(this);

            RelativeLayout updateLayout = (RelativeLayout) findRootView(R.id.check_app_update);
            appUpdateRedDotView = findRootView(R.id.check_app_update_reddot);
            updateLayout.setOnClickListener(this);

            messageRedDotView = findRootView(R.id.my_message_reddot);
            RelativeLayout giftLayout = (RelativeLayout) findRootView(R.id.gift_layout);
            giftLayout.setOnClickListener(this);

            RelativeLayout specialLayout = (RelativeLayout) findRootView(R.id.rl_myself_special);
            // Unlike the other entries, this one is null-checked, so the screen keeps working when
            // the layout has no such view.
            if(specialLayout != null) {
                specialLayout.setOnClickListener(this);
            }
        }

        View view_statusBar = findRootView(R.id.status_bar_split);
        // In two flavors, the status bar spacer gets the stored status bar height; the cast
        // requires its parent to be a RelativeLayout.
        if (view_statusBar != null
                && (FlavorUtils.isOPPO() || FlavorUtils.isVivo())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_statusBar.getLayoutParams();
            params.height = AppConstant.statusBarHeight;
            view_statusBar.setLayoutParams(params);
        }

        CustomScrollView scrollView = (CustomScrollView) findRootView(R.id.main_scroll_layout);
        // Forwards the vertical scroll delta to the floating play window; for example, scrolling
        // from y 120 to 150 passes 30.
        scrollView.setOnScrollListener((x, y, oldX, oldY) ->{
            PlayFloatWindowRegistry.getInstance().onScrolled(getActivity(), y - oldY);
        });
        // Initial value of the cpin flag, computed the same way as in the 8012 handler.
        if (FlavorUtils.isOPPO()) {
            List<?> cpinService = ARouterUtil.getAdvService().getAdvList("104303");
            if (cpinService != null && cpinService.size() > 0) {
                hasHeyTapCpin = true;
            }
        }
    }

    /**
     * Static, so the two-second window is shared by every instance of this fragment.
     */
    public static long lastClickTime = 0;

    /**
     * Returns true when called again within two seconds of the last accepted call.
     */
    public boolean isDoubleClick() {
        long current = System.currentTimeMillis();
        long duration = current - lastClickTime;

        // Example: with lastClickTime 10000 and current 11500 the duration is 1500, so the call is
        // rejected and lastClickTime stays 10000. At 12100 the duration is 2100, so the call is
        // accepted and lastClickTime becomes 12100. The first call sees a huge duration because
        // lastClickTime starts at 0. A zero or negative duration, as in the same millisecond or
        // after the clock moves back, is also accepted.
        if (duration > 0 && duration < 2000) {
            return true;
        }
        lastClickTime = current;
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 20001: result 0 refetches profile data, -3 and 20003 are ignored, 5 restarts
        // login by flavor, and any other code shows the error message read from the result intent.
        if (requestCode == 20001) {
            if (resultCode == 0) {
                requestProfileNetData();
            } else if (resultCode != -3) {
                if (resultCode == 5) {
                    loginByFlavor();
                } else if (resultCode != 20003) {
                    String message = LoginResultHelper.getErrorMessage(data);
                    ReaderToast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 20002) {
            // Request 20002: result 0 schedules message 3021 two seconds later, which refetches
            // profile data. 20000 refetches at once and shows a toast, -3 and 20003 are ignored, 5
            // restarts login, and any other code shows a different toast.
            if (resultCode == 0) {
                messageHandler.sendEmptyMessageDelayed(3021, 2000L);
            } else if (resultCode != -3) {
                if (resultCode == 5) {
                    loginByFlavor();
                } else if (resultCode == 20000) {
                    requestProfileNetData();
                    ReaderToast.makeText(getActivity(), getActivity().getResources().getString(2131691748), Toast.LENGTH_SHORT).show();
                } else if (resultCode != 20003) {
                    ReaderToast.makeText(getActivity(), getActivity().getResources().getString(2131691747), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Most entries only log and post a message code so that dispatchMessage applies the
        // network and login checks. The help, gift, discovery, education and app update entries
        // act directly here instead.
        switch (view.getId()) {
            case R.id.collection_layout:
                RDM.stat("event_XE013",null);
                Log.d(LOG_TAG, "click to collection");
                messageHandler.obtainMessage(3019).sendToTarget();
                break;
            case R.id.sign_detail_layout:
                RDM.stat("event_XE010",null);
                Log.d(LOG_TAG, "click to sign detail");
                messageHandler.obtainMessage(3013).sendToTarget();
                break;
            case R.id.history_layout:
                RDM.stat("event_XE012",null);
                Log.d(LOG_TAG, "click to history");
                messageHandler.obtainMessage(3018).sendToTarget();
                break;
            case R.id.rl_myself_setting:
                RDM.stat("event_XE015", null);
                Log.d(LOG_TAG, "click to setting");
                messageHandler.obtainMessage(3008).sendToTarget();
                break;
            case R.id.huawei_entry:
                RDM.stat("event_XE058", null);
                RDM.stat("event_XE059", null);
                JumpHelper.goHelpPage(getActivity(), "helpIndex.html");
                break;
            case R.id.rl_myself_special:
                this.messageHandler.obtainMessage(3022).sendToTarget();
                break;
            case R.id.gift_layout:
                RDM.stat("event_XE007", null);
                // The gift entry checks the network itself. When logged out, it stores a next task
                // on the activity that opens the gift center only when the login result code is 1.
                if(!NetUtils.isNetworkAvaiable()){
                    ReaderToast.makeText(this.context, com.qq.reader.common.login.R.string.net_disconnect_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                if(BaseLoginManager.Companion.isLogin()){
                    JumpHelper.goGiftCenter(getActivity());
                }else{
                    ILoginNextTask nextTask = new ILoginNextTask() {
                        @Override
                        public void doTask(int code) {
                            if(code == 1){
                                JumpHelper.goGiftCenter(getActivity());
                            }
                        }
                    };
                    ReaderBaseActivity activity = this.getReaderActivity();
                    if(activity != null){
                        activity.setLoginNextTask(nextTask);
                        activity.startLogin();
                    }
                }
                break;
            case R.id.discovery_layout:
                JumpHelper.goDiscovery((Activity) getActivity(),null);
                // After navigating, the discovery tip flag is cleared and its icon hidden so the
                // tip does not reappear.
                ReddotConfig.showDiscoveryTip = false;
                this.discoveryTipView.setVisibility(View.GONE);
                break;
            case R.id.edu_layout:
                JumpHelper.goEduPage(getActivity(), null);
                break;
            case R.id.check_app_update:
                // Taps within two seconds of the last accepted one are dropped before the stat and
                // the upgrade red-dot refresh.
                if (this.isDoubleClick()) {
                    return;
                }
                RDM.stat("event_XE018", null);
                ReaderActions.refreshUpgradeReddot(getActivity());
                break;
            case R.id.welfare_layout:
                RDM.stat("event_XE220", null);
                Log.d(LOG_TAG, "click to welfare");
                messageHandler.obtainMessage(3035).sendToTarget();
                break;
            case R.id.rlGene:
                RDM.stat("event_XE014",null);
                Log.d(LOG_TAG, "click to gene");
                messageHandler.obtainMessage(3023).sendToTarget();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(LOG_TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Starts the resource measurement under getLogTag; onResumeHook ends it.
        PerformanceMonitor.startResourceMonitor(getLogTag());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(LOG_TAG, "onCreateView");
        // The view is inflated only on the first call and returned unchanged afterwards; inflating
        // with a null parent leaves the root without layout params from the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_profile_v1, null);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the red-dot callback so the handler no longer writes to this fragment's views
        // after they are destroyed.
        MinePageReddotHandler.getInstance().setMineItemeddotCallback(null);
        ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
        // Unregistering mirrors registerReceivers: login and ad update receivers on the activity,
        // the logout receiver on the local manager.
        if (activity != null) {
            activity.unregisterReceiver(loginOkReceiver);
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(logoutReceiver);
            activity.unregisterReceiver(updateAdvReceiver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.i(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        if (this.rootView == null) {
            return;
        }
        // In one flavor, the root is padded by the status bar height plus a spacing dimension; for
        // example, 72 px plus 32 px gives 104 px of top padding.
        if (FlavorUtils.isHuaWei()) {
             int padding = AppConstant.statusBarHeight
                    + this.context.getResources().getDimensionPixelOffset(com.qq.reader.common.login.R.dimen.spacing_m);
             this.rootView.setPadding(0, padding, 0, 0);
        }
        // The presenter is created before any receiver can trigger refreshProfile. The red-dot
        // callback is installed after initViews because it writes to the views found there.
        this.signPresenter = new ProfileSignPresenter(this);
        registerReceivers();
        initViews();
        setupRedDotCallback();
    }


    public final void showInkScreenDialog() {
        // The dialog's click callback runs refreshAdvDialog, so the ad dialog still appears once
        // the ink screen prompt has been handled.
        InkScreenHelper.getInstance().showPromptDialog(getActivity(), new InkScreenHelper.IInkScreenDialogCallback() {
            @Override
            public void onClick() {
                refreshAdvDialog();
            }
        });
    }
    public final void showAccountInfo() {
        LoginUser user = BaseLoginManager.Companion.getLoginUser();
        // The user is fetched first but nothing changes while logged out; the early return keeps
        // the account area in whatever state hideAccountInfo left it.
        if(!BaseLoginManager.Companion.isLogin()){
            return;
        }
        String rechargeTip = CommonUtility.getGift(user);
        final AccountInfoView accountView = accountInfoView;
        if (accountView != null) {
            accountView.setDividerVisibility(View.VISIBLE);
            accountView.setHuaweiContainerState(View.GONE);
            accountView.setAccountGold(user.getBalance(), user.getBook_ticket());
            accountView.setAccountLevel(user.getNormalLevel());
            accountView.setVIPLevel(user.getVipLevel());
            accountView.setHeyTapCpin(hasHeyTapCpin);
            accountView.setMonthlyStatus(user.getVipType());
            // The recharge tip is shown with its text only when CommonUtility yields a non-empty
            // gift string for the user; otherwise it is hidden.
            if (!TextUtils.isEmpty(rechargeTip)) {
                accountView.setRechargeTipVisibility(View.VISIBLE);
                accountView.setRechargeTip(rechargeTip);
            } else {
                accountView.setRechargeTipVisibility(View.GONE);
            }
            accountView.setMonthlyTip(user.getMonthConfDiscount());
        }
        // The exposure event is committed even when accountInfoView is null, with ext1 "1" exactly
        // when a recharge tip text exists.
        ExposureEvent event = new ExposureEvent.Builder("mine")
                .setDataType("charge")
                .addExtra("ext1",!TextUtils.isEmpty(rechargeTip) ? "1" : "0")
                .build();
        event.commit();
        // Only one flavor refreshes the account tip red dot as part of showing the account.
        if(FlavorUtils.isHuaWei())
            this.refreshAccountRedDot();
    }


    /**
     * Shows the read-day banner entrance when today is a read day and a banner name exists,
     * otherwise hides it. In refreshProfile, refreshFreeEntrance runs right after and may replace
     * the visibility and click listener set here.
     */
    public final void refreshAdEntrance(){

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        boolean isReadDay = ReadDayManager.getInstance().isReadDay(getActivity());
        final String url = ReadDayManager.getInstance().getUrl(getActivity());
        String imgName = ReadDayManager.getInstance().getBanner(getActivity());
        if (freeEntranceView != null) {
            if(isReadDay && !TextUtils.isEmpty(imgName)) {
                if (freeEntranceIcon != null) {
                    ImageUtils.displayImage(getActivity(), imgName, freeEntranceIcon);
                }
                // The same aid map is sent with the exposure stat now and with the click stat
                // later.
                final Map params = new HashMap();
                params.put("aid", "104196");
                freeEntranceView.setVisibility(View.VISIBLE);
                freeEntranceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty url makes the click do nothing, so no click stat is sent
                        // either.
                        if (Utility.isNullString(url))
                            return;
                        RDM.stat("event_XE048", params);
                        JumpHelper.openUrl(getActivity(), url);
                    }
                });
                RDM.stat("event_XE047", params);
            }else{
                freeEntranceView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns at once in one flavor, leaving whatever refreshAdEntrance set. Otherwise it hides
     * the shared entrance view when FreeUserHandler says not to show it, or shows it with an icon,
     * title and style chosen by the free state.
     */
    public final void refreshFreeEntrance() {
        if(FlavorUtils.isHuaWei())
            return;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if(!FreeUserHandler.getInstance().isShowEntrance()){
            if(freeEntranceView != null)
                freeEntranceView.setVisibility(View.GONE);
            return;
        }
        if (freeEntranceView == null || freeEntranceIcon == null)
            return;
        final Map params = new HashMap();

        int iconId = 0;
        String title;
        String style;
        // The free state selects the pay title, style reader_style_pay and stat XE233; otherwise
        // the free title, style reader_style_free and stat XE228 are used.
        if(FreeUserHandler.getInstance().isIsfree()){
            iconId = 2131232954;
            this.freeEntranceView.setVisibility(View.GONE);
            title = getString(R.string.free_entry_title_center_pay);
            RDM.stat("event_XE233", null);
            style = "reader_style_pay";
        }else{
            iconId = 2131232938;
            title = getString(R.string.free_entry_title_center);
            RDM.stat("event_XE228", null);
            style = "reader_style_free";
        }
        this.freeEntranceView.setVisibility(View.VISIBLE);
        final String finalTitle = title;
        final String finalStyle = style;
        // On click the free state is read again for the stat, so the stat can differ from the
        // branch taken here, while the title and style stay as captured.
        freeEntranceView.setOnClickListener(v -> {
            if(FreeUserHandler.getInstance().isIsfree()) {
                RDM.stat("event_XE234", null);
            } else {
                RDM.stat("event_XE229", null);
            }
            JumpHelper.goFreeEntrance(finalTitle, finalStyle, FreeUserHandler.getInstance().getDays());
        });
        freeEntranceIcon.setBackgroundResource(iconId);
    }

    @Override
    public void showMessageRes(int resid) {
        ReaderToast.makeText(getActivity(), resid, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignPanel(boolean signResultSuccess, SignItem signedItem, ArrayList<SignPrize> prizes,
            SignInfo signInfo) {
    }

    @Override
    public void requireLogin(ILoginNextTask nextTask) {
    }

    @Override
    public void showDrawnPanel() {

    }

    @Override
    public void showSignInfo(SignInfo signInfo) {
    }

    @Override
    public void updateSignItem(int signedDayCount, SignVideoAdvConfig videoCfg) {

    }

    @Override
    public void showSignItem(SignItem signedItem) {

    }

    @Override
    public void showRewardDialog() {

    }

    @Override
    public void showRetryPrompt() {

    }

    @Override
    public void showSignButton() {

    }

    @Override
    public void showMakeupDialog() {

    }

    @Override
    public void showSignData(SignData signData) {

    }

    @Override
    public void showSignMessage(String msg) {

    }

    @Override
    public void showSignFinished() {

    }

    @Override
    public void showLoginPrompt() {

    }

    @Override
    public int getSignDayStatus(SignInfo info) {
        return 0;
    }

    @Override
    public void showToast(String msg) {
        ReaderToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * When logged in, hides the logged-out container and shows the nickname and avatar. When
     * logged out, shows the container and default avatar and makes the nickname INVISIBLE so it
     * keeps its space.
     */
    public final void refreshAccountView() {
        if (accountInfoView != null) {
            if (BaseLoginManager.Companion.isLogin()) {
                Log.d(LOG_TAG, "show");
                accountInfoView.setHuaweiContainerState(View.GONE);
                showNickName();
                loadAvatar();
            } else {
                accountInfoView.setHuaweiContainerState(View.VISIBLE);
                accountInfoView.setDefaultAvatar();
                accountInfoView.setNickNameVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Prefixes the greeting string to the nickname; for example, a greeting of "Hi, " and a
     * nickname of "Reader" give "Hi, Reader". The only caller here checks login first.
     */
    public final void showNickName() {
        LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
        String userName = loginUser.getNickName();
        Log.i(LOG_TAG, "show NickName is" + userName);
        String hello = getString(R.string.min_hello);
        accountInfoView.setNickName(hello + userName);
    }

    /**
     * The account tip is shown only when the handler reports an account item red dot and getAdvTip
     * returns text; in every other case it is hidden.
     */
    public final void refreshAccountRedDot() {
        if (accountInfoView != null) {
            if (MinePageReddotHandler.getInstance().isShowAccountItemReddot()) {
                String tip = getAdvTip();
                if (TextUtils.isEmpty(tip))
                    accountInfoView.setAccountTipVisibility(View.GONE);
                else
                    accountInfoView.setAccountTip(tip);
            } else {
                accountInfoView.setAccountTipVisibility(View.GONE);
            }
        }
    }

    public final void loadAvatar() {
        if (accountInfoView != null) {
            if (BaseLoginManager.Companion.isLogin()) {
                String userIcon = "";
                // If reading the stored avatar throws, the exception is logged and displayImage
                // still runs with the initial value, using the profile head icon options.
                try {
                    userIcon = LoginConfig.getLoginAvatar();
                } catch (Exception e) {
                    Log.printErrStackTrace(LOG_TAG, e, null, null);
                }
                ImageUtils.displayImage(getActivity(), userIcon, accountInfoView.getUserImageView(), BranchImageUtils.getProfileHeadIconOptions());
            } else {
                accountInfoView.setDefaultAvatar();
            }
        }
    }

    /**
     * Account info is shown or hidden first, with profile data requested when signed in. Then the
     * account view, ad entrance and free entrance are redrawn. The presenter call and red-dot
     * pushes follow only once onViewCreated has created the presenter.
     */
    public void refreshProfile(boolean signIn) {
        Log.d(LOG_TAG, "refresh");
        initUserProfile(signIn);
        refreshAccountView();
        refreshAdEntrance();
        refreshFreeEntrance();
        if(this.signPresenter == null) {
            return;
        }
        this.signPresenter.onResume();
        // Each key here is one of the string resources matched in setupRedDotCallback, paired with
        // the handler's current visibility for that item.
        MinePageReddotHandler.getInstance().setMyItemReddotVisible(getActivity().getResources().getString(R.string.my_setting),
                MinePageReddotHandler.getInstance().isShowSettingItemReddot(getActivity()));
        MinePageReddotHandler.getInstance().setMyItemReddotVisible(getActivity().getResources().getString(R.string.my_message),
                MinePageReddotHandler.getInstance().isShowMessageIconRedDot());
        if(FlavorUtils.isHuaWei()) {
            MinePageReddotHandler.getInstance().setMyItemReddotVisible(getActivity().getResources().getString(R.string.my_check_app_update),
                    MinePageReddotHandler.getInstance().isShowAppUpdateItemReddot());
        }
    }

    /**
     * Requires rootView to be inflated, which onCreateView does before onViewCreated calls into
     * the view setup.
     */
    public final View findRootView(int resId) {
        return rootView.findViewById(resId);
    }

    public void initUserProfile(boolean signIn) {
        Log.d(LOG_TAG, "initUserProfile");
        // When signed out, the account area is hidden. When signed in, cached account data is
        // shown at once and fresh data is fetched; a successful fetch sends 3017, which shows it
        // again.
        if (!signIn) {
            Log.d(LOG_TAG, "initUserProfile hide");
            hideAccountInfo();
        } else {
            Log.d(LOG_TAG, "initUserProfile showProfileAccountInfo");
            showAccountInfo();
            requestProfileNetData();
        }
    }


    public final void requestProfileNetData() {
        Log.d(LOG_TAG, "sendProfileNetTask");
        // A new ProfileInfoManager is used for each request. Its listener turns results into
        // messages, so the follow-up work runs in dispatchMessage.
        ProfileInfoManager profileInfoManager = new ProfileInfoManager();
        profileInfoManager.setOnGetProfileNetDataListener(new ProfileInfoManager.OnGetProfileNetDataListener() {
            @Override
            public void onGetProfileNetDataSuccess(int uin, boolean isSuccess) {
                if (!isSuccess) {
                    // Retry trace while logged in: failures with the count at 0, 1 and 2 raise it
                    // to 1, 2 and 3, and each sends 3021 for another fetch. The next failure sees
                    // 3, resets it to 0 and sends 6000001, so four failed fetches in a row end in
                    // a logout. A failure while logged out goes straight to 6000001.
                    if (BaseLoginManager.Companion.isLogin() && loginRetryCount < 3) {
                        loginRetryCount++;
                        messageHandler.sendEmptyMessage(3021);
                    } else {
                        loginRetryCount = 0;
                        messageHandler.sendEmptyMessage(6000001);
                    }
                } else {
                    // Success resets the retry count and sends 3017 to redraw the account info
                    // from the fresh data.
                    loginRetryCount = 0;
                    Log.d(LOG_TAG, "sendProfileNetTask onConnectionRecieveData sendEmptyMessage");
                    messageHandler.sendEmptyMessage(3017);
                }
            }

            @Override
            public void onGetProfileNetDataError() {
                // The error path only records the time and sends no message, so loginRetryCount is
                // left unchanged.
                AppStateManager.ChannelResolver.saveProfileErrorTime(getAppContext(), System.currentTimeMillis());
            }
        });
        profileInfoManager.getProfileNetData();
    }

    /**
     * Returns true for codes handled here. 3006 returns false after loading the avatar, and 3038
     * and unknown codes end with the base class's dispatchMessage.
     */
    @Override
    public boolean dispatchMessage(Message msg) {
        int mWhat = msg.what;
        // Login state is read once, before the switch, and reused by every case.
        boolean isLogin = BaseLoginManager.Companion.isLogin();
        Log.d(LOG_TAG, "handleMessageImp");
        switch (mWhat) {
            // Navigation cases share one pattern: return true with a toast when offline, open the
            // page when logged in, otherwise hand the same code to loginAndSendMessage.
            case 3002:
                if (!checkNetworkAvailable())
                    return true;
                Log.d(LOG_TAG, "handler to shoplist");
                if (isLogin) {
                    JumpHelper.goShopList(getActivity());
                }else{
                    loginAndSendMessage(3002);
                }
                return true;
            case 3001:
                if (!checkNetworkAvailable())
                    return true;

                Log.d(LOG_TAG, "handler to account");
                if (isLogin) {
                    JumpHelper.goAccount(getActivity());
                    // In one flavor, opening the account page also clears a main tab red dot and
                    // the account item red dot.
                    if (FlavorUtils.isHuaWei()) {
                        MainPageTabReddotHandler.notifyMainTabReddot(4, false);
                        MinePageReddotHandler.getInstance().clearAccountItemReddot();
                    }
                }else{
                    loginAndSendMessage(3001);
                }
                return true;
            // Settings needs neither network nor login, and opening it clears the setting red-dot
            // set.
            case 3008:
                Log.d(LOG_TAG, "handler to setting");
                JumpHelper.goSetting(getActivity());
                MinePageReddotHandler.getInstance().clearSettingItemReddotSet();
                return true;
            case 3022:
                // The stat is sent before the network check, so offline taps are counted too.
                RDM.stat("event_XE008", null);
                if (!checkNetworkAvailable())
                    return true;
                Log.d(LOG_TAG, "handler to message");
                if (isLogin) {
                    JumpActivityUtilForApp.goMessageActivity(true, getActivity());
                    MinePageReddotHandler.getInstance().clearMessageIconRedDot();
                } else {
                    loginAndSendMessage(3022);
                }
                return true;
            case 3018:
                Log.d(LOG_TAG, "handler to history");
                JumpHelper.goHistory(getActivity());
                return true;
            case 3019:
                if (!checkNetworkAvailable())
                    return true;
                Log.d(LOG_TAG, "handler to collection");
                if (isLogin) {
                    JumpHelper.goCollection(getActivity());
                }else{
                    loginAndSendMessage(3019);
                }
                return true;
            case 3013:
                if (!checkNetworkAvailable())
                    return true;

                Log.d(LOG_TAG, "handler to gift");
                if (isLogin) {
                    JumpHelper.goSignDetail(getActivity());
                    // Opening the sign detail page also turns off its tip flag in the app state.
                    AppStateManager.ChannelResolver.setSignDetailTip(ReaderApplication.getInstance(), false);
                }else{
                    loginAndSendMessage(3013);
                }
                return true;
            case 3014:
                if(!checkNetworkAvailable())
                    return true;
                Log.d(LOG_TAG, "handler to everyday task");
                if(isLogin){
                    JumpHelper.goDailyTask(getActivity(), null, null);
                }else{
                    loginAndSendMessage(3014);
                }
                return true;
            case 3015:
                if(!checkNetworkAvailable())
                    return true;

                Log.d(LOG_TAG, "handler to assets");
                if(isLogin){
                    JumpHelper.goAssets(getActivity());
                }else{
                    loginAndSendMessage(3015);
                }
                return true;
            case 6000001:
                // Reached when profile fetches keep failing or fail while logged out. It clears
                // cached avatars, logs out, redraws the logged-out account area and shows a short
                // toast.
                Log.i(LOG_TAG, "MESSAGE_NEED_RELOGIN");
                this.clearBitmapCache();
                LoginManager.logout();
                hideAccountInfo();
                refreshAccountView();
                Toast.makeText(getAppContext(), getActivity().getResources().getString(com.qq.reader.common.login.R.string.profile_login_status_failed), Toast.LENGTH_SHORT).show();
                return true;
            case 3029:
                if (!checkNetworkAvailable())
                    return true;

                Log.d(LOG_TAG, "handler to level");
                if(isLogin){
                    ReaderActions.openVipPage(getActivity());
                }else{
                    loginAndSendMessage(3029);
                }
                return true;
            case 3011:
                if (!checkNetworkAvailable())
                    return true;

                Log.d(LOG_TAG, "handler to charge");
                if(isLogin){
                    ReaderActions.openCharge(getActivity());
                }else{
                    loginAndSendMessage(3011);
                }
                return true;
            case 3030:
                if (!checkNetworkAvailable())
                    return true;

                Log.d(LOG_TAG, "handler to main page");
                if(isLogin){
                    ReaderActions.openAccountPage(getActivity());
                }else{
                    loginAndSendMessage(3030);
                }
                return true;
            case 3010:
                if (!checkNetworkAvailable())
                    return true;

                Log.d(LOG_TAG, "handler to vip");
                if(isLogin){
                    ReaderActions.openPayPage(getActivity(), "2");
                }else{
                    loginAndSendMessage(3010);
                }
                return true;
            case 3012:
                if(!checkNetworkAvailable())
                    return true;

                Log.d(LOG_TAG, "handler to vip open");
                if(isLogin){
                    ReaderActions.openVip2(getActivity());
                }else{
                    loginAndSendMessage(3012);
                }
                return true;
            case 3021:
                // Re-runs the profile fetch; sent by the retry path and, after a delay, by
                // onActivityResult for request 20002.
                this.requestProfileNetData();
                return true;
            case 3017:
                Log.i("moneys_layout", "showProfileAccountInfo MESSAGE_2_PROFILE_SHOWACCOUNT");
                showAccountInfo();
                return true;
            case 3028:
                Log.i("moneys_layout", "hideProfileAccount MESSAGE_2_PROFILE_HIDEACCOUNT");
                hideAccountInfo();
                return true;
            case 3006:
                // Returns false after loading the avatar, so the message is reported as not
                // handled.
                loadAvatar();
                return false;
            case 3038:
                // Same checks as 3022, but this opens the social UI and clears its message red
                // dot. After the action it also passes the message to the base dispatchMessage,
                // unless the offline check returned first.
                RDM.stat("event_XE008", null);
                if (!checkNetworkAvailable())
                    return true;
                Log.d(LOG_TAG, "handler to VIP");
                if (isLogin) {
                    SnsHelper.getInstance().openUiIntent();
                    MinePageReddotHandler.getInstance().setSnsMessageReddotDisplay(false);
                } else {
                    loginAndSendMessage(3038);
                }
                return super.dispatchMessage(msg);
            case 8012:
                // Sent by updateAdvReceiver. In one flavor it recomputes the cpin flag from the
                // current ad list and copies it into the account view when logged in.
                if (FlavorUtils.isOPPO()) {
                    List<?> cpinService = ARouterUtil.getAdvService().getAdvList("104303");
                    if (cpinService != null && cpinService.size() > 0) {
                        hasHeyTapCpin = true;
                    } else {
                        hasHeyTapCpin = false;
                    }
                    updateHeyTapCpin();
                }
                return true;
            case 1:
                // Sent after a successful login; pulls ads only when Utility reports that a pull
                // is due.
                if (Utility.isNeedPullAdvertisement(getAppContext())) {
                    ARouterUtil.getAdvService().pullAdv();
                }
                return true;
            case 3035:
                if (!checkNetworkAvailable())
                    return true;
                // Opens the online sign page with both flags false; this case checks the network
                // but not the login.
                JumpHelper.openWebPage(getActivity(), ServerUrl.ONLINE_PAGE_SIGN, false, false);
                return true;
            case 3023:
                if (!checkNetworkAvailable())
                    return true;
                Log.d(LOG_TAG, "handler to gene");
                if (isLogin) {
                    JumpHelper.goGene(getActivity());
                } else {
                    loginAndSendMessage(3023);
                }
                return true;
            default:
                return super.dispatchMessage(msg);
        }
    }


    public final void resetFlagDelayed(){
        // Sets profileAccountHidden back to true after 3000 ms. Each call schedules its own post,
        // and every post sets true.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                profileAccountHidden = true;
            }
        },3000);
    }

    public BroadcastReceiver loginOkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any loginok broadcast re-enables login clicks. Only a loginSuccess extra of true
            // triggers the signed-in refresh, coin query, external ad request, ad pull message and
            // unread count fetch.
            profileAccountHidden = true;
            if (intent.hasExtra("loginSuccess")) {
                boolean isLoginSuccess = intent.getBooleanExtra("loginSuccess", false);
                Log.i(LOG_TAG, "loginOkReciver   isLoginSuccess = " + isLoginSuccess);
                if (isLoginSuccess) {
                    refreshProfile(true);
                    ProfileFragment.this.loadHwCoin();
                    AdvLogicManager.getInstance().requestExternalAdvData(true, null);
                    messageHandler.sendEmptyMessage(1);
                    // Clears the pending forced-login flag that onResumeHook checks in one flavor.
                    if (AppStateManager.isNeedLogin()) {
                        AppStateManager.setNeedLogin(false);
                    }
                    // The unread count fetch is queued as a reader IO task instead of running in
                    // the receiver.
                    ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
                        @Override
                        public void run() {
                            SnsHelper.getInstance().fetchUnreadCounts();
                        }
                    });
                }
            }
        }
    };

    public BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            profileAccountHidden = true;
            String action = intent.getAction();
            // TextUtils.equals also handles a null action by simply not matching; on a match, the
            // user is logged out, the profile refreshed as signed out and external ad data
            // requested.
            if (TextUtils.equals(action, "com.qq.reader.hwloginout")) {
                Log.i(LOG_TAG, "mLogoutReceiver");
                LoginManager.logout();
                refreshProfile(false);
                AdvLogicManager.getInstance().requestExternalAdvData(true, null);
            }
        }
    };
    public BroadcastReceiver updateAdvReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            String action = data.getAction();
            // Comparing from the constant makes a null action simply not match.
            if (CommonConstant.BROADCASTRECEIVER_UPDATE_ALL_ADV.equals(action)) {
                // The cpin update is moved to message 8012 so it runs through dispatchMessage on
                // the fragment's handler.
                ProfileFragment.this.getHandler().sendEmptyMessage(8012);
            }
        }
    };


    public void updateHeyTapCpin() {
        // Does nothing when logged out; the flag itself is already updated and is applied by the
        // next showAccountInfo.
        if(!BaseLoginManager.Companion.isLogin()) {
            return;
        }
        if (this.accountInfoView != null) {
            this.accountInfoView.setHeyTapCpin(hasHeyTapCpin);
        }
    }
    /**
     * The tag under which onCreate starts and onResumeHook ends the performance measurement.
     */
    public final String getLogTag() {
        return LOG_TAG;
    }

}
