/*
 * Keeps the JSVersion given to init in a static field, so getJSVersion can return it later.
 */
package com.qq.reader.web;

import android.content.Context;

import com.qq.reader.web.js.JSVersion;

public class WebManager {
    private static JSVersion mJSVersion;

    public static void init(Context application, JSVersion jsVersion) {
        mJSVersion =  jsVersion;
    }

    public static JSVersion getJSVersion() {
        return mJSVersion;
    }
}
