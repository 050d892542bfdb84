/*
 * Wraps the QAPM SDK behind one lazily created instance, and two static flags gate its calls.
 * initiate pushes context, key, version, symbol id, user id, log level and report host into the
 * SDK, then starts the SCENE_ALL scene. The result of that start marks init as done. Later begin
 * and end scene calls reach the SDK only while enabled and after that init succeeded; otherwise
 * they return false.
 */
package com.qq.reader.monitor.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.monitor.utlis.QAPMUtli;
import com.tencent.qapmsdk.QAPM;
import com.tencent.qapmsdk.base.listener.IMemoryCellingListener;

import java.util.UUID;

public class QAPMMonitor {
    public static final String TAG = QAPMMonitor.class.getSimpleName();
    private volatile static QAPMMonitor sInstance = null;
    /**
     * Static and shared; setIsEnable controls it, and each method here that calls the SDK checks
     * it first.
     */
    private static boolean isEnable = false;
    /**
     * Set only from the SCENE_ALL start result and never cleared, so a failed init can be retried
     * and a successful one is not repeated.
     */
    private static boolean isInitSuccess = false;

    private QAPMMonitor() {
    }

    public static QAPMMonitor getInstance() {
        if (sInstance == null) {
            synchronized (QAPMMonitor.class) {
                if (sInstance == null) {
                    sInstance = new QAPMMonitor();
                }
            }
        }
        return sInstance;
    }

    public void setIsEnable(boolean isEnable) {
        QAPMMonitor.isEnable = isEnable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void initiate(Context context,
                         String appKey,
                         String appVersion,
                         String userId,
                         String symbolId,
                         int mode,
                         boolean isDebug) {
        // Checked before argument validation, so a disabled monitor returns quietly even for a
        // null context.
        if (!isEnable) {
            return;
        }
        if (isInitSuccess) {
            return;
        }
        Log.d(TAG, "QAPM init start appVersion = " + appVersion);
        if (context == null || TextUtils.isEmpty(appVersion)) {
            throw new IllegalArgumentException("context or appVersion is null");
        }
        int env = QAPM.LevelOff;
        if (isDebug) {
            env = QAPM.LevelDebug;
        }
        String uin = "";
        if (!TextUtils.isEmpty(userId)) {
            uin = userId;
        }
        String symbolUUID = symbolId;
        // An empty symbolId falls back to a UUID derived from appVersion.
        if (TextUtils.isEmpty(symbolUUID)) {
            symbolUUID = getSymbolId(appVersion);
        }
        String service = QAPMUtli.getQAPMHost(context);
        Log.d(TAG, "QAPM host = " + service);
        // 201: context, 101: app key, 103: app version, 104: symbol id, 102: uin, 105: log level
        QAPM.setProperty(201, context);
        QAPM.setProperty(101, appKey);
        QAPM.setProperty(103, appVersion);
        QAPM.setProperty(104, symbolUUID);
        QAPM.setProperty(102, uin);
        QAPM.setProperty(105, env);
        //设置上报地址
        QAPM.setProperty(106, service);
        // If the SDK refuses to begin SCENE_ALL, isInitSuccess stays false and the properties
        // above are set again on the next call.
        isInitSuccess = QAPM.beginScene("SCENE_ALL", mode);
        Log.i(TAG, "QAPM init end");
    }

    private String getSymbolId(String appVersion) {
        // nameUUIDFromBytes gives a name-based MD5 UUID, so the same appVersion always yields the
        // same id; every build with one version shares a symbol id.
        final String symbolUUID = UUID.nameUUIDFromBytes(appVersion.getBytes()).toString();
        Log.d(TAG, "symbolId = " + symbolUUID);
        return symbolUUID;
    }

    public int getMode(boolean isNew) {

        if (isNew) {
            return QAPM.ModeAll;
        } else {
            return QAPM.ModeStable;
        }
    }

    /**
     * Returns false while disabled or before a successful initiate; otherwise returns the SDK's
     * own result.
     */
    public boolean beginScene(final String action, int mode) {
        if (!isEnable) {
            return false;
        }
        if (isInitSuccess) {
            return QAPM.beginScene(action, mode);
        }
        return false;
    }

    public boolean beginScene(final String action, final String attribute, int mode) {
        if (!isEnable) {
            return false;
        }
        if (isInitSuccess) {
            return QAPM.beginScene(action, attribute, mode);
        }
        return false;
    }

    public boolean endScene(final String action, int mode) {
        if (!isEnable) {
            return false;
        }
        if (isInitSuccess) {
            return QAPM.endScene(action, mode);
        }
        return false;
    }

    /**
     * This attribute form is used by QAPMHelper.appLaunchUseTime and has the same gating as the
     * two-argument version.
     */
    public boolean endScene(final String action, final String attribute, int mode) {
        if (!isEnable) {
            return false;
        }
        if (isInitSuccess) {
            return QAPM.endScene(action, attribute, mode);
        }
        return false;
    }

    /**
     * Checks only isEnable, not init, so the listener can be set before initiate.
     */
    public void setMemoryCellingListener(IMemoryCellingListener listener) {
        if (!isEnable) {
            return;
        }
        // 108: 内存触顶监听
        QAPM.setProperty(108,
                listener);
    }
}
