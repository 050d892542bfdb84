/*
 * Static shortcut that answers login status by asking BaseLoginManager's companion.
 */
package com.qq.reader.common.login;

import com.qq.reader.common.login.model.BaseLoginManager;

/**
 * Current login state.
 */
public class LoginState {

    public static boolean isLoggedIn() {
        return BaseLoginManager.Companion.isLogin();
    }
}
