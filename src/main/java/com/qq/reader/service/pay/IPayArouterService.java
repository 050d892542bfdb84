/*
 * Router provider contract that maps a type code to a pay constant for an activity. The result
 * codes below use zero for success and negative values otherwise.
 */
package com.qq.reader.service.pay;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPayArouterService extends IProvider {

    public static final int PAY_TOKEN_ERROR = -6;

    public static final int PAY_RESULT_CANCEL = -3;

    public static final int PAY_RESULT_SUCC = 0;

    public static final int PAY_RESULT_ERROR = -1;

    public int getPayConstants(Activity act,int type);
}
