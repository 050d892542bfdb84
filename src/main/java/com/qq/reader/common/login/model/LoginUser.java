package com.qq.reader.common.login.model;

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

    @Override
    public String getAvatarUrl() {
        String url = super.getAvatarUrl();
        return TextUtils.isEmpty(url) ? LoginConfig.getLoginAvatar() : url;
    }
}
