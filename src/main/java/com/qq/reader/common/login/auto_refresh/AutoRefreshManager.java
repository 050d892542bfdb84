package com.qq.reader.common.login.auto_refresh;

import android.app.Activity;

import com.qq.reader.common.login.AutoRefreshTokenManager;

/**
 * Binds the periodic login-token refresh to the lifetime of the main screen.
 */
public class AutoRefreshManager {

    private static volatile AutoRefreshManager sInstance;

    public static AutoRefreshManager getInstance() {
        if (sInstance == null) {
            synchronized (AutoRefreshManager.class) {
                if (sInstance == null) {
                    sInstance = new AutoRefreshManager();
                }
            }
        }
        return sInstance;
    }

    public void register(Activity activity) {
        AutoRefreshTokenManager.getInstance().regiest(activity);
    }

    /**
     * Stops the refresh and drops the activity.
     */
    public void unregister() {
        AutoRefreshTokenManager.getInstance().unResiest();
    }
}
