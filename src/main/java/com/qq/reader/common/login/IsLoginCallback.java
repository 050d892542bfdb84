package com.qq.reader.common.login;

/**
 * Registered with BaseLoginManager to answer whether an account is logged in.
 */
public interface IsLoginCallback {
    boolean isLogin();
}
