package com.qq.reader.module.bookstore.qnative.page;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page that holds its cards between loads: the host keeps one instance and takes over the data
 * of each loaded copy (updateFrom / merge). Pages are paged by "KEY_PAGEINDEX" (1 is the first
 * page); "pagestamp" and the "next" flag of the data tell whether more pages follow.
 */
public abstract class HoldPage extends NativeBasePage {

    public static final int STATUS_INIT = 1000;
    public static final int STATUS_READY = 1001;

    protected int mStatus = STATUS_INIT;
    protected int mPageFlag = 0;
    protected boolean mHasNextPage = false;

    public HoldPage(Bundle bundle) {
        super(bundle);
    }

    public long getPageIndex() {
        return enterBundle.getLong("KEY_PAGEINDEX", 1L);
    }

    /**
     * Index of the page that follows this one.
     */
    public long getNextPageIndex() {
        return getPageIndex() + 1;
    }

    public boolean hasNextPage() {
        return mHasNextPage;
    }

    public void setPageFlag(int pageFlag) {
        mPageFlag = pageFlag;
    }

    public int getPageFlag() {
        return mPageFlag;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);
        mHasNextPage = json.optBoolean("next", json.optInt("next", 0) == 1);
        mStatus = STATUS_READY;
    }

    /**
     * Takes over the data of a loaded copy of this page.
     */
    public void fillData(NativeBasePage page) {
        copyData(page);
    }

    @Override
    public void copyData(NativeBasePage src) {
        super.copyData(src);
        if (src instanceof HoldPage) {
            mHasNextPage = ((HoldPage) src).mHasNextPage;
            mStatus = ((HoldPage) src).mStatus;
        }
    }

    public void updateFrom(HoldPage page) {
        copyData(page);
    }

    /**
     * Takes over the cards of page, keeping cards of this page the loaded copy does not have.
     */
    public void merge(HoldPage page) {
        if (page == null || page == this) {
            return;
        }
        for (BaseCard card : page.getCardList()) {
            BaseCard old = mCardMap.get(card.getCardId());
            if (old != null) {
                mCardList.set(mCardList.indexOf(old), card);
            } else {
                mCardList.add(card);
            }
            mCardMap.put(card.getCardId(), card);
            card.setEventListener(mEventListener);
        }
        mHasNextPage = page.mHasNextPage;
        mStatus = page.mStatus;
    }

    public List<BaseCard> getItems() {
        return getCardList();
    }

    /**
     * Redraws the cards on their current views.
     */
    public void refreshCards() {
        for (BaseCard card : mCardList) {
            card.refresh();
        }
    }

    public void onVisibilityChanged(boolean visible, boolean byUser) {
        onVisibilityChanged(visible);
    }

    /**
     * The "cards" array of the page data, one object per card.
     */
    protected JSONArray getCardArray(JSONObject json) {
        return json == null ? null : json.optJSONArray("cards");
    }
}
