package com.qq.reader.cservice.buy.chapter;

import com.qq.reader.common.mark.OnlineChapter;

/**
 * A chapter in the batch buy / download list: its data and whether it is already paid.
 */
public class BuyChapterItem {

    private final OnlineChapter mChapter;
    private boolean mPayed;

    public BuyChapterItem(OnlineChapter chapter) {
        mChapter = chapter;
        mPayed = chapter != null && (chapter.isPayed() || chapter.isBought());
    }

    public OnlineChapter getOnlineChapter() {
        return mChapter;
    }

    public int getChapterId() {
        return mChapter.getChapterId();
    }

    public String getChapterName() {
        return mChapter.getChapterName();
    }

    /** Bytes of the chapter file. */
    public long getSize() {
        return mChapter.getSize();
    }

    /** Price in book coins. */
    public int getPrice() {
        return Math.round(mChapter.getPrice());
    }

    public boolean isFree() {
        return mChapter.getBooleanIsFree();
    }

    public boolean isPayed() {
        return mPayed;
    }

    public void setPayed() {
        mPayed = true;
        mChapter.setPayed(true);
    }

    /** Neither free nor paid yet. */
    public boolean needBuy() {
        return !mPayed && !isFree();
    }
}
