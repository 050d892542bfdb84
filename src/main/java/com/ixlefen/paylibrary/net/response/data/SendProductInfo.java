package com.ixlefen.paylibrary.net.response.data;

/**
 * Delivery state of a paid order. status: 1 delivering, 2 delivered, 4 delivery failed.
 * When delivered, ywAmount and ywCouponAmount carry the coins and coupons now held.
 */
public class SendProductInfo {
    public int status;
    public int ywAmount;
    public int ywCouponAmount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getYwAmount() {
        return ywAmount;
    }

    public void setYwAmount(int ywAmount) {
        this.ywAmount = ywAmount;
    }

    public int getYwCouponAmount() {
        return ywCouponAmount;
    }

    public void setYwCouponAmount(int ywCouponAmount) {
        this.ywCouponAmount = ywCouponAmount;
    }
}
