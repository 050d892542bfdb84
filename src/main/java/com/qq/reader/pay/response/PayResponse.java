/*
 * Base response holding an optional sales advertisement, which stays null until setSalesAdv is
 * called.
 */
package com.qq.reader.pay.response;

public class PayResponse {
    public PaySalesAdv getSalesAdv() {
        return this.mSalesAdv;
    }

    public void setSalesAdv(PaySalesAdv salesAdv) {
        this.mSalesAdv = salesAdv;
    }

    private PaySalesAdv mSalesAdv;
}
