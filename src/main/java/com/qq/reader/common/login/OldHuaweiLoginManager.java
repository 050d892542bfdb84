/*
 * Signs a user in with a Huawei ID through an HMS HuaweiApiClient and hands the account to the
 * app's login state. One static instance is shared, and getInstance re-points it to the calling
 * Activity each time. login throttles repeated calls, then signs in at once on a connected client
 * or starts a connection whose onConnected callback signs in. signIn runs a background sign-in on
 * a short task and passes the result to SignInResultCallback. Cases that need the user start
 * activities with request codes 1000, 1002, 1003 and 1005, whose results return through
 * onActivityResult to sign in again, hand the account to HandleInfo, or report an error code to
 * the listener.
 */
package com.qq.reader.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInResult;
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.utils.LoginUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * @desc 华为登录
 */
public class OldHuaweiLoginManager implements HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener{

    /**
     * 登录用到的HuaweiApiClient，使用华为HMS SDK服务前必须构造该对象，并且连接成功。
     */
    public static OldHuaweiLoginManager mHuaweiLoginManager;
    /**
     * Built only by init, which runs only when the constructor gets a non-null Activity; otherwise
     * it stays null and login does nothing.
     */
    public HuaweiApiClient client;

    /**
     * Replaced on every accepted login call; every success or error outcome in this class is sent
     * here, null-checked each time.
     */
    public ReaderLoginListener mReaderLoginListener;

    /**
     * Constant for intent in Activity usage
     */
    public static final String EXTRA_RESULT = "intent.extra.RESULT";
    /**
     * Used to start the sign-in and resolution activities; set by getInstance, cleared by
     * disconnect, and onActivityResult ignores results while it is null.
     */
    public Activity mActivity;
    /**
     * Set true by each accepted login call; in this class only disconnect sets it back to false.
     */
    public static boolean isLogging = false;

    /**
     * Silent-login flag: when true, the "not logged in" status (2001) reports error 10002 instead
     * of opening the sign-in screen.
     */
    public boolean mAuto;
    /**
     * 避免多次调用Login接口连续跳转界面，上一次接口调用后到再次调用的时间间隔至少为2秒
     */
    public long mLastLoginTime;
    /**
     * Used to determine whether an error is being resolved when onConnectionFailed(ConnectionResult result) is called.
     */
    public boolean mResolvingError = false;

    /**
     * Limits the retry for the two special connection error codes to one attempt, until
     * onConnected or the final error branch resets it.
     */
    private boolean mRetried = false;

    public final String TAG = "OldHuaweiLoginManager";

    /**
     * constructor.the params is context.return an instance of LoginManager
     */
    public OldHuaweiLoginManager(Activity context) {
        // The client is built from the application context, while the Activity itself is stored
        // separately through setContext.
        if (context != null) {
            init(context.getApplicationContext());
        }
    }

    /**
     * Creates the instance on first use or after disconnect cleared it; later calls keep the
     * existing client but always rebind mActivity to the latest caller.
     */
    public static OldHuaweiLoginManager getInstance(Activity context) {
        if (mHuaweiLoginManager == null) {
            mHuaweiLoginManager = new OldHuaweiLoginManager(context);
        }
        mHuaweiLoginManager.setContext(context);
        return mHuaweiLoginManager;
    }

