/*
 * Router provider contract for payment: initialize it with an activity, then charge or open VIP.
 */
package com.qq.reader.service.pay;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPayService extends IProvider {

    public void initialize(Activity ctx);

    public void charge(String topayMsg, int payType, int payItem);

    public void openVip();
}
