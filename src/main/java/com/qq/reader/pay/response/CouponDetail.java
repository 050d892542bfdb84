/*
 * Plain data holder for one coupon entry as the pay responses carry it. Every field is public and
 * also has a getter and setter that only read or write it, with no checks, defaults or
 * conversions.
 */
package com.qq.reader.pay.response;

import com.qq.reader.common.gsonbean.BaseBean;

public class CouponDetail extends BaseBean {
    public int type;
    /**
     * Only the string identifier for the coupon; nothing here ties it to billId.
     */
    public String unique; //流水号or红包唯一标识
    public String endDate; //过期时间
    /**
     * The accessors are isEnable() and setEnable(boolean), not getIsEnable or setIsEnable, so
     * bean-style tools see the property as "enable".
     */
    public boolean isEnable;

    public String billId;
    public int gear;
    /**
     * Held as a long next to the string endDate; no code here keeps the two in step, so either may
     * be set without the other.
     */
    public long expireTime;
    public int value;
    public int billType;
    public int kind;

    public int getType() {
        return type;
    }

    public String getUnique() {
        return unique;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public String getBillId() {
        return billId;
    }

    public int getGear() {
        return gear;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getValue() {
        return value;
    }

    public int getKind() {
        return kind;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setGear(int gear) {
        this.gear = gear;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }
}
