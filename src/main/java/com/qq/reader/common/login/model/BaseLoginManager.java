package com.qq.reader.common.login.model;

import com.qq.reader.common.login.GetLoginUserCallback;
import com.qq.reader.common.login.IsLoginCallback;

/**
 * Answers "is someone logged in" and "who" for the whole app through the callbacks the login
 * module registers at start-up (LoginManager.initCallback). Without callbacks nobody is logged in.
 * Callable as BaseLoginManager.Companion.x() or statically.
 */
public class BaseLoginManager {

    public static final Companion Companion = new Companion();

    private static volatile IsLoginCallback sIsLoginCallback;
    private static volatile GetLoginUserCallback sGetLoginUserCallback;

    public static boolean isLogin() {
        return Companion.isLogin();
    }

    public static LoginUser getLoginUser() {
        return Companion.getLoginUser();
    }

    public static final class Companion {

        private Companion() {
        }

        public boolean isLogin() {
            IsLoginCallback callback = sIsLoginCallback;
            return callback != null && callback.isLogin();
        }

        /**
         * Never null: a NoLoginUser when no user is available.
         */
        public LoginUser getLoginUser() {
            GetLoginUserCallback callback = sGetLoginUserCallback;
            LoginUser user = callback == null ? null : callback.getLoginUser();
            return user != null ? user : new NoLoginUser();
        }

        public void setLoginCallback(IsLoginCallback callback) {
            sIsLoginCallback = callback;
        }

        public void setGetLoginUserCallback(GetLoginUserCallback callback) {
            sGetLoginUserCallback = callback;
        }
    }
}
