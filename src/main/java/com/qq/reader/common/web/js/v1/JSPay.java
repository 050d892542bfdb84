/*
 * Every charge overload goes through startCharge, which packs the message, the preselected amount
 * and the source into a Bundle and opens the coin charge page for a result. Both openVip variants
 * go through startOpenVip, which picks the month page route by app flavor. Both paths need an
 * activity; the Context constructor keeps one only when the context is an Activity, otherwise
 * every call does nothing.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.webview.WebView;

/**
 * Charge (book coins) and open-VIP entry, for pages ("pay") and for native callers. Results come
 * back to the activity's onActivityResult with REQUEST_CHARGE / REQUEST_OPEN_VIP, which
 * WebViewOperation.chargeOrOpenVipCallBack reads.
 */
public class JSPay extends JsBridge.JsHandler {
    public static final int REQUEST_CHARGE = 20001;
    public static final int REQUEST_OPEN_VIP = 20002;
    public static final String PATH_CHARGE_COIN = "/profilemodule/pay/charge/coin";
    public static final String PATH_MONTH = "/pay/charge/month";
    public static final String PATH_MONTH_OTHER = "/profilemodule/melsaZa";

    public Activity mAct;
    public WebView mWebView;
    /**
     * Passed as bookCoinChargeFromType with the next charge.
     */
    public int mCoinChargeSource = 0;

    public JSPay(Context context) {
        if (context instanceof Activity) {
            mAct = (Activity) context;
        }
    }

    public JSPay(Activity activity, WebView webView) {
        mAct = activity;
        mWebView = webView;
    }

    public void setCoinChargeSource(int source) {
        mCoinChargeSource = source;
    }

    public void charge(String msg) {
        // Uses the source stored by setCoinChargeSource, 0 if it was never set, and preselects no
        // amount.
        startCharge(mAct, msg, 0, mCoinChargeSource, null);
    }

    public void charge(String msg, int preValue, int chargeFromType) {
        startCharge(mAct, msg, preValue, chargeFromType, null);
    }

    public void charge(String msg, String preValue) {
        // A preValue that does not parse, including null, falls back to 0: "30" preselects 30,
        // "abc" gives 0.
        int value = 0;
        try {
            value = Integer.parseInt(preValue);
        } catch (Exception e) {
            value = 0;
        }
        startCharge(mAct, msg, value, mCoinChargeSource, null);
    }

    /**
     * Opens the book-coin charge page. msg is shown on the page, preValue preselects an amount,
     * from is kept for statistics.
     */
    public void startCharge(Activity activity, String msg, int preValue, int chargeFromType, String from) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // msg and from are left out of the bundle when null, so the charge page sees them as
        // absent rather than empty.
        if (msg != null) {
            bundle.putString("msg", msg);
        }
        bundle.putInt("preValue", preValue);
        bundle.putInt("bookCoinChargeFromType", chargeFromType);
        if (from != null) {
            bundle.putString("from", from);
        }
        // The result arrives in the activity's onActivityResult under REQUEST_CHARGE.
        ARouterUtil.goNextForResult(activity, REQUEST_CHARGE, PATH_CHARGE_COIN, bundle);
    }

    public void openVip() {
        startOpenVip();
    }

    public void openVip(String msg) {
        startOpenVip();
    }

    public void startOpenVip() {
        if (mAct == null) {
            return;
        }
        // OPPO builds open PATH_MONTH and all others PATH_MONTH_OTHER; both report back with
        // REQUEST_OPEN_VIP.
        if (FlavorUtils.isOPPO()) {
            ARouterUtil.goNextForResult(mAct, REQUEST_OPEN_VIP, PATH_MONTH);
        } else {
            ARouterUtil.goNextForResult(mAct, REQUEST_OPEN_VIP, PATH_MONTH_OTHER);
        }
    }
}
