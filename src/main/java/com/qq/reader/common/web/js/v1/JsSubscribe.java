package com.qq.reader.common.web.js.v1;

import com.qq.reader.web.js.core.JsBridge;

/**
 * Page-callable object through which a web page reports that the user's subscription succeeded.
 */
public class JsSubscribe extends JsBridge.JsHandler {
    private final ISubscribeSuccess mListener;

    public JsSubscribe(ISubscribeSuccess listener) {
        mListener = listener;
    }

    public void doSuccess() {
        if (mListener != null) {
            mListener.doSuccess();
        }
    }
}
