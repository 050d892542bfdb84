/*
 * Routed provider contract that is set up with an activity and charges or opens VIP through a
 * given URL.
 */
package app.pay.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PayService extends IProvider {
    public void initialize(Activity activity);
    public void charge(String url, int chargeContent, int coupon);
    public void openVip(String url);
}
