/*
 * Data holder for the coupons applied to a payment: a summary amount, a coupon type and the list
 * of CouponDetail entries. All accessors only read or write the public fields.
 */
package com.qq.reader.pay.response;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

public class Coupons extends BaseBean {

    /**
     * Kept as a String, while couponYwAmount below is a long, so callers must parse it themselves.
     */
    public String couponAmount; //抵用金额
    public List<CouponDetail> couponDetails;
    public int couponType; //代金券类型
    public long couponYwAmount; //抵用的阅点

    public String getCouponAmount() {
        return couponAmount;
    }

    /**
     * Returns the field itself, so a caller that edits the list changes this object; it is null
     * when never set.
     */
    public List<CouponDetail> getCouponDetails() {
        return couponDetails;
    }

    public int getCouponType() {
        return couponType;
    }

    public long getCouponYwAmount() {
        return couponYwAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponDetails(List<CouponDetail> couponDetails) {
        this.couponDetails = couponDetails;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponYwAmount(long couponYwAmount) {
        this.couponYwAmount = couponYwAmount;
    }
}
