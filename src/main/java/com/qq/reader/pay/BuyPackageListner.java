/*
 * Callback pair reporting whether a package purchase succeeded or failed.
 */
package com.qq.reader.pay;

public interface BuyPackageListner extends app.pay.BuyPackageListener {

    void onBuyPackageSuccess();

    void onBuyPackageFailed();
}
