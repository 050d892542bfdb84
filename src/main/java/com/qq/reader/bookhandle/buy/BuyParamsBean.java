/*
 * Holds the purchase dialog's parameters; at present only the month-pay flag, which the
 * constructor sets and the setter can change.
 */
package com.qq.reader.bookhandle.buy;

/**
 * 购买弹窗参数
 */
public class BuyParamsBean {

    /**
     * 是否允许包月购买，1为允许（取自书籍信息的购买类型）
     */
    private int allowMonthPay;

    public BuyParamsBean(int allowMonthPay) {
        this.allowMonthPay = allowMonthPay;
    }

    public int getAllowMonthPay() {
        return allowMonthPay;
    }

    public void setAllowMonthPay(int allowMonthPay) {
        this.allowMonthPay = allowMonthPay;
    }
}
