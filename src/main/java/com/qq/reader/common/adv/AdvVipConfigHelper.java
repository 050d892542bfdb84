/*
 * Keeps the ad SDK's ad-free mode in line with the logged-in user's VIP status. Once
 * registerUserVipChangedBroadcast has run, a VIP-changed broadcast starts a profile fetch for a
 * logged-in user. When that fetch succeeds, the ad manager is told whether to run ad-free and
 * external ad data is requested again. The isLoading flag lets only one profile fetch run at a
 * time. mLastUser, set by onReloadAdcConfigDataSuccess, is the baseline that the success handler
 * logs against.
 */
package com.qq.reader.common.adv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.adv.service.AdvLogicManager;
import app.adv.service.AdvRequestCallback;
import app.login.service.LoginHelper;
import app.pay.VipPayProxy;

import com.ixlefen.cooperate.ad.api.AdApi;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.readertask.protocol.ProfileInfoManager;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.mars.xlog.Log;

/**
 * 处理付费vip相关时机逻辑，内部处理广告的加载刷新
 */

public class AdvVipConfigHelper  {
    public static final String TAG = "AdvVipConfigHelper";
    public UserVipChangedBroadCast mUserVipChangedBroadCast;
    public ProfileInfoManager mProfileInfoManager;
    /**
     * Set to true after a profile fetch starts and cleared by both the success and the error
     * callback; while it is true, further VIP-changed broadcasts are ignored.
     */
    public boolean isLoading = false;
    //上个vip用户对象
    public LoginUser mLastUser;
    /**
     * 用户vip状态变化广播
     */
    public static class UserVipChangedBroadCast extends BroadcastReceiver {
        /**
         * The helper whose checkUserVipStatus runs on each matching broadcast.
         */
        public AdvVipConfigHelper advVipConfigHelper;

        public UserVipChangedBroadCast(AdvVipConfigHelper advVipConfigHelper) {
            this.advVipConfigHelper = advVipConfigHelper;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG,"vip_adv_config UserVipChangedBroadCast pre");
            String action = intent.getAction();
            // The filter registers only this action, and this check stops any other delivered
            // intent from starting a profile fetch.
            if (VipPayProxy.vipChangedAction.equals(action)) {
                Log.d(TAG,"vip_adv_config UserVipChangedBroadCast 处理");
                advVipConfigHelper.checkUserVipStatus();
            }
        }
    }


    /**
     * Records the user seen at config load so the next profile result can log the VIP status
     * before and after the change, and keeps a VIP's reading free of ads.
     */
    public void onReloadAdcConfigDataSuccess(){
        mLastUser = LoginHelper.getLoginUser(BaseApplication.Companion.getINSTANCE());
        AdApi.withClient().getAdManager().setFreeAdvertising(mLastUser != null && mLastUser.isMVip());
    }


    /**
     * Does nothing for a logged-out user or while a fetch is pending. Otherwise it creates the
     * profile manager on first use, starts the fetch and marks it pending.
     */
    private void checkUserVipStatus() {
        boolean isLogin = LoginHelper.isLoggedIn(BaseApplication.Companion.getINSTANCE());
        Log.d(TAG,"vip_adv_config checkUserVipStatus isLogin="+isLogin+",isLoading="+isLoading);
        if (!isLogin) {
            return;
        }

        //防止重复调用
        if (isLoading) {
            return;
        }

        initProfileInfoManager();

        mProfileInfoManager.getProfileNetData();
        isLoading = true;
        Log.d(TAG,"vip_adv_config checkUserVipStatus 正常执行到结尾");
    }

    /**
     * @Description : 初始化Profile获取类
     */
    private void initProfileInfoManager() {
        // The listener is attached once, when the manager is first created, so later calls reuse
        // the same manager and callbacks.
        if (mProfileInfoManager == null) {
            mProfileInfoManager = new ProfileInfoManager();
            mProfileInfoManager.setOnGetProfileNetDataListener(new ProfileInfoManager.OnGetProfileNetDataListener() {
                @Override
                public void onGetProfileNetDataSuccess(int code, boolean autoPurchase) {
                    // mLastUser is not updated here, so the old status logged on every success is
                    // the one captured at the last config load.
                    LoginUser oldUser = mLastUser;
                    LoginUser newUser = LoginHelper.getLoginUser(BaseApplication.Companion.getINSTANCE());
                    boolean isNewVip = newUser!=null&&newUser.isMVip();
                    Log.d(TAG,"vip_adv_config onGetProfileNetDataSuccess oldVipStatus="+(oldUser!=null&&oldUser.isMVip())+",isNewVip="+isNewVip);
                    Log.d(TAG,"vip_adv_config isMainProcess= "+ SysDeviceUtils.isMainProcess());
                    // A VIP reads without ads; ad data is refetched whether or not the status changed.
                    AdApi.withClient().getAdManager().setFreeAdvertising(isNewVip);
                    // The true argument is passed on every success, whether or not the VIP status
                    // actually changed; the outcome is only logged.
                    AdvLogicManager.getInstance().requestExternalAdvData(true, new AdvRequestCallback() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG,"vip_adv_config  requestExternalAdvData onSuccess");
                        }

                        @Override
                        public void onFail() {
                            Log.d(TAG,"vip_adv_config  requestExternalAdvData onFail");
                        }
                    });
                   Log.d(TAG,"vip_adv_config onGetProfileNetDataSuccess requestExternalAdvData");
                    // Cleared once the refetch is issued, not when it completes, so a new
                    // broadcast can start another profile fetch while ad data is still loading.
                    isLoading = false;
                }

                @Override
                public void onGetProfileNetDataError() {
                    isLoading = false;
                    Log.d(TAG,"vip_adv_config onGetProfileNetDataError");
                }
            });
        }
    }

    public void registerUserVipChangedBroadcast() {
        mUserVipChangedBroadCast = new UserVipChangedBroadCast(AdvVipConfigHelper.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VipPayProxy.vipChangedAction);
        // Only senders holding CommonConstant.BROADCAST_PERMISSION can deliver this broadcast. The
        // receiver is registered on the application instance, so it stays active until
        // unRegisterUserVipChangedBroadcast is called.
        BaseApplication.getInstance().registerReceiver(mUserVipChangedBroadCast, intentFilter, CommonConstant.BROADCAST_PERMISSION, null);
        Log.d(TAG,"registerUserVipChangedBroadcast");
    }

    /**
     * Unregisters from the application instance, where registration happened. Clearing the field
     * makes a repeated call do nothing.
     */
    public void unRegisterUserVipChangedBroadcast(Context context) {
        if (mUserVipChangedBroadCast != null) {
            BaseApplication.getInstance().unregisterReceiver(mUserVipChangedBroadCast);
        }

        mUserVipChangedBroadCast = null;
    }
}
