/*
 * Shows one matched book parsed from the card JSON, with title, author, intro, score, reading
 * count and finished flag in public fields read by the data-bound layout. attachView binds the
 * layout and reports exposure. A card click opens the detail page, and the button builds a Mark
 * from the parsed fields to open the book for reading. Only the button click is reported, while
 * exposure sends column and book-id events.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.LayoutCardLocalBookMatchSingleBinding;
import com.qq.reader.common.monitor.v1.StatEvents.ExposureStatBuilder;
import com.qq.reader.common.monitor.v1.MonitorEvents.MonitorEventBuilder;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.framework.mark.MarkFactory;

import org.json.JSONObject;

public class LocalBookMatchSingleCard extends LocalBookMatchBaseCard {
    /**
     * -1 until parsed; optLong gives 0 when "id" is missing.
     */
    public long mBid = -1;
    public String mTitle;
    public String mAuthor;
    public String mIntro;
    public String mScore;
    public String mCover;
    public int mIsFinished;
    public int mReadingCount;
    public String mCardTitle;
    private LayoutCardLocalBookMatchSingleBinding mBinding;
    private boolean isOrientationPortrait = true;
    /**
     * The downloadInfo object as JSON text, empty when absent; handed to MarkFactory by
     * doOnClickButton.
     */
    private String mDownloadInfo;
    /**
     * Owner-set display flags; the setters only store them, so they reach the layout when
     * attachView binds the card.
     */
    public boolean mIsShowCardDivider = false;
    public boolean mIsShowCardTitle = true;

    public LocalBookMatchSingleCard(String _cardRootName) {
        super(_cardRootName);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_card_local_book_match_single;
    }

    @Override
    protected boolean parseData(JSONObject jsonObject) throws Exception {
        mTitle = jsonObject.optString("title");
        mAuthor = jsonObject.optString("author");
        mBid = jsonObject.optLong("id");
        // The cover URL is derived from the id, not read from the JSON.
        mCover = NetworkUtil.getCoverUrl(mBid);
        mIntro = jsonObject.optString("intro");
        mScore = jsonObject.optString("score");
        mReadingCount = jsonObject.optInt("readingCount");
        mIsFinished = jsonObject.optInt("finished");
        JSONObject downloadInfoJo = jsonObject.optJSONObject("downloadInfo");
        mDownloadInfo = downloadInfoJo == null ? "" : downloadInfoJo.toString();
        return true;
    }

    @Override
    public void attachView() {
        mBinding = (LayoutCardLocalBookMatchSingleBinding) DataBindingUtil.bind(getRootView());
        mBinding.setCard(this);
        mBinding.setIsOrientationPortrait(isOrientationPortrait);
        mBinding.executePendingBindings();
        statExposure();
    }

    /**
     * Opens the detail page only; unlike doOnClickButton, this sends no stat.
     */
    public void doOnClickCard() {
        JumpUtils.jumpToBook(getEvnetListener().getFromActivity(), String.valueOf(mBid), null,
                null, null);
    }

    public void doOnClickButton() {
        // Builds a Mark from the parsed id, title, author and download info, then jumps with it.
        Mark mark = MarkFactory.create(mBid, mTitle, mAuthor, mDownloadInfo, 1);
        JumpUtils.jumpWithMark(getEvnetListener().getFromActivity(), null, mark);
        statClick();
    }

    @Override
    public int getCardType() {
        return 1;
    }

    @Override
    public void setIsOrientationPortrait(boolean isPortrait) {
        // Stored for the next attachView; if already bound, the binding gets the flag and applies
        // it at once.
        isOrientationPortrait = isPortrait;
        if (mBinding != null) {
            mBinding.setIsOrientationPortrait(isPortrait);
            mBinding.executePendingBindings();
        }
    }

    @Override
    public void statExposure() {
        // Nothing is sent while hidden; with a column id, a column-only event goes first, then an
        // event of type bid with the column and book ids.
        if (getVisible() == false) {
            return;
        }
        if (!TextUtils.isEmpty(columnId)) {
            new MonitorEventBuilder("Import_readEnd").setColumnId(columnId)
                    .setTime(System.currentTimeMillis()).build().send();
        }
        new MonitorEventBuilder("Import_readEnd").setColumnId(columnId)
                .setActionId(String.valueOf(mBid)).setType("bid")
                .setTime(System.currentTimeMillis()).build().send();
    }

    /**
     * Sends a bid event with the column id, book id and current time.
     */
    private void statClick() {
        new ExposureStatBuilder("Import_readEnd").setColumnId(columnId)
                .setActionId(String.valueOf(mBid)).setType("bid")
                .setTime(System.currentTimeMillis()).build().send();
    }

    public void setShowCardDivider(boolean isShowCardDivider) {
        mIsShowCardDivider = isShowCardDivider;
    }

    public void setShowCardTitle(boolean isShowCardTitle) {
        mIsShowCardTitle = isShowCardTitle;
    }

    @Override
    public boolean getVisible() {
        // mIsVisible belongs to the base card; statExposure checks it before sending.
        return mIsVisible;
    }

    @Override
    public void setVisible(boolean visible) {
        mIsVisible = visible;
    }
}
