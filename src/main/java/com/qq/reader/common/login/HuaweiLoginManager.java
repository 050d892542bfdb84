/*
 * Drives Huawei ID sign-in: login() throttles requests, binds an HMS auth service to the activity
 * and tries silentSignIn first. If silent sign-in fails with an ApiException on a manual request,
 * it launches the interactive sign-in screen, whose result comes back through onActivityResult.
 * Both successful paths end in HandleInfo, which persists the account fields through
 * HwAccountManager and copies them into LoginConfig. It then picks a full user-info sync, a
 * profile refresh, a YW key refresh or immediate success on the ReaderLoginListener. The activity,
 * auth service and listener fields are set by init() and login() and cleared by disconnect().
 */
package com.qq.reader.common.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.sns.HuaweiSns;
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.utils.LoginUtility;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Huawei login manager
 */
public class HuaweiLoginManager {
    /**
     * Slot used by getInstance; disconnect nulls it, so the next getInstance builds a fresh
     * manager while references already held keep the old object.
     */
    public static HuaweiLoginManager mHuaweiLoginManager;
    public static final String TAG = "HuaweiLoginManager";
    /**
     * Request code for startActivityForResult; onActivityResult acts only on this code.
     */
    public static final int HUAWEI_REQUEST_SIGN_IN_LOGIN = 3021;
    public Activity mActivity;
    public HuaweiIdAuthService mAuthManager;
    public ReaderLoginListener mReaderLoginListener;
    /**
     * Decides whether a failed silent sign-in may fall back to the interactive screen (false) or
     * must report an error (true).
     */
    public volatile boolean mAuto;
    /**
     * Set true by an accepted login and false by disconnect.
     */
    public volatile boolean isLogging = false;
    /**
     * Time of the last accepted login, used for the 2-second throttle in login.
     */
    public long mLastLoginTime;

    /**
     * Returns a new independent manager, not the shared one from getInstance.
     */
    public static HuaweiLoginManager factory() {
        return new HuaweiLoginManager();
    }

    public static HuaweiLoginManager getInstance() {
        if (mHuaweiLoginManager == null) {
            mHuaweiLoginManager = new HuaweiLoginManager();
        }
        return mHuaweiLoginManager;
    }

    /**
     * Needs the activity and mAuthManager set by init; the result is delivered to onActivityResult
     * under HUAWEI_REQUEST_SIGN_IN_LOGIN. Without an activity it reports error 10/10007 instead.
     */
    private void signIn() {
        if (mActivity == null) {
            if (null != mReaderLoginListener) {
                mReaderLoginListener.onLoginError("signIn failed:",
                        10,
                        10007);
            }
            return;
        }
        Log.i(TAG, "start signIn: ");
        if (mActivity != null) {
            mActivity.startActivityForResult(mAuthManager.getSignInIntent(), HUAWEI_REQUEST_SIGN_IN_LOGIN);

        }
    }

    private void silentSignIn() {
        Log.i(TAG, "start silentSignIn: ");
        // Asynchronous; the outcome arrives on the success or the failure listener below.
        Task<AuthHuaweiId> authHuaweiIdTask = mAuthManager.silentSignIn();
        authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {

            @Override
            public void onSuccess(AuthHuaweiId huaweiAccount) {
                Log.i(TAG, "silentSignIn success");
                // The task is checked again here; if it did not succeed, the same 10/10007 error
                // goes to the listener.
                if (authHuaweiIdTask.isSuccessful()) {
                    AuthHuaweiId authHuaweiId = authHuaweiIdTask.getResult();
                    Log.i(TAG, authHuaweiId.getDisplayName() + " silentSignIn success ");
                    Log.i(TAG, "AccessToken received");
                    HandleInfo(authHuaweiId);

                } else {
                    Exception exception = authHuaweiIdTask.getException();
                    Log.i(TAG, "signIn failed: " + ((ApiException) exception).getStatusCode());
                    if (null != mReaderLoginListener) {
                        mReaderLoginListener.onLoginError("signIn failed:",
                                10,
                                10007);
                    }
                }

            }
        });

