/*
 * Result of one payment, held as a serializable record of codes, messages, order data and amounts.
 */
package com.ixlefen.paylibrary;

import java.io.Serializable;

/**
 * 支付结果
 * resultCode：0 成功，-1 失败，-2 参数错误，-3 用户取消，-5 网络错误，-6 下单被拒绝
 * productCode：0 已开通，1 开通失败，2 开通中，3 未查询开通结果
 */
public class YWPayResponse implements Serializable {
    /**
     * Fixed, so streams written earlier still read back after field changes that Java
     * serialization treats as compatible.
     */
    public static final long serialVersionUID = 1L;
    public int resultCode;
    public String resultMsg;
    public String orderNum;
    public String payChannel;
    public int productCode;
    public String realRechargeNum;
    public String extendInfo;
    public String errorCode;
    public String errorMsg;
    public int ywAmount;
    public int ywCouponAmount;

    /**
     * A response nobody fills in reports failure and a product result never queried. Every string
     * starts empty rather than null, so toString and string reads need no null checks. The two
     * amounts keep their default of 0.
     */
    public YWPayResponse() {
        this.resultCode = -1;
        this.resultMsg = "";
        this.orderNum = "";
        this.payChannel = "";
        this.productCode = 3;
        this.realRechargeNum = "";
        this.extendInfo = "";
        this.errorCode = "";
        this.errorMsg = "";
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getProductCode() {
        return productCode;
    }

    @Override
    public String toString() {
        // Prints every field, including the error pair and both amounts.
        return "YWPayResponse{resultCode=" + resultCode
                + ", resultMsg='" + resultMsg + '\''
                + ", orderNum='" + orderNum + '\''
                + ", payChannel='" + payChannel + '\''
                + ", productCode=" + productCode
                + ", realRechargeNum='" + realRechargeNum + '\''
                + ", extendInfo='" + extendInfo + '\''
                + ", errorCode='" + errorCode + '\''
                + ", errorMsg='" + errorMsg + '\''
                + ", ywAmount=" + ywAmount
                + ", ywCouponAmount=" + ywCouponAmount + '}';
    }
}
