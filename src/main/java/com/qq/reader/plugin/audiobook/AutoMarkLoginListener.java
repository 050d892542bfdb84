/*
 * Waits for a login result and only when the result code is 1 passes the flag captured at
 * construction to PlayerActivity.applyAutoMark; every other result is ignored.
 */
package com.qq.reader.plugin.audiobook;

import com.qq.reader.common.login.LoginListener;

final class AutoMarkLoginListener implements LoginListener {

    final boolean autoMark;

    final PlayerActivity activity;

    AutoMarkLoginListener(PlayerActivity playeractivity, boolean flag) {
        activity = playeractivity;
        autoMark = flag;
    }

    @Override
    public final void onLoginResult(int i) {
        switch (i) {
            case 1:
                PlayerActivity.applyAutoMark(activity, autoMark);
                break;
        }
    }
}
