/*
 * Wraps the QAPM SDK in a lazily created singleton steered by two static flags, and nothing
 * reaches QAPM unless setEnabled(true) came first. init checks its inputs, fills defaults for
 * channelId and symbolId, reads the host through DomainConfigLoader, passes all settings to
 * QAPM.setProperty and begins the global "SCENE_ALL" scene. The result of that call becomes
 * sceneActive. beginScene and endScene forward to QAPM only while sceneActive is true and return
 * false otherwise.
 */
package qapm.monitor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qapmsdk.QAPM;

import qapm.domain.DomainConfigLoader;

import java.util.UUID;

/**
 * 性能监控类
 */
public class QapmMonitor {

    public static final String TAG = "a";

    public static boolean enabled = false;

    public static boolean sceneActive = false;

    /**
     * Double-checked locking: the volatile instance field makes the instance created inside the
     * lock visible to threads that skip the lock.
     */
    public static QapmMonitor getInstance() {
        if (instance == null) {
            synchronized (QapmMonitor.class) {
                if (instance == null) {
                    instance = new QapmMonitor();
                }
            }
        }

        return instance;
    }

    public static volatile QapmMonitor instance = null;

    /**
     * Qapm 是否启用
     */
    public void setEnabled(boolean enabled) {
        QapmMonitor.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 初始化 QAPM 并开始全局场景
     *
     * @param symbolId 为空时根据 appVersion 生成
     * @param debugModel  Qapm的log开关
     */
    public void init(Context application, String appId, String appVersion, String channelId, String symbolId,
                     String deviceId, int sceneType,
                     boolean debugModel) {
        if (!enabled) {
            return;
        }

        // Once the global scene has begun, later init calls do nothing, even with different
        // arguments.
        if (sceneActive) {
            return;
        }

        Log.d(TAG, "QAPM init start appVersion = " + appVersion);

        // Checked only after the two flags, so a disabled or already active monitor never throws
        // here.
        if (application == null || TextUtils.isEmpty(appVersion)) {
            throw new IllegalArgumentException("context or appVersion is null");
        }

        int loglevel = QAPM.LevelOff;
        if (debugModel) {
            loglevel = QAPM.LevelDebug;
        }

        if(TextUtils.isEmpty(channelId)) {
            channelId = "";
        }

        if(TextUtils.isEmpty(symbolId)) {
            symbolId = buildSymbolId(appVersion);
        }

        String domainHost = DomainConfigLoader.getHost(application);

        Log.d(TAG, "QAPM host = " + domainHost);

        if(!TextUtils.isEmpty(deviceId)) {
            Log.d(TAG, "QAPM deviceId = " + deviceId);
            QAPM.setProperty(108, deviceId);
        }
        QAPM.setProperty(109, application);
        QAPM.setProperty(101, appId);
        QAPM.setProperty(103, appVersion);
        QAPM.setProperty(104, symbolId);
        QAPM.setProperty(102, channelId);
        QAPM.setProperty(105, loglevel);
        QAPM.setProperty(106, domainHost);

        // A false result leaves sceneActive unset, so init may be retried, and beginScene and
        // endScene keep returning false.
        sceneActive = QAPM.beginScene("SCENE_ALL", sceneType);

        Log.i(TAG, "QAPM init end");
    }

    /**
     * 根据版本号生成 symbolId
     */
    public final String buildSymbolId(String appVersion) {
        // nameUUIDFromBytes is deterministic, so the same version always yields the same symbolId;
        // getBytes uses the platform default charset.
        String symbolId = UUID.nameUUIDFromBytes(appVersion.getBytes()).toString();
        Log.d(TAG, "symbolId = " + symbolId);
        return symbolId;
    }

    public boolean beginScene(String sceneName, int sceneType) {

        if (!enabled) {
            return false;
        }

        if (sceneActive) {
            return QAPM.beginScene(sceneName, sceneType);
        }

        return false;
    }

    public boolean endScene(String sceneName, int sceneType) {
        if (!enabled) {
            return false;
        }

        if (sceneActive) {
            return QAPM.endScene(sceneName, sceneType);
        }

        return false;
    }

}
