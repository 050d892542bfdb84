/*
 * Fixed identity values for a logged-out state: an empty uin, keys and open id, and the "none"
 * login type. BaseLoginManager returns one of these in place of null.
 */
package com.qq.reader.common.login.model;

import com.qq.reader.common.login.define.LoginConfig;

/**
 * Stands for "nobody is logged in": empty identity and default profile values.
 */
public class NoLoginUser extends LoginUser {

    @Override
    public String getUin() {
        return "";
    }

    @Override
    public String getYwKey() {
        return "";
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getOpenId() {
        return "";
    }

    @Override
    public int getLoginType() {
        return LoginConfig.LOGIN_TYPE_NONE;
    }

    /**
     * Returns the raw field, skipping the LoginUser fallback, so a nickname kept by LoginConfig
     * never appears for this user.
     */
    @Override
    public String getNickName() {
        return mNickName;
    }

    /**
     * Same as the nickname: the stored login avatar is never used here.
     */
    @Override
    public String getAvatarUrl() {
        return mAvatarUrl;
    }
}
