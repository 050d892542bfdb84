/*
 * Publishes the pay module as an ARouter service and folds raw payment SDK result codes into the
 * PayConstant codes.
 */
package com.qq.reader.pay;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.service.pay.IPayArouterService;

@Route(path = "/pay_1/payMoudleService")
public class PayModuleService implements IPayArouterService{

    @Override
    public void init(Context context) {

    }

    @Override
    public int getPayConstants(Activity activity,int resultCode) {
        // Only 0, -3 and -6 keep their own meaning, and the activity argument is never read.
        int code = 0;
        switch (resultCode) {
            case 0:// 支付成功返回
                code = PayConstant.THIRD_PAYRESULT_SUCC;
                break;
            case -3:// 用户取消操作
                code = PayConstant.THIRD_PAYRESULT_CANCEL;
                break;
            case -6:// token失效
                code = PayConstant.THIRD_TOKEN_ERROR;
                break;
            // Every other code becomes THIRD_PAYRESULT_ERROR, including -4, -5 and -50; for
            // example, -5 returns -1.
            default:
                code = PayConstant.THIRD_PAYRESULT_ERROR;
                break;
        }

        return code;
    }
}
