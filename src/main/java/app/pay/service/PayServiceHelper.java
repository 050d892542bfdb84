/*
 * Static wrappers that resolve the pay provider at "/pay/payService" on each call and forward to
 * it, doing nothing when it is absent.
 */
package app.pay.service;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class PayServiceHelper {
    public static void initialize(Activity activity) {
        PayService payService = (PayService) ARouter.getInstance().build("/pay/payService").navigation(activity);
        if (payService != null) {
            payService.initialize(activity);
        }
    }

    /**
     * Arguments are matched by position, so fee arrives as chargeContent and curVipStatus as
     * coupon.
     */
    public static void charge(Activity activity, String feeUrl, int fee, int curVipStatus) {
        PayService payService = (PayService) ARouter.getInstance().build("/pay/payService").navigation(activity);
        if (payService != null) {
            payService.charge(feeUrl, fee, curVipStatus);
        }
    }

    /**
     * The activity is used only to resolve the route; openVip itself receives just the URL.
     */
    public static void openVip(Activity activity, String url) {
        PayService payService = (PayService) ARouter.getInstance().build("/pay/payService").navigation(activity);
        if (payService != null) {
            payService.openVip(url);
        }
    }
}
