/*
 * Immutable value for one gift attached to a pay item: a name, a count and extra info, all fixed
 * at construction and exposed through getters.
 */
package com.qq.reader.pay.response;

public class PayGiftPack {
    public PayGiftPack(String name, int count, String moreInfo) {
        this.mGiftName = name;
        this.mCount = count;
        this.mMoreInfo = moreInfo;
    }

    public String getGiftName() {
        return this.mGiftName;
    }

    public int getCount() {
        return this.mCount;
    }

    public String getMoreInfo() {
        return this.mMoreInfo;
    }

    private String mGiftName;
    private int mCount;
    private String mMoreInfo;
}
