package com.qq.reader.web.js;

import com.qq.reader.web.js.core.JsBridge;

/**
 * The page-callable object that tells a web page which version of the app's JS interface it talks to.
 */
public abstract class JSVersion extends JsBridge.JsHandler {

    public abstract int getJSVersionCode();

    public abstract String getJSVersionName();
}
