/*
 * Builds the profile screen by inflating a data-bound layout, attaching a ProfileViewModel, and
 * filling its observable fields with login state, avatar, reading coins, VIP days, red dots, sign
 * text and read-day data. refresh() does most of this work. It runs on resume, on login broadcasts
 * and on handler message 3028. The presenter does the network-side work and calls back through the
 * ProfileView methods. ReadDayManager checks run asynchronously and update the view through
 * showReadDayUI. Two broadcast receivers are registered in onCreate and unregistered in onDestroy,
 * so they outlive view recreation. Charge and VIP screens report back through onActivityResult.
 */
package com.qq.reader.module.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.ProfileAccountBinding;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.common.charge.ChargeUtils;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.login.coop_login.CoopLoginManager;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.RedDotManager;
import com.qq.reader.huawei.common.config.HuaweiConfig;
import com.qq.reader.module.profile.callback.ProfileView;
import com.qq.reader.module.profile.handler.ProfileActionHandler;
import com.qq.reader.module.readday.ReadDayManager;
import com.qq.reader.module.readday.ReadDayManager.ReadDayCallback;
import com.qq.reader.plugin.skin.SkinManager;
import com.qq.reader.plugin.skin.SkinTheme;
import com.qq.reader.plugin.skin.utils.SkinUtils;
import com.qq.reader.view.AppToast;
import com.qq.reader.view.NetErrorTipView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ProfileView so the presenter and action handler created in onCreateView can call
 * showNetErrorView and showProfileAccountInfo on this fragment.
 */
public class ProfileFragment extends ReaderBaseFragment implements ProfileView {
    private static final String TAG = "ProfileFragment";

    /**
     * These titles are keys shared by refresh(), which passes them to RedDotManager.notifyRedDot,
     * and by the listener in onViewCreated, which matches them to decide which red-dot field to
     * update.
     */
    public static final String MESSAGE = "消息";
    public static final String ACTIVITY_AREA = "活动专区";
    public static final String APP_UPDATE = "检查更新";
    public static final String SETTING = "设置";

    private Context mContext;
    /**
     * Assigned only in onCreateView; refresh, showReadDayUI and reportReadDayShow check it for
     * null before using it.
     */
    ProfileViewModel field;
    ProfileAccountBinding binding;

    private static boolean avatorLoadFail = false;
    /**
     * Bound into the layout together with readDayUrl; it starts as the sign_btn string, and
     * readDayUrl is filled by showReadDayUI.
     */
    public ObservableField<String> signButtonText = new ObservableField<>();
    public ObservableField<String> readDayUrl = new ObservableField<>();

    @Override
    protected boolean needSetPaddingTop() {
        return HuaweiConfig.needPaddingTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the root view is returned to the fragment manager, which
        // attaches it itself.
        binding = ProfileAccountBinding.inflate(inflater, container, false);
        mRootView = binding.getRoot();

        field = new ProfileViewModel();
        // The presenter and action handler both receive this fragment, so their callbacks land on
        // this instance.
        field.presenter = new ProfilePresenter(this);
        field.actionHandler = new ProfileActionHandler(this);

        signButtonText.set(getString(R.string.sign_btn));

        binding.setSignButtonText(signButtonText);
        binding.setReadDayUrl(readDayUrl);
        binding.setField(field);

        // isCustomSkin is true for every skin id other than "2017"; skinChanged recomputes the
        // same expression.
        field.isCustomSkin.set(!"2017".equals(SkinUtils.getCurrentSkinId(ReaderApplication.getInstance().getApplicationContext())));
        return mRootView;
    }

