/*
 * Static facade over the payment provider route. Each call resolves the provider with the given
 * activity, forwards to it, and does nothing when the lookup yields null. Only initialize hands
 * the activity to the provider; charge and openVip forward no activity.
 */
package com.qq.reader.service.pay;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class PayService {

    public static void initialize(Activity ctx) {
        IPayService service = (IPayService) ARouter.getInstance().build("/pay/payService").navigation(ctx);
        if (null != service) {
            service.initialize(ctx);
        }
    }

    public static void charge(Activity ctx, String topayMsg, int payType, int payItem) {
        IPayService service = (IPayService) ARouter.getInstance().build("/pay/payService").navigation(ctx);
        if (null != service) {
            // Arguments reach the provider unchanged, and it decides how payType and payItem are
            // read.
            service.charge(topayMsg,payType,payItem);
        }
    }
    
    public static void openVip(Activity ctx) {
        IPayService service = (IPayService) ARouter.getInstance().build("/pay/payService").navigation(ctx);
        if (null != service) {
            service.openVip();
        }
    }
}
