/*
 * Routed provider contract that pays an amount from an activity and returns an int.
 */
package app.pay.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PayModuleService extends IProvider {
    public int pay(Activity activity, int money);
}
