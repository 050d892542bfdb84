package com.huawei.hms.support.api.pay;

import android.content.Intent;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * What the cashier returns. returnCode 0 means paid; 30000 means the user cancelled.
 */
public class PayResultInfo {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_USER_CANCEL = 30000;

    private int returnCode = RETURN_CODE_USER_CANCEL;
    private String errMsg = "";
    private String orderID;
    private String amount;
    private String currency;
    private String time;
    private String userName;
    private String requestId;
    private String withholdID;
    private String sign;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getWithholdID() {
        return withholdID;
    }

    public void setWithholdID(String withholdID) {
        this.withholdID = withholdID;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    void writeTo(Intent intent) {
        intent.putExtra("returnCode", returnCode);
        intent.putExtra("errMsg", errMsg);
        intent.putExtra("orderID", orderID);
        intent.putExtra("amount", amount);
        intent.putExtra("currency", currency);
        intent.putExtra("time", time);
        intent.putExtra("userName", userName);
        intent.putExtra("requestId", requestId);
        intent.putExtra("withholdID", withholdID);
        intent.putExtra("sign", sign);
    }

    static PayResultInfo readFrom(Intent intent) {
        if (intent == null || !intent.hasExtra("returnCode")) {
            return null;
        }
        PayResultInfo info = new PayResultInfo();
        info.returnCode = intent.getIntExtra("returnCode", RETURN_CODE_USER_CANCEL);
        info.errMsg = intent.getStringExtra("errMsg");
        info.orderID = intent.getStringExtra("orderID");
        info.amount = intent.getStringExtra("amount");
        info.currency = intent.getStringExtra("currency");
        info.time = intent.getStringExtra("time");
        info.userName = intent.getStringExtra("userName");
        info.requestId = intent.getStringExtra("requestId");
        info.withholdID = intent.getStringExtra("withholdID");
        info.sign = intent.getStringExtra("sign");
        return info;
    }
}
