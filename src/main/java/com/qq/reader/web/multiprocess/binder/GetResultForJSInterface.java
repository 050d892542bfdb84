package com.qq.reader.web.multiprocess.binder;

import com.qq.reader.web.aidl.IGetResultForJSInterface;
import com.qq.reader.web.js.core.JsBridge;

import java.util.List;

/**
 * Main-process side of JS calls made in the web process: the binder pool creates it by class name, and
 * each call runs the named handler method here, its result going back to the page.
 */
public class GetResultForJSInterface extends IGetResultForJSInterface.Stub {

    public GetResultForJSInterface() {
    }

    @Override
    public String getResult(String key, String action, List<String> params) {
        return JsBridge.JsHandler.getResultImpl(null, key, action, params);
    }
}
