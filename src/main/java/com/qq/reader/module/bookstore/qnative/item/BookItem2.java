package com.qq.reader.module.bookstore.qnative.item;

import org.json.JSONObject;

/**
 * A book of the three/four-book store cards that may carry a limited-time free or discount offer
 * (FreeItem): besides the BookItem fields it keeps the price, the free flag and the book the card
 * was opened from. The cards show the original price struck through next to the offer text.
 */
public class BookItem2 extends FreeItem {

    private static final String JSON_KEY_PRICE = "price";
    private static final String JSON_KEY_ORIGINAL_PRICE = "originalPrice";
    private static final String JSON_KEY_FREE = "free";

    private String mPrice;
    private String mOriginalPrice;
    private String mFree;
    private long mFromBid;

    @Override
    public void parseData(JSONObject json) {
        super.parseData(json);
        if (json == null) {
            return;
        }
        mPrice = json.optString(JSON_KEY_PRICE);
        mOriginalPrice = json.optString(JSON_KEY_ORIGINAL_PRICE, mPrice);
        mFree = json.optString(JSON_KEY_FREE);
    }

    public String getPrice() {
        return mPrice;
    }

    /** Price before the offer, shown struck through. */
    public String getOriginalPrice() {
        return mOriginalPrice;
    }

    public String getFree() {
        return mFree;
    }

    /** Offer text: 免费 or the discount (e.g. 8折). */
    public String getFreeText() {
        return getDiscountNum();
    }

    public String getBookName() {
        return getTitle();
    }

    public String getCategory() {
        return getCategoryName();
    }

    public String getCover() {
        return getCoverUrl();
    }

    public void setFromBid(long fromBid) {
        mFromBid = fromBid;
    }

    public long getFromBid() {
        return mFromBid;
    }
}
