package com.qq.reader.apm;

import app.peldanix.QapmInitializer;

/**
 * Application performance monitoring (QAPM): started once per process.
 */
public class APM {

    private static boolean sInited = false;

    public static synchronized void init() {
        if (sInited) {
            return;
        }
        sInited = true;
        QapmInitializer.init();
    }

    public static boolean isInited() {
        return sInited;
    }
}
