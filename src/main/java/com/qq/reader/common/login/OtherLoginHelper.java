/*
 * Signs the user in through HuaweiLoginManager and turns the outcome into the shared login state
 * kept in LoginConfig. autoLogin and login both fetch the manager, call its login with true and
 * false respectively, and on either callback start or stop the automatic token refresh, report
 * through loginSuccess or loginFailed, then disconnect and null the manager. While a login is in
 * flight, onActivityResult forwards the activity result to the manager. logout asks the server to
 * revoke the session key when one is stored, stops token refresh and clears the stored account
 * data. isLogin is derived only from LoginConfig and the logout flag in UserInfoManager.
 */
package com.qq.reader.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.login.model.OtherUserInfo;
import com.qq.reader.common.push.HWPushManager;
import com.tencent.mars.xlog.Log;

public class OtherLoginHelper extends AbsLoginHelper {

    public static final String TAG = "OtherLoginHelper";
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile OtherLoginHelper mInstance;
    /**
     * Set when a login starts and reset to null after either callback, so it is non-null only
     * while a login is running.
     */
    public HuaweiLoginManager mLoginManager;

    public OtherLoginHelper(Context context) {
        // Keeps the application context, not the passed one, so the singleton does not hold on to
        // an Activity.
        mContext = context.getApplicationContext();
    }

    public static OtherLoginHelper getInstance(Context context) {
        // Only the context of the first call is used; contexts passed later are ignored.
        if (mInstance == null) {
            synchronized (OtherLoginHelper.class) {
                if (mInstance == null) {
                    mInstance = new OtherLoginHelper(context);
                }
            }
        }
        return mInstance;
    }

    public void autoLogin(Activity act) {
        Log.i(TAG, "login");
        if (mLoginManager == null) {
            mLoginManager = HuaweiLoginManager.getInstance();
        }
        mLoginManager.login(act, true, new ReaderLoginListener() {
            @Override
            public void onLoginError(String msg, int loginType, int errorCode) {
                Log.i(TAG, "login onLoginError");
                // Refresh scheduling is decided here only when no session key is stored: stopped
                // if BaseLoginManager reports no login, started otherwise.
                if(TextUtils.isEmpty(LoginConfig.getYWKey())) {
                    if (!BaseLoginManager.Companion.isLogin()) {
                        AutoRefreshTokenManager.getInstance().stopAutoRefreshToken();
                    } else {
                        AutoRefreshTokenManager.getInstance().startAutoRefreshToken();
                    }
                }

                loginFailed(loginType, errorCode, msg, null);

                // -4 is the backend-error code documented on ReaderLoginListener; only then is the
                // Huawei account signed out as well.
                if (errorCode == -4) {
                    mLoginManager.signOut();
                }
                // Dropping the manager makes the next login fetch a fresh instance and stops
                // onActivityResult forwarding.
                if (mLoginManager != null) {
                    mLoginManager.disconnect();
                    mLoginManager = null;
                }
            }

            @Override
            public void onLoginSuccess(int loginType) {
                Log.i(TAG, "login onLoginSuccess");
                if(TextUtils.isEmpty(LoginConfig.getYWKey())) {
                    AutoRefreshTokenManager.getInstance().startAutoRefreshToken();
                }
                loginSuccess(loginType, true);
                if (mLoginManager  != null) {
                    mLoginManager.disconnect();
                    mLoginManager = null;
                }
            }
        });
    }

    @Override
    public LoginUser getLoginUser() {
        if (mUserInfo == null) {
            mUserInfo = new OtherUserInfo();
        }
        return mUserInfo;
    }

    @Override
    public boolean isLogin() {
        // While a revoke is running the user counts as logged out even though the keys are still
        // stored.
        if (UserInfoManager.isInLogout) return false;
        // clearLoginInfo writes -1 as the type, so cleared state reads as logged out; otherwise
        // both the login key and the session key must be non-empty.
        if (LoginConfig.getLoginType() != -1) {
            return LoginConfig.getLoginKey().length() > 0 && !TextUtils.isEmpty(LoginConfig.getYWKey());
        }
        return false;
    }

    @Override
    public void jumpToUserCenter(Activity act) {
        HwAccountManager.startAccountDetailActivity(act);
    }

    @Override
    public void login(final Activity act, Bundle extras) {
        Log.i(TAG, "login");
        LoginConfig.setIsRunningBgService(true);
        if (mLoginManager == null) {
            mLoginManager = HuaweiLoginManager.getInstance();
        }
        mLoginManager = HuaweiLoginManager.getInstance();
        mLoginManager.login(act, false, new ReaderLoginListener() {
            @Override
            public void onLoginError(String msg, int loginType, int errorCode) {
                Log.i(TAG, "login onLoginError");
                if(TextUtils.isEmpty(LoginConfig.getYWKey())) {
                    if (!BaseLoginManager.Companion.isLogin()) {
                        AutoRefreshTokenManager.getInstance().stopAutoRefreshToken();
                    } else {
                        AutoRefreshTokenManager.getInstance().startAutoRefreshToken();
                    }
                }

                loginFailed(loginType, errorCode, msg, null);

                if (errorCode == -4) {
                    mLoginManager.signOut();
                }
                if (mLoginManager != null) {
                    mLoginManager.disconnect();
                    mLoginManager = null;
                }
            }

            @Override
            public void onLoginSuccess(int loginType) {
                Log.i(TAG, "login onLoginSuccess");
                if(TextUtils.isEmpty(LoginConfig.getYWKey())) {
                    AutoRefreshTokenManager.getInstance().startAutoRefreshToken();
                }
                // Unlike autoLogin, a successful interactive login also sets up push with the
                // activity before success is reported.
                HWPushManager.getInstance(act).init();
                loginSuccess(loginType,true);
                if (mLoginManager  != null) {
                    mLoginManager.disconnect();
                    mLoginManager = null;
                }
            }
        });
    }

    @Override
    public void logout() {
        Log.i(TAG, "logout");
        // Dropping the cached user makes getLoginUser build a new OtherUserInfo on its next call.
        mUserInfo = null;
        LoginConfig.setVIP(false);
        LoginService.stopOrderSerice(mContext);
        // The listener is empty, so the result of the server revoke, including its
        // onLoginSuccess(-1), is ignored here.
        if (!TextUtils.isEmpty(LoginConfig.getYWKey())) {
            UserInfoManager userInfoManager = new UserInfoManager(new ReaderLoginListener() {
                @Override
                public void onLoginError(String msg, int loginType, int errorCode) {
                }

                @Override
                public void onLoginSuccess(int loginType) {
                }
            });
            userInfoManager.revokeUserInfo();
        }
        // revokeUserInfo has already read the keys before queuing its request, so local state can
        // be cleared right away without waiting for the server.
        AutoRefreshTokenManager.getInstance().stopAutoRefreshToken();
        HwAccountManager.getIntance().restCurrentAccountInfo();
        LoginConfig.clearLoginInfo("hwid_config.pref");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arriving when no login is in progress are dropped.
        if(mLoginManager != null && mLoginManager.isLogging){
            mLoginManager.onActivityResult(requestCode,resultCode,data);
        }
    }
}
