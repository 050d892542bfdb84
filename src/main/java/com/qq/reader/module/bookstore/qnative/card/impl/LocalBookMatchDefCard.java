/*
 * Shows one matched book with cover, intro and an action button, for either a book-match page or a
 * reader end page chosen by the card id. parseData fills the book fields and picks the button
 * state from chapter progress. attachView binds these fields, plus orientation and button text, to
 * the data-binding layout and reports exposure. Click handlers open details, the reader, search or
 * the catalog, or add the book to the shelf, and each reports a click stat keyed by a component
 * code. setCurrentChapter must run before parseData, because the remaining chapter count is
 * derived there.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.LayoutCardLocalBookMatchDefaultBinding;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.common.monitor.v1.StatEvents;
import com.qq.reader.common.monitor.v1.event.MonitorEventBuilder;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.web.js.v1.JSAddToBookShelf;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.framework.mark.MarkFactory;

import org.json.JSONObject;

public class LocalBookMatchDefCard extends LocalBookMatchBaseCard {
    private static final String KEY_CURRENT_BOOK_BID = "current_bid";
    /**
     * Button states used by setButtonType and doOnClickButton.
     */
    public static final int TYPE_ADD_TO_BOOKSHELF = 1002;
    /**
     * Component codes passed to statClick to tell which part of the card was clicked.
     */
    public static final int TYPE_COMPONENT_BUTTON = 102;
    public static final int TYPE_COMPONENT_CARD = 101;
    public static final int TYPE_COMPONENT_DIR = 104;
    public static final int TYPE_COMPONENT_SEARCH = 103;
    public static final String TYPE_FORM_JUMP_BOOK_MATCH = "local_book_match";
    public static final String TYPE_FORM_JUMP_READER_END_PAGE = "local_reader_end_page";
    public static final int TYPE_READING_AUTHENTIC_BOOK = 1003;
    public static final int TYPE_READING_CONTINUE = 1001;
    public String mAuthor;
    private LayoutCardLocalBookMatchDefaultBinding mBinding;
    public String mButtonTips;
    public String mCardTitle;
    /**
     * Stays -1 until parseData sets it from the id field.
     */
    public long mBid = -1;
    public String mCover;
    public int mCurrentChapter;
    /**
     * Download info JSON as text, empty when the server sends none; it goes into the Mark built
     * for shelf and reader actions.
     */
    private String mDownloadInfo = "";
    public String mIntro;
    public boolean mIsFinish;
    public int mLatestChapter;
    public int mMatchDegree;
    public int mRemainChapter;
    public String mTitle;
    private String mType;
    /**
     * Stays 0 until parseData or a click sets a state; for a card id matching neither jump source
     * it stays 0 and mButtonTips stays null.
     */
    public int mButtonType = 0;
    public boolean mIsShowChapter = false;
    public boolean mIsShowSearchTips = false;
    public boolean mIsShowCardTitle = false;
    public boolean mIsShowCardDivider = false;
    public String mSearchTips;
    /**
     * 0 for the book-match page and 1 for the reader end page; bound into the layout as its type.
     */
    private int mTitleBgType = 0;
    private boolean isOrientationPortrait = true;

    @Override
    public int getCardType() {
        return 0;
    }

    public LocalBookMatchDefCard(String str) {
        super(str);
        // mType is set only for a non-empty id; parseData, statExposure and statClick compare
        // against it.
        if (!TextUtils.isEmpty(str)) {
            this.mType = str;
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_card_local_book_match_default;
    }

    @Override
    protected boolean parseData(JSONObject jSONObject) throws Exception {
        this.mTitle = jSONObject.optString("title");
        this.mAuthor = jSONObject.optString("author");
        this.mBid = jSONObject.optLong("id");
        // The cover URL is derived from the book id rather than read from the JSON.
        this.mCover = NetworkUtil.getCoverUrlByBid(this.mBid);
        this.mIntro = jSONObject.optString("intro");
        this.mMatchDegree = jSONObject.optInt("matchDegree");
        this.mIsFinish = jSONObject.optInt("finished") > 0;
        // Defaults to 1 when lastChapter is absent.
        this.mLatestChapter = jSONObject.optInt("lastChapter", 1);
        // Uses whatever mCurrentChapter was set before parsing: lastChapter 120 with current
        // chapter 100 gives 20, so the end page offers continue reading; with current chapter 120
        // it gives 0 and the button becomes add to bookshelf.
        this.mRemainChapter = this.mLatestChapter - this.mCurrentChapter;
        // The book-match page always offers continue reading, whatever the progress.
        if (this.mType.equalsIgnoreCase(TYPE_FORM_JUMP_BOOK_MATCH)) {
            setButtonType(1001);
            this.mTitleBgType = 0;
        } else if (this.mType.equalsIgnoreCase(TYPE_FORM_JUMP_READER_END_PAGE)) {
            if (this.mRemainChapter > 0) {
                setButtonType(1001);
            } else {
                setButtonType(1002);
            }
            this.mTitleBgType = 1;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject("downloadInfo");
        this.mDownloadInfo = optJSONObject == null ? "" : optJSONObject.toString();
        return true;
    }

    @Override
    public void attachView() {
        // The binding is kept so that later setButtonType and setIsOrientationPortrait calls can
        // update the view in place.
        this.mBinding = (LayoutCardLocalBookMatchDefaultBinding) DataBindingUtil.bind(getRootView());
        this.mBinding.setIsOrientationPortrait(this.isOrientationPortrait);
        this.mBinding.setButtonTips(this.mButtonTips);
        this.mBinding.setType(this.mTitleBgType);
        this.mBinding.setCard(this);
        this.mBinding.executePendingBindings();
        // Exposure is reported on every bind.
        statExposure();
    }

    public void doOnClickCard() {
        JumpUtils.goBookDetail(getEvnetListener().getFromActivity(), String.valueOf(this.mBid), null, null, null);
        statClick(101);
    }

    public void doOnClickButton() {
        Mark mark = MarkFactory.createMark(this.mBid, this.mTitle, this.mAuthor, this.mDownloadInfo, 1);
        // In state 1002 the book is added to the shelf only when the network is up; otherwise only
        // a toast is shown, but the click stat below is still sent.
        if (this.mButtonType == 1002) {
            if (NetworkUtil.isNetworkConnected((Context) getEvnetListener().getFromActivity())) {
                new JSAddToBookShelf(getEvnetListener().getFromActivity()).add2ShelfByMark(mark);
                ((AccountUtils.AccountHelper) null).setConfigString(getEvnetListener().getFromActivity(), KEY_CURRENT_BOOK_BID, String.valueOf(this.mBid));
                // Moves the button to state 1003 so its text is recomputed.
                setButtonType(1003);
                NetworkUtil.showToast(getEvnetListener().getFromActivity().getResources().getString(R.string.added_to_book_shelf));
            } else {
                NetworkUtil.showToast(getEvnetListener().getFromActivity().getResources().getString(R.string.skin_net_connect_fail));
            }
        } else {
            // Any other state opens the reader with the total and current chapter counts.
            Bundle bundle = new Bundle();
            bundle.putInt("total_chapter_count", this.mLatestChapter);
            bundle.putInt("current_chapter", this.mCurrentChapter);
            JumpUtils.goReader(getEvnetListener().getFromActivity(), bundle, mark);
        }
        statClick(102);
    }

    public void doOnClickBookDir() {
        Bundle bundle = new Bundle();
        try {
            // The catalog is handed to the event listener with an empty bundle; the stat is
            // skipped if that call throws.
            getEvnetListener().doFunction(bundle);
            statClick(104);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goSearchActivity() {
        // Searches using the book title.
        JumpUtils.goSearch(getEvnetListener().getFromActivity(), this.mTitle);
        statClick(103);
    }

    public void setSearchTips(String str) {
        this.mSearchTips = str;
    }

    public void setShowChapter(boolean z) {
        this.mIsShowChapter = z;
    }

    public void setShowSearchTips(boolean z) {
        this.mIsShowSearchTips = z;
    }

    public void setShowCardTitle(boolean z) {
        this.mIsShowCardTitle = z;
    }

    public void setCardTitle(String str) {
        this.mCardTitle = str;
    }

    public void setCurrentChapter(int i) {
        this.mCurrentChapter = i;
    }

    public void setShowCardDivider(boolean z) {
        this.mIsShowCardDivider = z;
    }

    public void setButtonType(int i) {
        this.mButtonType = i;
        // 1001 always shows continue reading; any other value picks between the add-to-shelf text
        // and the authentic-book text through isCurBookOnBookShelf.
        if (i == 1001) {
            this.mButtonTips = ReaderApplication.getAppContext().getString(R.string.continue_to_reading);
        } else if (!isCurBookOnBookShelf(this.mBid)) {
            this.mButtonTips = ReaderApplication.getAppContext().getString(R.string.add_to_book_shelf);
        } else {
            this.mButtonTips = ReaderApplication.getAppContext().getString(R.string.reading_authentic_book);
        }
        // Before attachView there is no binding yet, so the text is only stored and gets applied
        // when the view is bound.
        LayoutCardLocalBookMatchDefaultBinding layoutCardLocalBookMatchDefaultBinding = this.mBinding;
        if (layoutCardLocalBookMatchDefaultBinding != null) {
            layoutCardLocalBookMatchDefaultBinding.setButtonTips(this.mButtonTips);
            this.mBinding.executePendingBindings();
        }
    }

    @Override
    public void setIsOrientationPortrait(boolean z) {
        this.isOrientationPortrait = z;
        LayoutCardLocalBookMatchDefaultBinding layoutCardLocalBookMatchDefaultBinding = this.mBinding;
        if (layoutCardLocalBookMatchDefaultBinding != null) {
            layoutCardLocalBookMatchDefaultBinding.setIsOrientationPortrait(z);
            this.mBinding.executePendingBindings();
        }
    }

    private boolean isCurBookOnBookShelf(long j) {
        return ((AccountUtils.AccountHelper) null).getConfigString(getEvnetListener().getFromActivity(), KEY_CURRENT_BOOK_BID).equalsIgnoreCase(String.valueOf(j));
    }

    @Override
    public void statExposure() {
        try {
            // The book-match page marks itself visible first, so it always reports; the reader end
            // page reports only after setVisible(true) is called from outside.
            if (this.mType.equals(TYPE_FORM_JUMP_BOOK_MATCH)) {
                setVisible(true);
            }
            if (!getVisible()) {
                return;
            }
            if (this.mType.equalsIgnoreCase(TYPE_FORM_JUMP_BOOK_MATCH)) {
                new MonitorEventBuilder("legal_match").setDataType("bid").setDataId(String.valueOf(this.mBid)).buildExposure().report();
            } else if (this.mType.equalsIgnoreCase(TYPE_FORM_JUMP_READER_END_PAGE)) {
                // The end page sends a column exposure when a column id exists, then a separate
                // bid event made with build rather than buildExposure.
                if (!TextUtils.isEmpty(this.columnId)) {
                    new MonitorEventBuilder("Import_readEnd").setColumnId(this.columnId).setTimestamp(System.currentTimeMillis()).buildExposure().report();
                }
                MonitorEventBuilder builder = new MonitorEventBuilder("Import_readEnd");
                builder.setDataType("bid");
                builder.setDataId(String.valueOf(this.mBid));
                if (!TextUtils.isEmpty(this.columnId)) {
                    builder.setColumnId(this.columnId);
                }
                builder.setTimestamp(System.currentTimeMillis());
                builder.build().report();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void statClick(int i) {
        try {
            if (this.mType.equalsIgnoreCase(TYPE_FORM_JUMP_BOOK_MATCH)) {
                StatEvents.ExposureStatBuilder exposureStatBuilder = new StatEvents.ExposureStatBuilder("legal_match");
                // Book-match clicks: 101 reports the card with its bid, 102 read, 103 search; 104
                // gets no data type.
                if (i == 101) {
                    exposureStatBuilder.setDataType("bid");
                    exposureStatBuilder.setDataId(String.valueOf(this.mBid));
                } else if (i == 102) {
                    exposureStatBuilder.setDataType("read");
                } else if (i == 103) {
                    exposureStatBuilder.setDataType("search");
                }
                exposureStatBuilder.build().report();
            } else if (this.mType.equalsIgnoreCase(TYPE_FORM_JUMP_READER_END_PAGE)) {
                StatEvents.ExposureStatBuilder exposureStatBuilder2 = new StatEvents.ExposureStatBuilder("Import_readEnd");
                if (!TextUtils.isEmpty(this.columnId)) {
                    exposureStatBuilder2.setColumnId(this.columnId);
                    exposureStatBuilder2.setTimestamp(System.currentTimeMillis());
                }
                // End page clicks map 101 to bid, 102 to jump, 103 to search and 104 to catalog;
                // column id and timestamp are added only when a column id exists.
                if (i == 101) {
                    exposureStatBuilder2.setDataType("bid");
                    exposureStatBuilder2.setDataId(String.valueOf(this.mBid));
                } else if (i == 102) {
                    exposureStatBuilder2.setDataType("jump");
                } else if (i == 103) {
                    exposureStatBuilder2.setDataType("search");
                } else if (i == 104) {
                    exposureStatBuilder2.setDataType("catalog");
                }
                exposureStatBuilder2.build().report();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getVisible() {
        return this.mIsVisible;
    }

    @Override
    public void setVisible(boolean z) {
        this.mIsVisible = z;
    }
}
