/*
 * Static facade that resolves the pay provider with the activity and asks it for a pay constant by
 * type.
 */
package com.qq.reader.service.pay;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class PayArouterService {

    public static int getPayConstants(Activity act,int type) {
        IPayArouterService service = (IPayArouterService) ARouter.getInstance().build("/pay_1/payMoudleService").navigation(act);
        if (null != service) {
            return service.getPayConstants(act,type);
        }
        // Reached when no provider is found; -1 is the same value as PAY_RESULT_ERROR.
        return -1;
    }
}
