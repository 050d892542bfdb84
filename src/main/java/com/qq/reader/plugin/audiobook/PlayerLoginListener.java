/*
 * On a login result of 1, waits 500 ms on the activity's handler and then asks the player service
 * proxy to refresh; other results are ignored.
 */
package com.qq.reader.plugin.audiobook;

import android.os.RemoteException;

import com.qq.reader.common.login.LoginListener;
import com.qq.reader.plugin.audiobook.core.service.PlayerServiceProxy;

final class PlayerLoginListener implements LoginListener {

    final PlayerActivity activity;

    PlayerLoginListener(PlayerActivity playeractivity) {
        activity = playeractivity;
    }

    @Override
    public final void onLoginResult(int i) {
        switch (i) {
            case 1:
                // The refresh runs later on the handler rather than inline. A RemoteException from
                // the service call is printed instead of being thrown, so a failed refresh is
                // dropped.
                activity.mHandler.postDelayed(new Runnable() {
                    public final void run() {
                        try {
                            PlayerServiceProxy.refreshAfterLogin();
                        } catch (RemoteException remoteexception) {
                            remoteexception.printStackTrace();
                        }
                    }
                }, 500L);
                break;
        }
    }
}
