package com.qq.reader.common.web.js;

import android.content.Context;

/**
 * Older package name of the pay handler; same class as v1.JSPay.
 */
public class JSPay extends com.qq.reader.common.web.js.v1.JSPay {
    public JSPay(Context context) {
        super(context);
    }
}
