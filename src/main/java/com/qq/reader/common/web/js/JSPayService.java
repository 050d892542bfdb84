/*
 * Routed payment service that forwards charge and open-VIP requests to a JSPay built from an
 * activity. initialize(Activity) must run first with a non-null activity; otherwise mJSPay stays
 * null and the forwarding methods throw NullPointerException.
 */
package com.qq.reader.common.web.js;

import android.app.Activity;
import android.content.Context;

import app.pay.service.PayService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.web.js.v1.JSPay;

/**
 * desc : 充值/订阅服务<br>
 */

@Route(path = "/pay/payService")
public class JSPayService implements PayService {

    public JSPay mJSPay;

    @Override
    public void charge(String url, int bookId, int chapterId) {
        mJSPay.charge(url, bookId, chapterId);
    }

    @Override
    public void openVip(String s) {
        mJSPay.openVip(s);
    }

    public void openVip() {
        mJSPay.openVip();
    }

    @Override
    public void initialize(Activity activity) {
        if (activity != null) {
            mJSPay = new JSPay(activity);
        }
    }

    /**
     * Setup with only a Context does nothing; the JSPay is created only in initialize.
     */
    @Override
    public void init(Context context) {

    }
}
