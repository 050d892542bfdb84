/*
 * Handles the alarm broadcast scheduled by LoginService and refreshes the token through
 * AutoRefreshTokenManager while a user is logged in.
 */
package com.qq.reader.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qq.reader.common.login.model.BaseLoginManager;

public class LoginReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("type", -1);
        // A missing "type" extra reads as -1 and still refreshes; types 1 and 2 never trigger a
        // refresh.
        if (BaseLoginManager.Companion.isLogin() && type != 1 && type != 2) {
            AutoRefreshTokenManager.getInstance().refreshToken();
        }
    }
}
