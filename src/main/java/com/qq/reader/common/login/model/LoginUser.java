package com.qq.reader.common.login.model;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.common.login.define.LoginConfig;

/**
 * The logged-in account: identity comes from the stored login state in LoginConfig, the profile
 * values from the last user info answer.
 */
public abstract class LoginUser extends BaseUser {

    @Override
    public String getUin() {
        return LoginConfig.getLoginUIN();
    }

    @Override
    public String getYwKey() {
        return LoginConfig.getYWKey();
    }

    @Override
    public String getToken() {
        return LoginConfig.getLoginKey();
    }

    @Override
    public String getOpenId() {
        return LoginConfig.getWXOpenId();
    }

    @Override
    public int getLoginType() {
        return LoginConfig.getLoginType();
    }

    /**
     * Falls back to the nickname stored at login until the user info has been loaded.
     */
    @Override
    public String getNickName() {
        String name = super.getNickName();
        return TextUtils.isEmpty(name) ? LoginConfig.getLoginNickname() : name;
    }

    /** The phone number kept on this device for the account, "" when none. */
    public String getStoreNumber(Context context) {
        String number = LoginConfig.getAccountInfo("BIND_NUMBER", "store_" + getUin());
        return number == null ? "" : number;
    }

    /** The phone number bound to the account, "" when none. */
    public String getBindNumber(Context context) {
        String number = LoginConfig.getAccountInfo("BIND_NUMBER", "bind_" + getUin());
        return number == null ? "" : number;
    }

    @Override
    public String getAvatarUrl() {
        String url = super.getAvatarUrl();
        return TextUtils.isEmpty(url) ? LoginConfig.getLoginAvatar() : url;
    }
}
