/*
 * Response for a book-coin charge screen: besides the inherited sales advertisement, it collects
 * pay items and pay channels in insertion order and carries a custom-show flag and a first-charge
 * flag.
 */
package com.qq.reader.pay.response;

import java.util.ArrayList;
import java.util.List;

public class BookCoinChargeResponse extends PayResponse {
    public boolean isCustomShow() {
        return this.isCustomShow;
    }

    public void setCustomShow(boolean show) {
        this.isCustomShow = show;
    }

    public boolean isFirstCharge() {
        return this.isFirstCharge;
    }

    public void setFirstCharge(boolean first) {
        this.isFirstCharge = first;
    }

    public void addPayItem(PayItem payItem) {
        this.mPayItemList.add(payItem);
    }

    public void addPayChannel(PayChannel payChannel) {
        this.mPayChannelList.add(payChannel);
    }

    public List<PayItem> getPayItemList() {
        return this.mPayItemList;
    }

    public List<PayChannel> getPayChannelList() {
        return this.mPayChannelList;
    }

    /**
     * This public field is the same value that isCustomShow and setCustomShow read and write, so
     * either path changes it.
     */
    public boolean isCustomShow;
    /**
     * Both lists start empty and their getters return these same lists, so changes a caller makes
     * through them alter the response.
     */
    private List<PayChannel> mPayChannelList = new ArrayList<>();
    private List<PayItem> mPayItemList = new ArrayList<>();
    private boolean isFirstCharge = false;
}