    // 监听登录成功广播
    BroadcastReceiver loginOkReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到登录成功的广播时处理
            if (intent.getBooleanExtra("loginSuccess", false)) {
                // Message 3028 is handled in handleMessageImp by calling refresh(); the read-day
                // check is then run again. An intent without the loginSuccess extra defaults to
                // false and is ignored.
                mHandler.sendEmptyMessage(3028);
                checkReadDay();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.qq.reader.loginok");

        // Only senders holding CommonConstant.BROADCAST_PERMISSION can reach this receiver; it
        // must stay paired with the unregister call in onDestroy on the same activity.
        getActivity().registerReceiver(loginOkReciver, filter, CommonConstant.BROADCAST_PERMISSION, null);
        // Unlike the login receiver, the account-change receiver is registered without a
        // permission.
        registerHwAccountReceivers();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(loginOkReciver);
        // Both receivers were registered on the activity in onCreate, so both must be removed
        // here; unregistering a receiver that was never registered throws.
        getActivity().unregisterReceiver(mAccountInfoChangeReceiver);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mContext is first set here, so refresh and showProfileAccountInfo, which call mContext
        // methods, must not run before this point.
        mContext = getActivity();
        // Resetting isLoging allows onResumeHook to start a quick login when no avatar URL is
        // stored.
        isLoging = false;

        // Titles other than the four constants are ignored; the listener is removed again in
        // onDestroyView.
        RedDotManager.setRedDotListener(new RedDotManager.RedDotListener2() {
            @Override
            public void onRedDotChanged(String title, boolean isShowReddot) {
                if (MESSAGE.equals(title)) {
                    field.showMessageRedDot.set(isShowReddot);
                } else if (ACTIVITY_AREA.equals(title)) {
                    field.showActivityAreaRedDot.set(isShowReddot);
                } else if (SETTING.equals(title)) {
                    field.showSettingRedDot.set(isShowReddot);
                } else if (APP_UPDATE.equals(title)) {
                    field.showAppUpdateRedDot.set(isShowReddot);
                }
            }
        });
        //判断是否显示阅读日
        checkReadDay();
    }

    public void skinChanged() {
        field.isCustomSkin.set(!"2017".equals(SkinUtils.getCurrentSkinId(ReaderApplication.getInstance().getApplicationContext())));
    }

    /**
     * Starts an asynchronous read-day check and reacts in the callback; red dot 4 is set only when
     * the check reports the card and ReadDayManager.isShowDot is also true.
     */
    private void checkReadDay() {
        ReadDayCallback readDayCallback = new ReadDayCallback() {
            @Override
            public void onCheckResult(boolean isShowReadCard) {
                // Called before the active check because showReadDayUI does its own isActive
                // guard.
                showReadDayUI();

                if (ProfileFragment.this != null && ProfileFragment.this.isActive()) {
                    boolean showDot = ReadDayManager.getInstance().isShowDot(ProfileFragment.this.getActivity());
                    DebugLog.log(TAG, "checkReadDay showDot : " + showDot);
                    if (isShowReadCard && showDot) {
                        RedDotManager.setRedDot(4, true);
                    }
                } else {
                    DebugLog.log(TAG, "checkReadDay ProfileFragment is not active ");
                }
            }
        };
        // Passes the application instance rather than the activity to the manager.
        ReadDayManager.getInstance().check(ReaderApplication.getInstance(), readDayCallback);
    }

    /**
     * 显示阅读日界面
     */
    private void showReadDayUI() {
        // Skips the update when the fragment is inactive or onCreateView has not yet created the
        // view model, for example when a check callback arrives late.
        if (this != null && isActive() && field != null && readDayUrl != null) {
            //阅读日是否显示
            boolean isShow = ReadDayManager.getInstance().isShowReadDay();
            String url = ReadDayManager.getInstance().getReadDayUrl();
            String dateTextStr = ReadDayManager.getInstance().getReadDayDateText();
            // Copies the manager's show flag, URL and date text into bound fields, so the layout
            // follows whatever the last check stored.
            field.showReadDay.set(isShow);
            readDayUrl.set(url);
            field.readDayDate.set(dateTextStr);
        }
    }


