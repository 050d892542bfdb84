/*
 * Trades Huawei credentials with the server for the reader's session keys, stores them in
 * LoginConfig and reports to the listener given at construction. getUserInfo sends the access
 * token and saves user id, session key, auto-login key, app id and area id. refreshYWKeyTask first
 * renews the keys with the stored auto-login key and falls back to getUserInfo on any failure.
 * revokeUserInfo logs out on the server and clears local keys. Every request runs asynchronously
 * through ReaderTaskHandler, and the static isInLogout flag is read by OtherLoginHelper.isLogin.
 */
package com.qq.reader.common.login;

import android.text.TextUtils;

import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.utils.LoginUtility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.BaseConfig;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为账号的用户信息获取
 */
public class UserInfoManager {
    public final String TAG = "UserInfoManager";
    public ReaderLoginListener mListener;
    public HuaweiIdAuthService mAuthManager ;
    /**
     * Shared by all instances: time of the last revoke that passed the 500 ms check.
     */
    public static long mLastLogoutTime;
    /**
     * True from the start of a revoke until its request finishes or it stops early for missing
     * keys.
     */
    public static volatile boolean isInLogout = false;

    public UserInfoManager(ReaderLoginListener listener)
    {
        this.mListener = listener;
    }

    public void clearLoginInfo() {
        // Setting type -1 is what makes OtherLoginHelper.isLogin return false afterwards.
        LoginConfig.setLoginType(-1);
        LoginConfig.setLoginKey("");
        LoginConfig.setYWKey("");
        LoginConfig.setALKey("");
        LoginConfig.setAreaId(-1);
        LoginConfig.setAppId(-1);
        LoginConfig.setLoginNickname(null);
        LoginConfig.setWXOpenId("");
        LoginConfig.setH5OpenId("");
        BaseConfig.putString("LOGIN", "login_uin", null);
    }
    /**
     * 获取用户信息
     */
    public  void getUserInfo(final String access_token){
        // Failures map to the listener's documented codes: -3 network error, -4 nonzero server
        // code, -2 unparsable JSON; every report uses type 10.
        ReaderProtocolJSONTask huaweiLoginTask = new HuaweiLoginTask(access_token);
        huaweiLoginTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Log.e(TAG, "onConnectionError:" + e.getMessage());
                if (mListener != null) {
                    mListener.onLoginError("获取用户信息失败，网络链接错误", 10, -3);
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long LoadedFromCache) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optInt gives 0 when "code" is absent, so a reply without it is treated as
                    // success.
                    if (object.optInt("code") == 0) {
                        String userId = object.optString("userId");
                        String partnerId = object.optString("partnerId");
                        String sessionKey = object.optString("sessionKey");
                        String autoLoginKey = object.optString("autoLoginKey");
                        int appId = object.optInt("appId");
                        int areaId = object.optInt("areaId");

                        // Only partnerId is checked; the other fields are stored as read, and
                        // optString yields "" when absent, so a reply lacking sessionKey empties
                        // the stored session key.
                        if (!TextUtils.isEmpty(partnerId)) {
                            LoginConfig.setWXOpenId(partnerId);
                        }
                        LoginConfig.setLoginUIN(userId);
                        LoginConfig.setYWKey(sessionKey);
                        LoginConfig.setALKey(autoLoginKey);
                        LoginConfig.setAppId(appId);
                        LoginConfig.setAreaId(areaId);

                        if (mListener != null){
                            mListener.onLoginSuccess(10);
                        }

                        LoginUtility.setDayLoginTime();
                    } else {
                        if (mListener != null) {
                            mListener.onLoginError("获取用户信息失败", 10, -4);
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Exception:" + e.getMessage());
                    Log.printErrStackTrace(e, null, null);
                    if (mListener != null){
                        mListener.onLoginError("获取用户信息失败2", 10, -2);
                    }
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(huaweiLoginTask);
    }

    /**
     * Only queues the task; no listener is registered, so the outcome is not reported through
     * mListener.
     */
    public void refreshUserInfo(final String huaweiCode) {

        HuaweiUserInfoTask huaweiuserInfoTask = new HuaweiUserInfoTask(huaweiCode);

        ReaderTaskHandler.getInstance().addTask(huaweiuserInfoTask);

    }

    public void refreshYWKeyTask(final String access_token ,final String loginUin,final String openId) {
        ReaderProtocolJSONTask wxRefreshTokenTask = new YWRefreshTokenTask();
        // Network error, nonzero code and bad JSON all fall back to a full getUserInfo with the
        // access token, so the listener then hears from that request.
        wxRefreshTokenTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                getUserInfo(access_token);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long LoadedFromCache) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("code") == 0) {

                        // This reply uses the keys "ywkey" and "alk", not the sessionKey and
                        // autoLoginKey names read by getUserInfo.
                        String ywKey = object.optString("ywkey");
                        String alKey = object.optString("alk");

                        LoginConfig.setYWKey(ywKey);
                        LoginConfig.setALKey(alKey);
                        com.tencent.mars.xlog.Log.d("refreshWXToken","success");
                        if (mListener != null){
                            mListener.onLoginSuccess(10);
                        }
                        LoginUtility.setDayLoginTime();
                    } else {
                        getUserInfo(access_token);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                    getUserInfo(access_token);
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(wxRefreshTokenTask);
    }

    public void revokeUserInfo(){
        long currentTime = System.currentTimeMillis();

        //两次登出间隔不足500ms时直接返回
        if(currentTime - mLastLogoutTime < 500) return;

        // Set before the key checks, so the early return below must clear it again.
        isInLogout = true;

        mLastLogoutTime = currentTime;
        // Captured now so the request and the later comparison use the keys as they were at call
        // time.
        final int appId = LoginConfig.getAppId();
        final int areaId = LoginConfig.getAreaId();
        final String sessionKey = LoginConfig.getYWKey();
        final String autoLoginKey = LoginConfig.getALKey();
        if (TextUtils.isEmpty(sessionKey) || autoLoginKey.isEmpty()) {
            isInLogout = false;
            return;
        }
        ReaderProtocolJSONTask revokeTokenTask = new YWRevokeTokenTask(appId, areaId, sessionKey, autoLoginKey);
        revokeTokenTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                // A connection error is handled like a finished revoke; local data is cleared only
                // if the stored session key is still the one revoked, so a key saved by a newer
                // login survives.
                if(sessionKey.equals(LoginConfig.getYWKey())){
                    clearLoginInfo();
                    mListener.onLoginSuccess(-1);
                }
                isInLogout = false;
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long LoadedFromCache) {
                try {
                    // The result code is only logged; both outcomes fall through to the finally
                    // block.
                    int code = new JSONObject(response).optInt("code");
                    if (code == 0) {
                        com.tencent.mars.xlog.Log.d("UserInfoManager", "Revoke account success: code " + code);
                    } else {
                        com.tencent.mars.xlog.Log.d("UserInfoManager", "Revoke account failed: code " + code);
                    }
                } catch (Exception e) {
                    com.tencent.mars.xlog.Log.d("UserInfoManager", "Exception revoke failed:" + e.getMessage());
                }finally {
                    // Runs after success, failure code or parse error alike, so isInLogout is
                    // always reset.
                    if(sessionKey.equals(LoginConfig.getYWKey())){
                        clearLoginInfo();
                        mListener.onLoginSuccess(-1);
                    }

                    isInLogout = false;
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(revokeTokenTask);

    }
}
