/*
 * Abstract base for login helpers: subclasses supply login, logout, isLogin, getLoginUser and the
 * user-center jump, and call loginSuccess or loginFailed when an attempt ends. Each ending
 * broadcasts com.qq.reader.loginok under the broadcast permission and calls the single listener,
 * then every listener in the list. It then clears that list and drops the single listener, so
 * listeners serve one attempt. A success stores the login type in LoginConfig, while a failure
 * logs out and sets the type to -1. parseUserInfo copies server account fields onto the shared
 * static LoginUser.
 */
package com.qq.reader.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.http.HttpErrorException;
import com.tencent.mars.xlog.Log;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsLoginHelper {
    public static final int FAILCODE_HTTP_400 = 1000;//400错误码
    public static final int FAILCODE_SOCKET_TIME_OUT = 1001;//登录超时
    public static final int FAILCODE_SDCARD_FULL = 1002;//sdcard满
    public static final int FAILCODE_WAP_CHARGE = 1003;//wap重定向
    public static final int FAILCODE_REDIRECT = 1004;//网络重定向
    public static final int FAILCODE_WAP_CONNECT_REFUSED = 1005;//拒绝连接
    public static final int FAILCODE_NO_ROUTE = 1006;//无路由
    public static final int FAILCODE_ILLEGALARGUMENT = 1007;//非法参数
    public static final int FAILCODE_UNZIP_FORMAT_ERROR = 1008;//解压文件格式错误
    public static final int FAILCODE_UNZIP_NO_FILE = 1009;//解压文件不存在
    public static final int FAILCODE_UNKNOWHOST_ERROR = 1010;//网络未连接
    public static final int FAILCODE_COMMON_IO = 1011;//其他IO错误
    public static final int FAILCODE_COMMON_SOCKETERROR = 1012;//其他Socket错误
    public static final int FAILCODE_COMMON_SECURITYEXCEPTION = 1013;//其他SECURITY错误
    public static final int FAILCODE_SDCARD_NOT_AVAIABLE = 1014;//SDCARD不可用
    public static final int FAILCODE_CONNECT_TIME_OUT = 1015;//connect超时
    public static final int FAILCODE_HTTP_HOST_CONNECT_EX = 1016;//连接错误
    /**
     * Unlike the codes in the 1000 range, this one reuses the HTTP status number itself.
     */
    public static final int FAILCODE_HTTP_404 = 404;//404错误码
    public static final int FAILCODE_OTHER = 10000;//其他错误

    public String loginLogFilePath = AppConstant.ROOT_PATH + "login.log";

    /**
     * Static, so every helper instance shares the same user object.
     */
    public static LoginUser mUserInfo;

    public static final String LOG_TAG = "LoginHelper";
    public ReaderLoginListener mLoginListener;
    /**
     * Created on the first addLoginListener call and emptied by loginSuccess and loginFailed, so
     * an entry is called for one attempt only.
     */
    public List<ReaderLoginListener> mLoginListenerList;
    public Map<String, String> mExtraMap = new HashMap<String, String>();
    public Context mContext;


    public abstract void login(Activity activity, Bundle data);

    public abstract void jumpToUserCenter(Activity activity);

    public abstract LoginUser getLoginUser();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Does nothing unless isLogin is true. Unguarded fields are overwritten even when their key is
     * absent: optInt gives 0, optBoolean gives false and optString gives an empty string. setMVip
     * gets vipType != 0, so a vipType of 2 sets it to true.
     */
    public void parseUserInfo(JSONObject jsonObject) throws JSONException {
        if (isLogin()) {
            mUserInfo = getLoginUser();
            mUserInfo.setVipType(jsonObject.optInt("vipType"));
            mUserInfo.setMVip(jsonObject.optInt("vipType") != 0);
            mUserInfo.setHasSigned(jsonObject
                    .optBoolean("hasSigned"));
            mUserInfo.setVipLevel(jsonObject.optInt("vipLevel"));
            mUserInfo.setLeftTicket(jsonObject.optInt("leftTicket"));
            mUserInfo.setLeftMonthTicket(jsonObject
                    .optInt("leftMTicket"));
            mUserInfo.setMissionSize(jsonObject.optInt("missionSize"));
            mUserInfo.setUnfinishCn(jsonObject.optInt("unFinishCnt"));
            // Keys checked with isNull keep their previous value when missing or JSON null,
            // instead of being reset to 0 or an empty string.
            if (!jsonObject.isNull("balance")) {// 如果有balance节点
                mUserInfo.setBalance(jsonObject.optInt("balance"));
            }
            mUserInfo.setNormalLevel(jsonObject.optInt("norLevel"));
            mUserInfo.setCardCnt(jsonObject.optInt("cardCnt"));
            mUserInfo.setEveryDayTask(jsonObject.optString("todayRecmmd"));
            if (!jsonObject.isNull("vipEndTime")) {
                mUserInfo.setVipEndTime(jsonObject.optString("vipEndTime"));
            }
            if (!jsonObject.isNull("bookTicket")) {
                mUserInfo.setBook_ticket(jsonObject.optInt("bookTicket"));
            }
            if (!jsonObject.isNull("bookTicketEndtime")) {
                mUserInfo.setBookticket_Endtime(jsonObject.optString("bookTicketEndtime"));
            }
            if (!jsonObject.isNull("firstsavemsg")) {
                mUserInfo.setGift(jsonObject.optString("firstsavemsg"));
            }
        }
    }

    public abstract boolean isLogin();


    public abstract void logout();

    public void tryLogin(Activity activity) {

    }

    /**
     * The type is stored and the logout flag cleared before the broadcast is sent, so anything
     * that reads them afterwards sees the new values. The listeners run after the broadcast.
     */
    public void loginSuccess(int loginType, boolean hasLogin) {
        Log.e(LOG_TAG, "setLoginType:" + loginType);
        LoginConfig.setLoginType(loginType);
        UserInfoManager.isInLogout = false;
        Intent loginIntentReceive = new Intent();
        loginIntentReceive.setAction("com.qq.reader.loginok");
        loginIntentReceive.putExtra("loginSuccess", true);
        loginIntentReceive.putExtra("hasLogin", hasLogin);
        mContext.sendBroadcast(loginIntentReceive, CommonConstant.BROADCAST_PERMISSION);

        if (mLoginListener != null) {
            mLoginListener.onLoginSuccess(loginType);
        } else {
            Log.e(LOG_TAG, "listener is null");
        }
        if (mLoginListenerList != null && mLoginListenerList.size() > 0) {
            for (ReaderLoginListener listener : mLoginListenerList) {
                listener.onLoginSuccess(loginType);
            }
            mLoginListenerList.clear();
        }
        releaseResource();
    }

    public int getLoginType() {
        return LoginConfig.getLoginType();
    }

    /*
     * 登录(失败)无返回值
     */
    public void loginFailed(int errorCode, int responseCode, String res, Exception e) {
        // Receivers hear of the failure first. The session is then logged out and the login type
        // reset to -1 before the listeners get the error.
        Log.i(LOG_TAG, "loginFailed");
        notifyLoginFailed();
        logout();
        LoginConfig.setLoginType(-1);
        if (e != null) {
            // failCode is only computed for the log. SocketTimeoutException gives 1001,
            // HttpErrorException gives its own state code, a ConnectException mentioning
            // ECONNREFUSED gives 1005, another SocketException mentioning No route gives 1006 and
            // IllegalArgumentException gives 1007. Anything else, including a ConnectException
            // with another message, stays at 10000.
            int failCode = FAILCODE_OTHER;
            try {
                if (e instanceof SocketTimeoutException) {
                    failCode = FAILCODE_SOCKET_TIME_OUT;// 超时
                } else if (e instanceof HttpErrorException) {
                    HttpErrorException ex = (HttpErrorException) e;
                    failCode = ex.getStateCode();
                } else if (e instanceof SocketException) {
                    if (e instanceof ConnectException) {
                        if (e.getMessage() != null
                                && e.getMessage().indexOf("ECONNREFUSED") != -1) {
                            failCode = FAILCODE_WAP_CONNECT_REFUSED;// ECONNREFUSED下的Socket错误
                        }
                    } else {
                        if (e.getMessage() != null
                                && e.getMessage().indexOf("No route") != -1) {
                            failCode = FAILCODE_NO_ROUTE;
                        }
                    }
                } else if (e instanceof IllegalArgumentException) {
                    failCode = FAILCODE_ILLEGALARGUMENT;
                } else {
                    Log.e(LOG_TAG, e.getMessage());
                }
            } catch (Throwable tw) {
                // An error while classifying is logged with the original exception's message
                // instead of escaping the method.
                Log.e(LOG_TAG, e.getMessage());
            }
            Log.e(LOG_TAG, "failCode: " + failCode);
        }

        // Listeners receive the caller's res, errorCode and responseCode, not the derived
        // failCode.
        if (mLoginListener != null) {
            mLoginListener.onLoginError(res, errorCode, responseCode);
        }
        if (mLoginListenerList != null && mLoginListenerList.size() > 0) {
            for (ReaderLoginListener listener : mLoginListenerList) {
                listener.onLoginError(res, errorCode, responseCode);
            }
            mLoginListenerList.clear();
        }
        releaseResource();
    }

    /**
     * A login attempt ended without a result: tells the receivers and drops the single listener.
     */
    public void onLoginFailed() {
        notifyLoginFailed();
        // Unlike loginFailed, it neither logs out nor clears the listener list.
        releaseResource();
    }

    /**
     * Sends the same action as loginSuccess, but with loginSuccess set to false and without the
     * hasLogin extra.
     */
    private void notifyLoginFailed() {

        Intent loginIntentReceive = new Intent();
        loginIntentReceive.setAction("com.qq.reader.loginok");
        loginIntentReceive.putExtra("loginSuccess", false);
        mContext.sendBroadcast(loginIntentReceive, CommonConstant.BROADCAST_PERMISSION);
    }

    /**
     * Creates the list lazily and skips a listener already present by equals, so repeated calls
     * register it once.
     */
    public void addLoginListener(ReaderLoginListener listener) {
        if (mLoginListenerList == null) {
            mLoginListenerList = new ArrayList<ReaderLoginListener>();
        }
        if (!mLoginListenerList.contains(listener)) {
            mLoginListenerList.add(listener);
        }
    }

    public void setLoginListener(ReaderLoginListener listener) {
        this.mLoginListener = listener;
    }

    /**
     * Only the single listener is dropped; the list is emptied separately in loginSuccess and
     * loginFailed.
     */
    public void releaseResource() {
        mLoginListener = null;
    }

    /**
     * Logs the action and the result, joined by a colon, under LOG_TAG at error level.
     */
    public void saveLoginLog(String action, String result) {
        StringBuilder sb = new StringBuilder();
        Date date = new Date(System.currentTimeMillis());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        sb.append("time:" + time + "\t");
        sb.append("action:" + action + "\n");
        sb.append("result:" + result);
        Log.e(LOG_TAG, action + ":" + result);
    }
}