    @Override
    protected void initNetErrorView() {
        super.initNetErrorView();
        // The error view is built only once; the mNetErrorView check stops repeated
        // showNetErrorView calls from adding more tip views to binding.netSetting.
        if (mNetErrorView == null && mRootView != null) {
            mNetErrorView = binding.netSetting;
            try {
                if (isActive()) {
                    NetErrorTipView listNetErrorView = new NetErrorTipView(
                            getActivity());
                    listNetErrorView.setVisibility(View.VISIBLE);
                    listNetErrorView
                            .setOnRefreshListener(new NetErrorTipView.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    // A tap on refresh does nothing while the network is
                                    // unavailable.
                                    if (NetworkUtil.isNetworkAvailable(ReaderApplication.getInstance())) {
                                        refresh();
                                    }
                                }
                            });
                    mNetErrorView.addView(listNetErrorView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();
        // refresh runs first; afterwards, a quick login starts only when the stored head icon URL
        // is empty and no login is in progress.
        refresh();
        LoginUser loginUser = LoginManager.getLoginUser();
        if (TextUtils.isEmpty(AccountUtils.AccountHelper.getHeadIconUrl(mContext.getApplicationContext()))) {
            if (!isLoging) {
                startLoginQuickly(getActivity(), this);
            }
        }

        showReadDayUI();

        //十秒刷新一次
        handleReadDayCheck();
    }

    private void handleReadDayCheck() {
        if (this != null && isActive()) {
            long millis = ReadDayManager.getInstance().getLastCheckTime(getActivity());
            // A value of 0 means no check time is stored, and no check is made. For example, with
            // a last check at 100000 ms, a resume at 105000 skips the check, while a resume at
            // 111000 is past 110000 and runs checkReadDay.
            if (millis != 0 && (System.currentTimeMillis() > (millis + 1000 * 10))) {
                checkReadDay();
            }
        }
    }

    @Override
    public void onPauseHook() {
        super.onPauseHook();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener so RedDotManager no longer points at this fragment's binding fields
        // after the view is gone.
        RedDotManager.setRedDotListener(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void onCustomResume(Context appContext) {
        // The read-day event is reported from the current showReadDay value before showReadDayUI
        // runs at the end, so the report uses the value from the last update.
        refresh();
        showChannelAdv();
        reportReadDayShow();
        if (this != null && isActive()) {
            // The dot is marked as shown only when the read day is visible and the dot is still
            // pending.
            if (ReadDayManager.getInstance().isShowReadDay() && ReadDayManager.getInstance().isShowDot(getActivity())) {
                ReadDayManager.getInstance().markDotShown(getActivity());
            }
        }
        showReadDayUI();
    }

    private void reportReadDayShow() {
        // Sends event_F001 to both EventMonitor and StatisticsManager; a null field or showReadDay
        // value sends nothing.
        if (field != null && field.showReadDay != null && field.showReadDay.get() == true) {
            EventMonitor.onEvent("event_F001", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().commitEvent("event_F001", null);
        }

    }

    // 填充数据 刷新账户鉴权后的数据和阅读币
    public void refresh() {
        // Does nothing before onCreateView has created the view model.
        if (field != null) {
            boolean login = LoginManager.isLogin();
            field.isLogin.set(login);
            field.accountState.set(AccountUtils.AccountHelper.getAccountState(mContext.getApplicationContext()));
            DebugLog.log(TAG, "ProfileFragment refresh login : " + LoginManager.isLogin());
            if (login) {
                LoginUser loginUser = LoginManager.getLoginUser();
                String headIconUrl = AccountUtils.AccountHelper.getHeadIconUrl(ReaderApplication.getInstance());
                DebugLog.log(TAG, "ProfileFragment refresh headIconUrl : " + headIconUrl);
                // Setting null first ensures observers are notified even when the new URL equals
                // the old one, because ObservableField notifies only when the value changes.
                field.headIconUrl.set(null);
                field.headIconUrl.set(headIconUrl);
            } else {
                field.headIconUrl.set(null);
            }
            if (login) {
                UserProfileManager mUserProfileManager = UserProfileManager.getInstance();
                try {
                    // A null profile or a JSONException hides the account block; in every case the
                    // presenter then updates level and user info.
                    JSONObject userProfile = mUserProfileManager.getUserProfile();
                    if (userProfile != null) {
                        // The profile is synced before showProfileAccountInfo reads reading coins
                        // and VIP data.
                        NetworkUtil.getUserInfoSyncer().sync(userProfile);
                        MonitorLog.print("moneys_layout", "showProfileAccountInfo initUserProfile");
                        showProfileAccountInfo();

                    } else {
                        MonitorLog.print("moneys_layout", "hideProfileAccount initUserProfile 2");
                        field.showAccountInfo.set(false);
                    }
                } catch (JSONException e) {
                    MonitorLog.print("moneys_layout", "hideProfileAccount initUserProfile 3 e=" + e);
                    field.showAccountInfo.set(false);
                    e.printStackTrace();
                }
                field.presenter.updateLevelInfo();
                field.presenter.refreshUserInfo();
            } else {
                field.showAccountInfo.set(false);
            }

            MonitorLog.print("reddot", "ProfileFragment refresh");
            // 消息红点显示
            RedDotManager.notifyRedDot(MESSAGE, RedDotManager.hasMessageRedDot());
            RedDotManager.notifyRedDot(ACTIVITY_AREA, RedDotManager.hasActivityAreaRedDot());
            RedDotManager.notifyRedDot(SETTING, RedDotManager.hasSettingRedDot());
            RedDotManager.notifyRedDot(APP_UPDATE, RedDotManager.hasAppUpdateRedDot());

            // 我的界面签到红点
            String signText = RedDotManager.getSignText();
            // A null or empty sign text hides the label; otherwise the label is shown with that
            // text.
            if (TextUtils.isEmpty(signText)) {
                field.showSignText.set(false);
            } else {
                field.showSignText.set(true);
                field.signText.set(signText);
            }
            MonitorLog.printDebug("signcache", "ProfileFragment refresh execute");
        }
    }

    @Override
    public boolean handleMessageImp(android.os.Message msg) {
        // Handled codes return true; any other code is passed to the superclass, and its result is
        // returned.
        boolean success = true;
        switch (msg.what) {
            case 3030:
                field.presenter.showFundAreaWelfare();
                break;
            case 3001:
                field.presenter.showBroadcast();
                break;
            case 3010:
                field.presenter.showOfficialCustomService();
                break;
            case 3013:
                field.presenter.handleExit();
                break;

            case 3032:
                field.presenter.showChargeAboutBook();
                break;
            case 3033:
                field.presenter.showChargeNormalBook();
                break;
            case 3035:
                field.presenter.showChargeVip();
                break;
            case 3027:
                field.presenter.showCharge();
                break;
            case 3021:
                field.presenter.refreshUserInfo();
                break;
            case 3028:
                // Reached from the login broadcast receiver, which posts this code.
                refresh();
                MonitorLog.print("checkActivityAreaReddot", "MESSAGE_2_PROFILE_LOGIN_SUCCESS");
                break;
            case 3019:
                field.presenter.refreshJalteZa();
                break;
            case 3014:
                field.presenter.onJalteZaSuccess();
                break;
            case 3022:
                field.presenter.onPayJalteZaSuccess();
                break;
            case 3023:
                //刷新签到布局
                field.presenter.refreshSignDesc();
                break;
            case 3031:
                field.presenter.checkActivityAreaRedDot();
                break;
            case 3024:
                field.presenter.chargeHuawei();


                break;
            case 3025:
                // When logged in, the text comes from the current cooperative account's display
                // name; when logged out, it is cleared to an empty string.
                if (LoginManager.isLogin()) {
                    String coopText = CoopLoginManager.getInstance().getCurrentAccount().getUserInfo().getDisplayName();
                    field.coopLoginText.set(coopText);
                } else {
                    field.coopLoginText.set("");
                }
                break;
            default:
                success = super.handleMessageImp(msg);
                break;
        }
        return success;
    }

    @Override
    public void showNetErrorView() {
        initNetErrorView();
        // initNetErrorView runs first so mNetErrorView is set before it is made visible.
        mNetErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProfileAccountInfo() {
        // Does nothing when the fragment is inactive or the user is logged out, so a late
        // presenter callback cannot fill fields after logout.
        if (isActive() && LoginManager.isLogin()) {
            field.showAccountInfo.set(true);
            LoginUser loginUser = LoginManager.getLoginUser();
            // The text is the coin count followed by the book_coin string.
            String readCoin = AccountUtils.getReadCoin(mContext) + getString(R.string.book_coin);
            field.readCoin.set(readCoin);
            field.nickName.set(loginUser.getNickName());
            String vipStr = getVipDays(loginUser);
            field.vipDays.set(vipStr);
        }
    }

    /**
     * Status 2 gives the stored day count plus the tian string, with "0" used when the count is
     * empty. Status 0 and 1 map to the not-opened and opened strings, and any other status returns
     * null. For example, status 2 with days "15" gives "15" plus tian.
     */
    public String getVipDays(LoginUser loginUser) {
        String result = null;
        int vipStatus = AccountUtils.AccountHelper.getVipStatus(ReaderApplication.getInstance());
        String openedDays = AccountUtils.AccountHelper.getVipDays(ReaderApplication.getInstance());
        if (vipStatus == 2) {
            if (!TextUtils.isEmpty(openedDays)) {
                result = openedDays + getString(R.string.tian);
            } else {
                result = "0" + getString(R.string.tian);
            }
        } else if (vipStatus == 0) {
            result = getString(R.string.profile_vip_not_opened);
        } else if (vipStatus == 1) {
            result = getString(R.string.profile_vip_opened);
        }
        return result;
    }

    private static final String ACTION_REMOVE_ACCOUNT = "com.huawei.hwid.ACTION_REMOVE_ACCOUNT";
    private static final String ACTION_HEAD_PIC_CHANGE = "com.huawei.hwid.ACTION_HEAD_PIC_CHANGE";

    private void registerHwAccountReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REMOVE_ACCOUNT);
        filter.addAction(ACTION_HEAD_PIC_CHANGE);
        getActivity().registerReceiver(mAccountInfoChangeReceiver, filter);
    }

    private BroadcastReceiver mAccountInfoChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                handleAccountInfoChange(intent);
            }
        }
    };

    /**
     * Either action is handled independently; an intent can match only one of the two constants.
     */
    public void handleAccountInfoChange(Intent intent) {
        String accetion = intent.getAction();
        if (ACTION_REMOVE_ACCOUNT.equals(accetion)) {
            long lastSyncTime = NetworkUtil.getLastSyncTime();
            // Statistics are flushed only when a sync time greater than 0 is stored.
            if (lastSyncTime > 0) {
                StatisticsManager.getInstance().flush();
            }

            if (RedDotManager.hasMessageRedDot()) {
                AccountUtils.AccountHelper.setMessageRedDot(ReaderApplication.getInstance(), false);
            }
            // Login info is cleared before refresh so that refresh sees a logged-out user and
            // clears the avatar, account block and login flag.
            getLoginHelper().clearLoginInfo();
            refresh();
            //清除阅读日数据
            ReadDayManager.getInstance().clearData();
            checkReadDay();

            // When any skin other than "2017" is applied, the app switches back to the "2017"
            // theme; a null activity skips this step.
            if (getActivity() != null && !"2017".equals(SkinUtils.getCurrentSkinId(getActivity()))) {
                SkinTheme theme = SkinManager.getInstance().getTheme("2017");
                SkinManager.getInstance().applyTheme(theme, getActivity());
            }

        }
        if (ACTION_HEAD_PIC_CHANGE.equals(accetion)) {
            // A head picture change starts a quick login again, which refreshes the stored account
            // data.
            startLoginQuickly(getActivity(), this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 20001, result 0 refreshes user info and result 5 starts login. Results -3
        // and 20003 do nothing, and any other result shows the message ChargeUtils extracts from
        // the returned intent.
        if (requestCode == 20001) {
            if (resultCode == 0) {
                field.presenter.refreshUserInfo();
            } else if (resultCode == -3) {

            } else if (resultCode == 5) {
                startLogin();
            } else if (resultCode != 20003) {
                String msg = ChargeUtils.getResultMessage(data);
                AppToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 20002) {
            if (resultCode == 0) {
                // Posts message 3021 after 2000 ms; handleMessageImp then calls
                // presenter.refreshUserInfo.
                mHandler.sendEmptyMessageDelayed(3021, 2000);
            } else if (resultCode == -3) {

            } else if (resultCode == 5) {
                startLogin();
            } else if (resultCode == 20000) {
                field.presenter.refreshUserInfo();
                AppToast.makeText(getActivity(), R.string.openvip_success, Toast.LENGTH_SHORT).show();
            } else if (resultCode != 20003) {
                AppToast.makeText(getActivity(), R.string.book_vip_open_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
