package com.tencent.qapmsdk.base.listener;

import java.util.List;

/**
 * Stand-in for Tencent QAPM (performance monitoring), which no registry serves. Nothing is measured or uploaded:
 * properties and scenes are only recorded (readable for tests).
 * Memory ceiling callbacks. The SDK versions the app was built against named them differently,
 * so every callback has a do-nothing default.
 */
public interface IMemoryCellingListener {

    default boolean onCanDump(long mem) {
        return false;
    }

    default List<String> onPrepareDump(String id) {
        return null;
    }

    default void onHprofDumped(String id) {
    }

    default void onBeforeUpload() {
    }

    default void onFinishDump(boolean success, String zipPath, String msg) {
    }

    default void onLowMemory(long mem) {
    }

    default List<String> onBeforeDump(String id) {
        return null;
    }

    default void onAfterDump() {
    }

    default void onBeforeUploadJson() {
    }
}
