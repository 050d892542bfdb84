/*
 * Holds one process-wide IBaseUI: the first non-null argument passed to init is kept and later
 * calls are ignored, and get returns null until then.
 */
package com.qq.reader.base.ui.plugin;

/**
 * A single instance of @IBaseUI
 */
public class BaseUI {

    public static IBaseUI gInst;

    public static IBaseUI get() {
        return gInst;
    }

    public static void init(IBaseUI param) {
        if (gInst == null) {
            synchronized (IBaseUI.class) {
                if (gInst == null) {
                    gInst = param;
                }
            }
        }
    }
}
