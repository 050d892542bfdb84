package com.qq.reader.common.login;

import com.qq.reader.common.login.model.LoginUser;

/**
 * Registered with BaseLoginManager to return the current user.
 */
public interface GetLoginUserCallback {
    LoginUser getLoginUser();
}
