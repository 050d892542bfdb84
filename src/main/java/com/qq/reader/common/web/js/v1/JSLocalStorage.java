package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import app.webutil.LocalStorage;

import com.qq.reader.web.js.core.JsBridge;

/**
 * "JSLocalStorage" for dialogs: key/value storage kept by the app; get returns the value.
 */
public class JSLocalStorage extends JsBridge.JsHandler {
    public Activity mAct;

    public JSLocalStorage(Activity act) {
        mAct = act;
    }

    public String get(String key) {
        return LocalStorage.getLocal(key);
    }

    public void put(String key, String value) {
        LocalStorage.putLocal(key, value);
    }

    public void remove(String key) {
        LocalStorage.removeLocal(key);
    }
}
