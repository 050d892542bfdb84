/*
 * Resolves the pay provider at "/pay_1/payMoudleService" and forwards the amount to its pay
 * method.
 */
package app.pay.service;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class PayModuleHelper {
    /**
     * 付费流程，支付服务不可用时返回 -1
     */
    public static int pay(Activity activity, int money) {
        PayModuleService payService = (PayModuleService) ARouter.getInstance().build("/pay_1/payMoudleService").navigation(activity);
        if (payService != null) {
            return payService.pay(activity, money);
        }

        // -1 stands for a missing provider; a provider that returns -1 looks the same to callers.
        return -1;
    }
}
