/*
 * After a login result of 1, reads the logged-in user. A VIP user goes on to
 * PlayerActivity.buyAfterLogin with the activity's online tag, and any other user gets
 * JSPay.openVip. A null user or any other result does nothing.
 */
package com.qq.reader.plugin.audiobook;

import com.qq.reader.common.login.LoginListener;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.web.js.JSPay;

final class VipLoginListener implements LoginListener {

    final PlayerActivity activity;

    VipLoginListener(PlayerActivity playeractivity) {
        activity = playeractivity;
    }

    @Override
    public final void onLoginResult(int i) {
        switch (i) {
            case 1:
                LoginUser loginuser = LoginManager.getLoginUser();
                if (loginuser != null) {
                    if (loginuser.isVip(activity)) {
                        PlayerActivity.buyAfterLogin(activity, activity.mOnlineTag);
                    } else {
                        JSPay jspay = new JSPay(activity);
                        jspay.openVip();
                    }
                    break;
                }
                break;
        }
    }
}
