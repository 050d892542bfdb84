package com.qq.reader.common.login.define;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.core.utils.BaseConfig;

/**
 * Stored login state of the current account (preferences file "LOGIN"): login type, keys, uin,
 * open ids and the profile basics shown before the user info is loaded.
 */
public class LoginConfig extends BaseConfig {

    public static final String LOGIN_CONFIG = "LOGIN";

    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_LOGIN_KEY = "login_key";
    private static final String KEY_LOGIN_UIN = "login_uin";
    private static final String KEY_YW_KEY = "yw_key";
    private static final String KEY_AL_KEY = "al_key";
    private static final String KEY_AREA_ID = "area_id";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_NICKNAME = "login_nickname";
    private static final String KEY_AVATAR = "login_avatar";
    private static final String KEY_WX_OPENID = "wx_openid";
    private static final String KEY_H5_OPENID = "h5_openid";
    private static final String KEY_LOGIN_TIME = "login_time";
    private static final String KEY_LAST_LOGIN_ACCOUNT = "last_login_account";
    private static final String KEY_ALL_LOGIN_ACCOUNT_UID = "all_login_account_uid";
    private static final String KEY_IS_VIP = "is_vip";

    /** Login type of no logged-in account. */
    public static final int LOGIN_TYPE_NONE = -1;

    /** Set while a login runs in the background, so start-up work does not start another one. */
    private static volatile boolean sIsRunningBgService = false;

    /**
     * Reads the stored state once so later reads hit the loaded preferences.
     */
    public static void init(Context context) {
        getSharedPreferences(LOGIN_CONFIG).getAll();
    }

    public static int getLoginType() {
        return getInt(LOGIN_CONFIG, KEY_LOGIN_TYPE, LOGIN_TYPE_NONE);
    }

    public static void setLoginType(int loginType) {
        putInt(LOGIN_CONFIG, KEY_LOGIN_TYPE, loginType);
    }

    /** Access token of the account SDK. */
    public static String getLoginKey() {
        return getString(LOGIN_CONFIG, KEY_LOGIN_KEY, "");
    }

    public static void setLoginKey(String key) {
        putString(LOGIN_CONFIG, KEY_LOGIN_KEY, key);
    }

    public static String getLoginUIN() {
        return getString(LOGIN_CONFIG, KEY_LOGIN_UIN, "");
    }

    public static void setLoginUIN(String uin) {
        putString(LOGIN_CONFIG, KEY_LOGIN_UIN, uin);
    }

    /** Session key of the reading server. */
    public static String getYWKey() {
        return getString(LOGIN_CONFIG, KEY_YW_KEY, "");
    }

    public static void setYWKey(String key) {
        putString(LOGIN_CONFIG, KEY_YW_KEY, key);
    }

    /** Auto-login key used to refresh the session key. */
    public static String getALKey() {
        return getString(LOGIN_CONFIG, KEY_AL_KEY, "");
    }

    public static void setALKey(String key) {
        putString(LOGIN_CONFIG, KEY_AL_KEY, key);
    }

    public static int getAreaId() {
        return getInt(LOGIN_CONFIG, KEY_AREA_ID, -1);
    }

    public static void setAreaId(int areaId) {
        putInt(LOGIN_CONFIG, KEY_AREA_ID, areaId);
    }

    public static int getAppId() {
        return getInt(LOGIN_CONFIG, KEY_APP_ID, -1);
    }

    public static void setAppId(int appId) {
        putInt(LOGIN_CONFIG, KEY_APP_ID, appId);
    }

    public static String getLoginNickname() {
        return getString(LOGIN_CONFIG, KEY_NICKNAME, "");
    }

    public static void setLoginNickname(String nickname) {
        putString(LOGIN_CONFIG, KEY_NICKNAME, nickname);
    }

    public static String getLoginAvatar() {
        return getString(LOGIN_CONFIG, KEY_AVATAR, "");
    }

    public static void setLoginAvatar(String avatar) {
        putString(LOGIN_CONFIG, KEY_AVATAR, avatar);
    }

    /** Open id of the third-party account (partner id). */
    public static String getWXOpenId() {
        return getString(LOGIN_CONFIG, KEY_WX_OPENID, "");
    }

    public static void setWXOpenId(String openId) {
        putString(LOGIN_CONFIG, KEY_WX_OPENID, openId);
    }

    public static String getH5OpenId() {
        return getString(LOGIN_CONFIG, KEY_H5_OPENID, "");
    }

    public static void setH5OpenId(String openId) {
        putString(LOGIN_CONFIG, KEY_H5_OPENID, openId);
    }

    /** Day of the last login, "yyyy-MM-dd". */
    public static String getLoginTime() {
        return getString(LOGIN_CONFIG, KEY_LOGIN_TIME, "");
    }

    public static void setLoginTime(String date) {
        putString(LOGIN_CONFIG, KEY_LOGIN_TIME, date);
    }

    public static String getLastLoginAccount() {
        return getString(LOGIN_CONFIG, KEY_LAST_LOGIN_ACCOUNT, "");
    }

    public static void setLastLoginAccount(String account) {
        putString(LOGIN_CONFIG, KEY_LAST_LOGIN_ACCOUNT, account);
    }

    /**
     * Adds uid to the comma-separated list of accounts that have logged in on this device.
     */
    public static void setAllLoginAccountUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        String all = getString(LOGIN_CONFIG, KEY_ALL_LOGIN_ACCOUNT_UID, "");
        for (String s : all.split(",")) {
            if (uid.equals(s)) {
                return;
            }
        }
        putString(LOGIN_CONFIG, KEY_ALL_LOGIN_ACCOUNT_UID, TextUtils.isEmpty(all) ? uid : all + "," + uid);
    }

    public static String getAllLoginAccountUid() {
        return getString(LOGIN_CONFIG, KEY_ALL_LOGIN_ACCOUNT_UID, "");
    }

    public static void clearAllLoginAccountUid() {
        remove(LOGIN_CONFIG, KEY_ALL_LOGIN_ACCOUNT_UID);
    }

    public static boolean isVIP() {
        return getBoolean(LOGIN_CONFIG, KEY_IS_VIP, false);
    }

    public static void setVIP(boolean vip) {
        putBoolean(LOGIN_CONFIG, KEY_IS_VIP, vip);
    }

    public static boolean isRunningBgService() {
        return sIsRunningBgService;
    }

    public static void setIsRunningBgService(boolean running) {
        sIsRunningBgService = running;
    }

    /** Account value stored in another preferences file (e.g. the account SDK's). */
    public static String getAccountInfo(String fileName, String key) {
        return getString(fileName, key, null);
    }

    public static void setAccountInfo(String fileName, String key, String value) {
        putString(fileName, key, value);
    }

    /** Clears a whole preferences file of account data. */
    public static void clearLoginInfo(String fileName) {
        clear(fileName);
    }
}
