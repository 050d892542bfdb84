package com.qq.reader.common.login.coop_login;

import android.app.Activity;

import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.ReaderLoginListener;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;

/**
 * Login through the partner account (the system account SDK), via OtherLoginHelper. The
 * loginListener, when set, is told the result of the next login once.
 */
public class CoopLoginManager {

    private static volatile CoopLoginManager sInstance;

    public ReaderLoginListener loginListener;

    public static CoopLoginManager getInstance() {
        if (sInstance == null) {
            synchronized (CoopLoginManager.class) {
                if (sInstance == null) {
                    sInstance = new CoopLoginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * isAutoLogin: silent sign-in with the account already on the device (no UI); otherwise the
     * account SDK's sign-in screen is shown.
     */
    public void login(Activity activity, boolean isAutoLogin) {
        OtherLoginHelper helper = OtherLoginHelper.getInstance(activity);
        if (loginListener != null) {
            helper.addLoginListener(loginListener);
        }
        if (isAutoLogin) {
            helper.autoLogin(activity);
        } else {
            helper.login(activity, null);
        }
    }

    public Account getCurrentAccount() {
        return new Account();
    }

    /**
     * The partner account currently logged in.
     */
    public static class Account {

        public boolean isLogin() {
            return BaseLoginManager.Companion.isLogin();
        }

        public String getOpenId() {
            return LoginConfig.getWXOpenId();
        }

        public UserInfo getUserInfo() {
            return new UserInfo(LoginConfig.getLoginNickname(), LoginConfig.getLoginAvatar());
        }
    }

    public static class UserInfo {
        private final String displayName;
        private final String avatarUrl;

        public UserInfo(String displayName, String avatarUrl) {
            this.displayName = displayName;
            this.avatarUrl = avatarUrl;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