        authHuaweiIdTask.addOnFailureListener(new OnFailureListener() {
            /**
             * Failure
             *
             * @param e exception
             */
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "silentSignIn failure");
                // Failures of any other exception type end after the log line, with no listener
                // callback.
                if (e instanceof ApiException) {
                    Log.i(TAG, "silentSignIn failureApiException code=" + ((ApiException) e).getStatusCode());
                    // A manual login falls back to the interactive screen; an automatic one
                    // reports the error rather than showing UI.
                    if (!mAuto) {
                        signIn();
                    } else {
                        if (null != mReaderLoginListener) {
                            mReaderLoginListener.onLoginError("signIn failed:",
                                    10,
                                    10007);
                        }
                    }
                }


            }
        });
    }

    /**
     * 处理华为账号信息：持久化到本地，并按需同步或刷新用户信息
     *
     * @param authHuaweiId AuthHuaweiId
     */
    public void HandleInfo(AuthHuaweiId authHuaweiId) {
        // Compares the new values with the AccountInfo held by HwAccountManager before overwriting
        // it, and uses the differences to decide which server calls follow.
        Log.d(TAG, "HandleInfo-->" + (authHuaweiId == null ? null
                : "userName:" + authHuaweiId.getDisplayName()
                + " userID:" + authHuaweiId.getUid()));
        // A missing account or uid reports error 10015 and returns before anything is persisted.
        if (authHuaweiId == null || authHuaweiId.getUid() == null) {
            if (null != mReaderLoginListener) {
                mReaderLoginListener.onLoginError("",
                        10,
                        10015);
            }
            return;
        }
        String openId = authHuaweiId.getUid();
        String accessToken = authHuaweiId.getAccessToken();
        String nickName = authHuaweiId.getDisplayName();
        // A null or whitespace-only nickname becomes the not_set_nickname string, and the
        // comparisons below use that replacement.
        if (nickName == null || "".equalsIgnoreCase(nickName.trim())) {
            nickName = BaseApplication.Companion.getINSTANCE().getString(R.string.not_set_nickname);
        }
        String headUrl = authHuaweiId.getAvatarUriString();

        boolean isAccountChanged = false;
        boolean isNickChanged = false;
        boolean upFirst = false;
        boolean isUPExpired = false;

        //判断当前的昵称和头像是否相同
        AccountInfo info = HwAccountManager.getIntance().getCurrentAccountInfo();
        // Old values must be read here, before parseAccountInfo overwrites this same object
        // further down.
        String olduid = info.getOpenId();
        String oldnickName = info.getNickName();
        String oldheadUlr = info.getHeadPictureURL();

        //如果当前持久化与最新的不同则刷新用户信息
        if (TextUtils.isEmpty(oldheadUlr) || !oldheadUlr.equals(headUrl)) {
            // Marks an avatar change; an empty stored avatar also counts, as on a first login.
            upFirst = true;
        }

        //如果当前持久化与最新的不同则刷新用户信息
        if (TextUtils.isEmpty(oldnickName) || !oldnickName.equals(nickName)) {
            isNickChanged = true;
        }

        //如果当前的openid与持久化的不同，说明重新切换了账号
        if (TextUtils.isEmpty(olduid) || !olduid.equals(openId)) {
            isAccountChanged = true;
        }

        //如果UP账号没有拿过则重新拿
        if (TextUtils.isEmpty(BaseLoginManager.Companion.getLoginUser().getYwKey())) {
            // Set when the logged-in user has no YW key yet.
            isUPExpired = true;
        }

        // Keys are HwAccountManager field names; persistAccountInfos encrypts each value and
        // stores it under a hex-encoded preference key.
        HashMap<String, String> infos = new HashMap<String, String>();
        infos.put(HwAccountManager.AT, accessToken);
        infos.put(HwAccountManager.NICK_NAME, nickName);
        infos.put(HwAccountManager.PIC_URL, headUrl);
        infos.put(HwAccountManager.OPEN_ID, openId);
        // 将登录信息持久化到本地
        HwAccountManager.persistAccountInfos(infos);
        // 同时也将登录信息刷新到manager内存中
        info.parseAccountInfo(infos);

        // 以下是华为登录成功后必须要做的操作
        LoginConfig.setLoginKey(accessToken);
        // The Huawei uid is stored through the WX open-id setter.
        LoginConfig.setWXOpenId(openId);
        LoginConfig.setLoginNickname(nickName);
        LoginConfig.setLoginAvatar(headUrl);

        // Example: same account with a YW key, same avatar, new nickname, not the first login
        // today: refreshUserInfo runs and onLoginSuccess(10) fires here. With a changed account or
        // no YW key, only getUserInfo runs.
        if (isUPExpired || isAccountChanged) {
            //如果UP账号未拿过或者切换了账号则需要重新同步一次ID
            new UserInfoManager(mReaderLoginListener).getUserInfo(accessToken);

        } else {

            //如果头像、昵称有变化，则需要去本地更新一遍用户的昵称头像
            if (isNickChanged || upFirst) {
                new UserInfoManager(mReaderLoginListener).refreshUserInfo(accessToken);
            }

            //每日首次登录时刷新YWKey
            if (LoginUtility.isDayFirstLogin()) {
                // In this branch no success is reported here; the listener is handed to
                // UserInfoManager with the refresh task.
                new UserInfoManager(mReaderLoginListener).refreshYWKeyTask(accessToken, headUrl, openId);
            } else {
                if (null != mReaderLoginListener) {
                    mReaderLoginListener.onLoginSuccess(10);
                }
            }

        }


    }

    /**
     * Resets the shared and per-login state but keeps mLastLoginTime and mAuto; signOut returns
     * early afterwards and onActivityResult ignores results until init runs again.
     */
    public synchronized void disconnect() {
        isLogging = false;
        mActivity = null;
        mHuaweiLoginManager = null;
        mReaderLoginListener = null;
        mAuthManager = null;
    }

    /**
     * 初始化Manager
     *
     * @param activity activity
     */
    public void init(Activity activity) {
        // 华为登录相关操作
        ArrayList<Scope> scopeList = new ArrayList<>();
        // Unlike HuaweiApiClientUtil, this scope list also asks for the SNS read scope.
        scopeList.add(HuaweiSns.SCOPE_SNS_READ);
        scopeList.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE);
        scopeList.add(new Scope("https://www.huawei.com/auth/account/country"));
        scopeList.add(new Scope("https://www.huawei.com/auth/account/age.range"));
        scopeList.add(HuaweiPay.SCOPE_IAP_QUERY_WALLETINFO);

        // 构造鉴权参数：需要ID Token、AT和用户id
        HuaweiIdAuthParamsHelper mAuthHuaweiIdParamsHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM);
        mAuthHuaweiIdParamsHelper.setIdToken().setAccessToken().setUid().setScopeList(scopeList);
        HuaweiIdAuthParams authHuaweiIdParams = mAuthHuaweiIdParamsHelper.createParams();
        // The service is bound to this activity; login calls init again whenever a different
        // activity is passed.
        mAuthManager = HuaweiIdAuthManager.getService(activity, authHuaweiIdParams);
        this.mActivity = activity;
    }

    /**
     * 华为登录，先尝试静默登录，失败且非自动登录时再拉起登录界面
     *
     * @param activity           activity
     * @param auto               auto
     * @param readerLoginListener readerLoginListener
     */
    public synchronized void login(Activity activity,
            boolean auto,
            ReaderLoginListener readerLoginListener) {
        // The same activity reuses the existing service; after disconnect mActivity is null, so
        // the next login always reinitializes.
        if (this.mActivity != activity) {
            init(activity);
        }
        // Runs before the throttle check, so even a rejected manual call turns a silent sign-in
        // still pending from an automatic call into one that falls back to the sign-in screen.
        if (!auto) {
            this.mAuto = false;
        }
        Log.d(TAG, "login");
        long now = System.currentTimeMillis();
        // Calls within 2000 ms of the last accepted one are dropped with no callback. Example:
        // accepted at 10000 ms, a call at 11500 gives 1500 and is rejected; one at 12000 gives
        // 2000 and proceeds.
        if (now - mLastLoginTime < 2000) {
            // too busy,reject
            return;
        }
        isLogging = true;
        mLastLoginTime = now;
        Log.d(TAG, "do login");
        // Pending callbacks read this field when they fire, so results of an earlier attempt go to
        // the newest listener.
        mReaderLoginListener = readerLoginListener;
        mAuto = auto;
        silentSignIn();
    }

    /**
     * onActivityResult
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After disconnect, sign-in results are ignored.
        if (mActivity == null) {
            return;
        }
        Log.d(TAG, "onACtivityResult resultCode = " + resultCode);
        switch (requestCode) {
            case HUAWEI_REQUEST_SIGN_IN_LOGIN:
                Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
                if (authHuaweiIdTask.isSuccessful()) {
                    AuthHuaweiId authHuaweiId = authHuaweiIdTask.getResult();
                    Log.i(TAG, authHuaweiId.getDisplayName() + " signIn success ");
                    Log.i(TAG, "AccessToken received");
                    HandleInfo(authHuaweiId);

                } else {
                    Exception exception = authHuaweiIdTask.getException();
                    Log.i(TAG, "signIn failed: " + ((ApiException) exception).getStatusCode());
                    if (null != mReaderLoginListener) {
                        mReaderLoginListener.onLoginError("signIn failed:",
                                10,
                                10007);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only logs the outcome; stored account data and LoginConfig are left unchanged.
     */
    public void signOut() {
        if (mAuthManager == null) {
            return;
        }
        Task<Void> task = mAuthManager.signOut();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i(TAG, "signOut Success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "signOut fail");
            }
        });
    }
}
