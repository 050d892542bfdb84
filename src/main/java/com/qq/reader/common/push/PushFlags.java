package com.qq.reader.common.push;

/**
 * Process-wide state of the push service: started (token requested) and bound to the main
 * screen. Cleared when the main screen goes away.
 */
public class PushFlags {
    public static volatile boolean started = false;
    public static volatile boolean bound = false;
}