    private void setContext(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * obtain the huaweiApiClient
     */
    public void init(Context context) {
        // This object is passed as both the connection and the failure listener, so onConnected
        // and onConnectionFailed arrive here.
        client = HuaweiApiClientUtil.getHuaweiApiClient(context, this, this);
    }

    /**
     * start the login
     */
    public synchronized void login(ReaderLoginListener readerLoginListener, boolean auto) {
        Log.d(TAG, "login");
        // Calls less than 2000 ms after the last accepted one are dropped unless an error is being
        // resolved; e.g. a call at 10000 then at 11500 differ by 1500, so the second is ignored.
        long now = System.currentTimeMillis();
        //避免登录接口连续调用
        if (now - mLastLoginTime < 2000 && !mResolvingError) {
            return;
        }
        // Flag and timestamp are updated only after the throttle check, so rejected calls do not
        // extend the 2-second window.
        isLogging = true;
        mLastLoginTime = now;
        Log.d(TAG, "do login");
        mReaderLoginListener = readerLoginListener;
        mAuto = auto;
        //check whether the HuaweiApiClient is connected
        if (null != client) {
            if (client.isConnected()) {
                Log.d(TAG, "signIn");
                //To determine whether the user has authorized
                signIn();
            } else if (!client.isConnecting()) {
                // If the client is already connecting, nothing new starts; onConnected will sign
                // in using the listener just stored.
                Log.d(TAG, "client.connect()");
                client.connect(mActivity);
            }
        }
    }


    /**
     * Callback for login
     */
    public class SignInResultCallback implements ResultCallback<SignInResult> {
        /**
         * Private, so only this class creates it, which it does in signIn.
         */
        private SignInResultCallback() {
        }

        @Override
        public void onResult(SignInResult signInResult) {
            // Runs inside the task queued by signIn; a null result, for example when await yields
            // none, is reported as error 10016.
            if (signInResult != null) {
                if (signInResult.isSuccess()) {
                    AuthHuaweiId account = signInResult.getAuthHuaweiId();
                    //Return the account information directly.
                    Log.d(TAG, "登录成功");
                    HandleInfo(account);
                } else {
                    //Failed at the process of the authentication
                    Log.d(TAG, "登录失败 错误码" + signInResult.getStatus().getStatusCode() + " 静默登录" + mAuto);

                    // Statuses 2001, 2002 and 2004 carry an Intent that is started with request
                    // codes 1002, 1003 and 1005 respectively, so the outcome returns through
                    // onActivityResult.
                    if (signInResult.getStatus().getStatusCode() == 2001) {
                        //Not logged in.
                        Log.d(TAG, "帐号未登录");
                        Intent signInIntent = signInResult.getData();
                        // For 2001 the screen opens only on a non-silent login; a silent login, a
                        // missing Intent or a missing Activity reports 10002 instead.
                        if (signInIntent != null && mActivity != null && !mAuto) {
                            mActivity.startActivityForResult(signInIntent, 1002);

                        } else {
                            if (null != mReaderLoginListener) {
                                mReaderLoginListener.onLoginError("帐号未登录", 10, 10002);

                            }
                        }
                    } else if (signInResult.getStatus().getStatusCode() == 2002) {
                        Log.d(TAG, "帐号已登录，需要用户授权");
                        //Press the login button and unauthorized.
                        Intent signInIntent = signInResult.getData();
                        if (signInIntent != null && mActivity != null) {
                            mActivity.startActivityForResult(signInIntent, 1003);
                        } else {
                            if (null != mReaderLoginListener) {
                                mReaderLoginListener.onLoginError("帐号已登录，需要用户授权", 10, 10003);

                            }
                        }
                    } else if (signInResult.getStatus().getStatusCode() == 2004) {
                        //The huawei account password needs to be verified.
                        Intent signInIntent = signInResult.getData();
                        if (signInIntent != null && mActivity != null) {
                            mActivity.startActivityForResult(signInIntent, 1005);
                        } else {
                            if (null != mReaderLoginListener) {
                                mReaderLoginListener.onLoginError("华为帐号需要检验密码", 10, 10004);

                            }
                        }
                    } else if (signInResult.getStatus().getStatusCode() == 2005) {
                        //Network anomalies.
                        if (null != mReaderLoginListener) {
                            // No recovery Intent is used for 2005 or for unknown statuses; the
                            // error goes straight to the listener.
                            mReaderLoginListener.onLoginError("网络异常", 10, 10005);

                        }
                    } else {
                        //Other status codes.
                        if (null != mReaderLoginListener) {
                            mReaderLoginListener.onLoginError("其他异常", 10, 10006);
                        }

                    }
                }
            } else {
                Log.d(TAG, "SignInResult return null");
                if (null != mReaderLoginListener) {
                    mReaderLoginListener.onLoginError("HMS回调异常", 10, 10016);
                }
                Log.d(TAG, "SignInResult return null");
            }
        }
    }

    /**
     * We have gotten the huaweiAccount-related information so that it can be handled here.
     */
    public void HandleInfo(AuthHuaweiId authHuaweiId) {
        // Receives accounts both from a direct background sign-in and from the 1003 authorization
        // result.
        Log.d(TAG, "HandleInfo-->" + (authHuaweiId == null ? null : "userName:" + authHuaweiId.getDisplayName()
                + " userID" + authHuaweiId.getUid()));
        // A missing account or uid reports 10015 with an empty message and returns before anything
        // is saved.
        if (authHuaweiId == null || authHuaweiId.getUid() == null) {
            if (null != mReaderLoginListener) {
                mReaderLoginListener.onLoginError("", 10, 10015);

            }
            return;
        }
        String userID = authHuaweiId.getUid();
        String accestoken = authHuaweiId.getAccessToken();
        String userName = authHuaweiId.getDisplayName();
        // A null, empty or whitespace-only name becomes the default nickname resource, and that
        // default is what is compared with the saved nickname and stored below.
        if (null == userName || "".equalsIgnoreCase(userName.trim())) {//名字为空给个默认名字
            userName = BaseApplication.Companion.getINSTANCE().getString(R.string.not_set_nickname);
        }
        
        String avatar_url = authHuaweiId.getAvatarUriString();

        // The previously saved account is read before it is overwritten further down, so both
        // flags compare new values against old ones.
        AccountInfo huaweiAccountInfo = HwAccountManager.getIntance().getCurrentAccountInfo();
        String openId = huaweiAccountInfo.getOpenId();
        String savedNickName = huaweiAccountInfo.getNickName();
        String headPictureURL = huaweiAccountInfo.getHeadPictureURL();
        //保存的头像与当前头像不一致,或者为空时需要重新刷新用户信息
        boolean needRefreshUserInfo = TextUtils.isEmpty(headPictureURL) || !headPictureURL.equals(avatar_url);
        //保存的昵称与当前昵称不一致,需要刷新用户信息
        needRefreshUserInfo = needRefreshUserInfo || TextUtils.isEmpty(savedNickName) || !savedNickName.equals(userName);
        //openid为空或不一致,或者ywkey为空时,需要重新获取用户信息
        boolean needGetUserInfo = TextUtils.isEmpty(openId) || !openId.equals(userID);
        // Also forces a full fetch when the current login user has no ywKey, even if the open id
        // matches; e.g. saved id "a", new uid "a", empty ywKey gives true.
        needGetUserInfo = needGetUserInfo
                || TextUtils.isEmpty(BaseLoginManager.Companion.getLoginUser().getYwKey());

        // The map is persisted and parsed into the same AccountInfo object that was read above,
        // after both flags have been computed.
        HashMap<String, String> accountInfoMap = new HashMap<>();
        accountInfoMap.put("access_token", accestoken);
        accountInfoMap.put("nick_name", userName);
        accountInfoMap.put("pic_url", avatar_url);
        accountInfoMap.put("open_id", userID);
        HwAccountManager.persistAccountInfos(accountInfoMap);
        huaweiAccountInfo.parseAccountInfo(accountInfoMap);

        // LoginConfig receives the same four values, with the Huawei uid stored through
        // setWXOpenId.
        LoginConfig.setLoginKey(accestoken);
        LoginConfig.setWXOpenId(userID);
        LoginConfig.setLoginNickname(userName);
        LoginConfig.setLoginAvatar(avatar_url);
        // With needGetUserInfo, only getUserInfo runs and completion is left to UserInfoManager;
        // otherwise an optional refresh runs, then either the daily ywKey check or an immediate
        // onLoginSuccess.
        if (needGetUserInfo) {
            //刷新用户信息
            new UserInfoManager(mReaderLoginListener).getUserInfo(accestoken);
        } else {
            if (needRefreshUserInfo) {
                //刷新用户信息
                new UserInfoManager(mReaderLoginListener).refreshUserInfo(accestoken);
            }
            if (LoginUtility.isDayFirstLogin()) {
                // 检测第三方登录的ywkey是否有效
                new UserInfoManager(mReaderLoginListener).refreshYWKeyTask(
                        accestoken, avatar_url, userID);
            } else {
                if (null != mReaderLoginListener) {
                    // Reached only when the ids match, a ywKey exists and this is not the day's
                    // first login.
                    mReaderLoginListener.onLoginSuccess(10);

                }
            }
        }
    }

    /**
     * Clearing the static reference makes the next getInstance build a new manager with a new
     * client.
     */
    public void disconnect() {
        isLogging = false;
        if (client != null) {
            client.disconnect();
        }
        mActivity = null;
        mHuaweiLoginManager = null;//保证华为登录的实例对象唯一
        mReaderLoginListener = null;
    }


    /**
     * You can monitor connection status in onConnected and onConnectionSuspended interface.
     */
    @Override
    public void onConnected() {
        // A successful connection ends any resolution and re-arms the single retry, so a later
        // failure may retry once again.
        Log.d(TAG, "HuaweiApiClient 连接成功");
        if (mResolvingError) {
            mResolvingError = false;
        }
        mRetried = false;
        //After connecting to the server, sign in.
        signIn();

    }

    /**
     * @param connectionResult The result of connecting to the server
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "HuaweiApiClient连接失败，错误码：" + connectionResult.getErrorCode());
        // While a resolution activity is running, further failures are ignored; user-resolvable
        // errors start one with request code 1000, handled in onActivityResult.
        if (mResolvingError) {
            //resolving errors
            return;
        } else if (HuaweiApiAvailability.getInstance().isUserResolvableError(connectionResult.getErrorCode())) {
            //Determine whether there is a solution for the error.
            Log.d("hmssdk", "onConnectionFailed");
            mResolvingError = true;
            if (mActivity != null) {
                HuaweiApiAvailability.getInstance().resolveError(mActivity, connectionResult.getErrorCode(), 1000);
            }
        } else if (!mRetried && (907135004 == connectionResult.getErrorCode() || 907135700 == connectionResult.getErrorCode())) {
            // mResolvingError is held true only around this login call so the 2-second throttle in
            // login lets the retry through, then it is reset.
            Log.d("hmssdk", "retry by 907135004 or 907135700");
            mRetried = true;
            mResolvingError = true;
            //Retry the login for these error codes.
            login(mReaderLoginListener, mAuto);
            mResolvingError = false;
        } else {
            //Other unrecoverable errors are reported through the listener.
            mRetried = false;
            // Any other error, or a second occurrence of the special codes, clears the retry flag
            // and reports 10000.
            if (null != mReaderLoginListener) {
                mReaderLoginListener.onLoginError("HuaweiApiClient连接失败", 10, 10000);

            }
        }
    }

    /**
     * @param i The reason for the suspension.
     */
    @Override
    public void onConnectionSuspended(int i) {
        // A suspension is only logged; no reconnect is attempted here.
        Log.d(TAG, "HuaweiApiClient 连接断开");
    }

    /**
     * Result of the abnormal processing scheme obtained.
     *
     * @param requestCode: 1000: Error solution.  100x：The exception scenario of processing user authorization returned by signIn.
     * @param resultCode   : The result code of the started activity.
     * @param data         : For 1000, carries the process code: 0: SUCCESS
     *                     13: RESOLUTION_CANCELED, it's used to cancel the solution.
     *                     8: Internal errors of HUAWEI account, you can try again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arriving after disconnect, or before any Activity was bound, are dropped without
        // notifying the listener.
        if (mActivity == null) {
            return;
        }
        Log.d(TAG, "onACtivityResult resultCode = " + resultCode);
        // Both 1002 and 1005 recover by calling signIn again on success, which queues a new
        // background sign-in.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                //Authorization success.
                Log.d(TAG, "用户登录 成功");
                signIn();
            } else {
                // The user login fails or is not logged on.
                Log.d(TAG, "用户登录失败或者未登录");
                if (null != mReaderLoginListener) {
                    mReaderLoginListener.onLoginError("HuaweiApiClient连接失败", 10, 10007);

                }
            }
        } else if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                //Authorization success.
                Log.d(TAG, "用户已经授权");
                // An OK result without data returns here without any listener callback.
                if (data == null) {
                    return;
                }

                // For 1003 the account is read from the returned Intent rather than by signing in
                // again.
                SignInResult result = HuaweiIdAuthAPIManager.HuaweiIdAuthAPIService.getHwIdSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    Log.d(TAG, "用户授权成功，直接返回帐号信息");
                    HandleInfo(result.getAuthHuaweiId());
                } else {
                    Log.d(TAG, "授权失败 失败原因:" + result.getStatus().toString());
                    if (null != mReaderLoginListener) {
                        mReaderLoginListener.onLoginError("授权失败", 10, 10008);

                    }
                }
            } else {
                //Authorization failed.
                Log.d(TAG, "用户未授权");
                if (null != mReaderLoginListener) {
                    mReaderLoginListener.onLoginError("用户未授权", 10, 10009);

                }
            }
        } else if (requestCode == 1005) {
            if (resultCode == Activity.RESULT_OK) {
                // Authorization success.
                Log.d(TAG, "登录成功");
                signIn();
            } else {
                // Authorization failed.
                Log.d(TAG, "登录失败");
                if (null != mReaderLoginListener) {
                    mReaderLoginListener.onLoginError("登录失败", 10, 10010);

                }
            }
        } else if (requestCode == 1000) {
            //The reurn code: 0, success; 13, cancel the authorization; 8: retry can be solved.
            mResolvingError = false;
            // mResolvingError was cleared just above, before the result is checked, so later
            // connection failures can start a new resolution.
            if (resultCode == Activity.RESULT_OK) {
                // Missing data counts as process code 0; e.g. RESULT_OK with a null Intent leads
                // to a reconnect.
                int processCode = data != null ? data.getIntExtra(EXTRA_RESULT, 0) : 0;
                if (processCode == 0) {
                    Log.d(TAG, "错误成功解决");
                    // Connects only when neither connected nor connecting; a successful connection
                    // then signs in through onConnected.
                    if (!client.isConnecting() && !client.isConnected()) {
                        client.connect(mActivity);
                    }
                } else if (processCode == 13) {
                    Log.d(TAG, "解决错误过程被用户取消");
                    if (null != mReaderLoginListener) {
                        mReaderLoginListener.onLoginError("解决错误过程被用户取消", 10, 10011);

                    }
                } else if (processCode == 8) {
                    Log.d(TAG, "发生内部错误，重试可以解决");
                    if (null != mReaderLoginListener) {
                        mReaderLoginListener.onLoginError("发生内部错误，重试可以解决", 10, 10012);

                    }
                } else {
                    Log.d(TAG, "未知返回码");
                    if (null != mReaderLoginListener) {
                        mReaderLoginListener.onLoginError("未知返回码", 10, 10013);

                    }
                }


            } else {
                // Any non-OK result from the resolution activity reports 10014.
                Log.d(TAG, "调用解决方案发生错误");
                if (null != mReaderLoginListener) {
                    mReaderLoginListener.onLoginError("调用解决方案发生错误", 10, 10014);

                }
            }
        }
    }

    /*Callback for sign out the current huaweiAccount.
     */

    public class SignOutResultCallback implements ResultCallback<Status> {
        private SignOutResultCallback() {
        }

        @Override
        public void onResult(Status status) {
            // Sign-out outcomes are only logged and never reach the login listener.
            if (status == null || status.getStatus() == null) {
                Log.d(TAG, "SignOutResult return null");
                return;
            }
            if (status.getStatus().getStatusCode() == 0) {
                Log.d(TAG, "退出登录成功");
            } else {
                Log.d(TAG, "退出登录失败");
            }
        }
    }

    /*signOut the login*/
    public void signOut() {
        // Sign-out is requested only on a connected client; otherwise it is just logged.
        if (client != null && client.isConnected()) {
            HuaweiIdAuthAPIManager.HuaweiIdAuthAPIService.signOut(client)
                    .setResultCallback(new SignOutResultCallback());
        } else {
            Log.d(TAG, "退出登录失败，原因：HuaweiApiClient为连接");
        }
    }

    /*Callback that receives the result of the background sign in.
     */
    public SignInResultCallback signInResultCallback;

    /*Signs in with the huaweiAccount in the background and waits up to 15 seconds for the result.
     */
    private void signIn() {
        // Callers in this class reach here from onConnected, from login on a connected client and
        // from onActivityResult; if the client has dropped meanwhile, 10001 is reported.
        if (!client.isConnected()) {
            Log.d(TAG, "登录帐号失败，原因：HuaweiApiClient未连接");
            if (null != mReaderLoginListener) {
                mReaderLoginListener.onLoginError("登录帐号失败，原因：HuaweiApiClient未连接", 10, 10001);

            }
            return;
        }
        // A new callback replaces the field on each call; the task reads the field when it runs,
        // which is harmless since the callback class holds no state of its own.
        signInResultCallback = new SignInResultCallback();
        //实现一个快速任务,执行对象为执行快速任务的类实例
        ReaderTaskHandler.getInstance().addTask(
                new ReaderShortTask() {
                    @Override
                    public void run() {
                        try {
                            // await blocks the task's thread for up to 15 seconds; the result is
                            // then dispatched through the callback on that same thread.
                            SignInResult result = (SignInResult) HuaweiIdAuthAPIManager.HuaweiIdAuthAPIService.signInBackend(client)
                                    .await(15, TimeUnit.SECONDS);
                            if (null != signInResultCallback) {
                                signInResultCallback.onResult(result);
                            }
                        } catch (Exception e) {
                            // An exception here is only logged, so the listener gets neither
                            // success nor error for this attempt.
                            Log.e(TAG, "login exception:" + e.getMessage());
                        }
                    }
                }
        );


    }
}
