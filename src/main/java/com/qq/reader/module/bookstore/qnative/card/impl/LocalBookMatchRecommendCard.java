/*
 * Shows one recommended book parsed from the card JSON, with title, author, cover, intro,
 * category, score, read ratio and finished flag held in public fields for the data-bound layout.
 * attachView binds the layout and reports exposure. doOnClickCard opens the book's detail page,
 * and doOnClickButton opens the book to read through a Mark built from the parsed fields. Stat
 * events use the book id as action id and pass the card position as time.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import androidx.databinding.DataBindingUtil;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.LayoutCardLocalBookMatchRecommendBinding;
import com.qq.reader.common.monitor.v1.StatEvents.ExposureStatBuilder;
import com.qq.reader.common.monitor.v1.MonitorEvents.MonitorEventBuilder;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.framework.mark.MarkFactory;

import org.json.JSONObject;

public class LocalBookMatchRecommendCard extends LocalBookMatchBaseCard {
    /**
     * Click kinds passed to statClick to choose which stat event is sent.
     */
    private static final int TYPE_CLICK_BUTTON = 102;
    private static final int TYPE_CLICK_CARD = 101;
    /**
     * -1 until parsed; optLong gives 0 when "id" is missing.
     */
    public long mBid = -1;
    public int mIsFinished;
    public int mMatchDegree;
    /**
     * Display flags and title set by the owner; the setters only store them and do not touch the
     * binding, which reads them in attachView.
     */
    public boolean mIsShowCardTitle = false;
    public boolean mIsShowFooter = false;
    public String mCardTitle;
    public String mTitle;
    public String mAuthor;
    public String mCover;
    public int mReadPercent;
    private LayoutCardLocalBookMatchRecommendBinding mBinding;
    private boolean isOrientationPortrait = true;
    public String mCategory;
    public String mIntro;
    public String mScore;

    /**
     * The downloadInfo object as JSON text, empty when absent; handed to MarkFactory when the read
     * button is pressed.
     */
    private String mDownloadInfo = "";

    public LocalBookMatchRecommendCard(String cardRootName) {
        super(cardRootName);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_card_local_book_match_recommend;
    }

    @Override
    protected boolean parseData(JSONObject jsonObject) throws Exception {
        mTitle = jsonObject.optString("title");
        mAuthor = jsonObject.optString("author");
        mBid = jsonObject.optLong("id");
        // The cover URL is derived from the id, not read from the JSON.
        mCover = NetworkUtil.getCoverUrl(mBid);
        mIntro = jsonObject.optString("intro");
        mCategory = jsonObject.optString("categoryName");
        mScore = jsonObject.optString("score");
        mReadPercent = jsonObject.optInt("readRatio");
        mIsFinished = jsonObject.optInt("finished");
        JSONObject downloadInfoJo = jsonObject.optJSONObject("downloadInfo");
        mDownloadInfo = downloadInfoJo == null ? "" : downloadInfoJo.toString();
        return true;
    }

    @Override
    public void attachView() {
        mBinding = (LayoutCardLocalBookMatchRecommendBinding) DataBindingUtil.bind(getRootView());
        mBinding.setCard(this);
        mBinding.setIsOrientationPortrait(isOrientationPortrait);
        mBinding.executePendingBindings();
        statExposure();
    }

    public void doOnClickButton() {
        // Builds a Mark from the parsed id, title, author and download info, then jumps with it
        // before sending the button stat.
        Mark mark = MarkFactory.create(mBid, mTitle, mAuthor, mDownloadInfo, 1);
        JumpUtils.jumpWithMark(getEvnetListener().getFromActivity(), null, mark);
        statClick(TYPE_CLICK_BUTTON);
    }

    public void doOnClickCard() {
        JumpUtils.jumpToBook(getEvnetListener().getFromActivity(), String.valueOf(mBid), null,
                null, null);
        statClick(TYPE_CLICK_CARD);
    }

    public void setShowCardTitle(boolean isShowCardTitle) {
        mIsShowCardTitle = isShowCardTitle;
    }

    public void setShowFooter(boolean isShowFooter) {
        mIsShowFooter = isShowFooter;
    }

    public void setCardTitle(String title) {
        mCardTitle = title;
    }

    @Override
    public int getCardType() {
        return 3;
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
        // Nothing is sent while hidden; the card position, not a clock time, is passed to setTime.
        if (getVisible() == false) {
            return;
        }
        new MonitorEventBuilder("Import_readEnd").setActionId(String.valueOf(mBid))
                .setTime(getPosition()).setType("bid").build().send();
    }

    private void statClick(int type) {
        // Card clicks send a bid event, button clicks a read event with the button marker, and
        // both carry the book id and position.
        if (type == TYPE_CLICK_CARD)
            new ExposureStatBuilder("Import_readEnd").setActionId(String.valueOf(mBid))
                    .setTime(getPosition()).setType("bid").build().send();
        else if (type == TYPE_CLICK_BUTTON) {
            new ExposureStatBuilder("Import_readEnd").setType("read")
                    .setActionId(String.valueOf(mBid)).setTime(getPosition()).setButton("button")
                    .build().send();
        }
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
