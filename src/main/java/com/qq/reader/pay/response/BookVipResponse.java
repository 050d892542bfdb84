package com.qq.reader.pay.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the month-vip gear query: the result, the user's balance, the discount of a custom
 * month count and the gears on offer.
 */
public class BookVipResponse extends PayResponse {

    private int resultCode;
    private String resultMsg;
    private int balance;
    /**
     * Discount (percent) of a custom month count; 100 is full price.
     */
    private int discount = 100;
    private List vipItemList = new ArrayList();

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * The gears on offer (VipItem or Gear, depending on the caller that built the answer).
     */
    public List getVipItemList() {
        return vipItemList;
    }

    public void setVipItemList(List vipItemList) {
        this.vipItemList = vipItemList;
    }
}
