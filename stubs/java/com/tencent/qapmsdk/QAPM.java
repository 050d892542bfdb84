package com.tencent.qapmsdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent QAPM (performance monitoring), which no registry serves. Nothing is measured or uploaded:
 * properties and scenes are only recorded (readable for tests).
 * A scene can begin once the app id (101) and app version (103) properties are set.
 */
public class QAPM {
    public static final int ModeResource = 1;
    public static final int ModeDropFrame = 1 << 1;
    public static final int ModeStable = 1 << 2;
    public static final int ModeANR = 1 << 3;
    public static final int ModeCeiling = 1 << 4;
    public static final int ModeLeakInspector = 1 << 5;
    public static final int ModeIO = 1 << 6;
    public static final int ModeDB = 1 << 7;
    public static final int ModeBattery = 1 << 8;
    public static final int ModeAll = (1 << 9) - 1;

    public static final int LevelOff = 0;
    public static final int LevelError = 1;
    public static final int LevelWarn = 2;
    public static final int LevelInfo = 3;
    public static final int LevelDebug = 4;
    public static final int LevelVerbos = 5;

    public static final int PropertyKeyAppId = 101;
    public static final int PropertyKeyUserId = 102;
    public static final int PropertyKeyAppVersion = 103;
    public static final int PropertyKeySymbolId = 104;
    public static final int PropertyKeyLogLevel = 105;
    public static final int PropertyKeyHost = 106;
    public static final int PropertyKeyDeviceId = 108;
    public static final int PropertyKeyAppInstance = 109;
    public static final int PropertyMemoryCellingListener = 111;
    public static final int PropertyKeyContext = 201;

    private static final Map<Integer, Object> PROPERTIES = new HashMap<>();
    private static final Set<String> ACTIVE_SCENES = new HashSet<>();

    public static synchronized boolean setProperty(int key, Object value) {
        PROPERTIES.put(key, value);
        return true;
    }

    public static synchronized Object getProperty(int key) {
        return PROPERTIES.get(key);
    }

    public static boolean beginScene(String sceneName, int mode) {
        return beginScene(sceneName, "", mode);
    }

    public static synchronized boolean beginScene(String sceneName, String extraInfo, int mode) {
        if (sceneName == null || !PROPERTIES.containsKey(PropertyKeyAppId) || !PROPERTIES.containsKey(PropertyKeyAppVersion)) {
            return false;
        }
        ACTIVE_SCENES.add(sceneName + "#" + mode);
        return true;
    }

    public static boolean endScene(String sceneName, int mode) {
        return endScene(sceneName, "", mode);
    }

    public static synchronized boolean endScene(String sceneName, String extraInfo, int mode) {
        return ACTIVE_SCENES.remove(sceneName + "#" + mode);
    }

    public static synchronized boolean isSceneActive(String sceneName, int mode) {
        return ACTIVE_SCENES.contains(sceneName + "#" + mode);
    }
}
