/*
 * Describes one purchasable charge option: an integer name, a gift description, a hot marker, a
 * selection flag and an ordered list of PayGiftPack gifts added through addGift.
 */
package com.qq.reader.pay.response;

import java.util.ArrayList;
import java.util.List;

public class PayItem {
    public boolean isSeclect() {
        return this.isSeclect;
    }

    public void setSeclect(boolean seclect) {
        this.isSeclect = seclect;
    }

    public int getItemName() {
        return this.mItemName;
    }

    public void setItemName(int name) {
        this.mItemName = name;
    }

    public String getGiftDescription() {
        return this.mGiftDescription;
    }

    public void setGiftDescription(String giftDescription) {
        this.mGiftDescription = giftDescription;
    }

    public void addGift(PayGiftPack gift) {
        this.mGiftList.add(gift);
    }

    public List<PayGiftPack> getGiftList() {
        return this.mGiftList;
    }

    /**
     * An item is hot only when the stored int is exactly 1; the default 0 is not hot.
     */
    public boolean isHot() {
        return this.mHot == 1;
    }

    public void setHot(int hot) {
        this.mHot = hot;
    }

    private int mItemName;
    private int mHot;
    private String mGiftDescription;
    private boolean isSeclect;
    /**
     * Starts empty. getGiftList returns this same list, so callers see gifts added later.
     */
    private List<PayGiftPack> mGiftList = new ArrayList<>();
}
