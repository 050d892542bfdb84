/*
 * Holds one payment channel's id, discount and description.
 */
package com.qq.reader.pay.response;

public class PayChannel {
    public int getChannelId() {
        return this.mChannelId;
    }

    public void setChannelId(int channelId) {
        this.mChannelId = channelId;
    }

    public int getDiscount() {
        return this.mDiscount;
    }

    public void setDiscount(int discount) {
        this.mDiscount = discount;
    }

    public String getDescription() {
        return this.mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    private int mChannelId;
    /**
     * The discount defaults to 100 and the description to an empty string, so an unset description
     * reads as empty, not null.
     */
    private int mDiscount = 100;
    private String mDescription = "";
}
