package com.qq.reader.core;

import android.app.Application;

/**
 * Java-side base of BaseApplication. It carries the static getInstance() that Java callers use as
 * BaseApplication.getInstance(); being plain Java (not a final Kotlin @JvmStatic) it can be hidden
 * by AbsReaderApplication/ReaderApplication.getInstance() with their narrower types.
 */
public abstract class ApplicationInstance extends Application {

    /**
     * The application instance (set when it is constructed); throws if none exists yet.
     */
    public static BaseApplication getInstance() {
        return BaseApplication.Companion.getInstance();
    }
}
