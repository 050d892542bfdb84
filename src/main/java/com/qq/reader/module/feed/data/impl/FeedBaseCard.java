package com.qq.reader.module.feed.data.impl;

import android.view.View;

import app.feed.card.QueryParams;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import java.util.ArrayList;

/**
 * A card of the feed (home) stream. Besides the store card behaviour it knows the views that can
 * be clicked separately (getViews), which one was pressed last, whether it was clicked already,
 * and whether it may be swiped away or long-pressed.
 */
public abstract class FeedBaseCard extends BaseCard {

    protected NativeBasePage mBindPage;
    public String mTitle = "";
    protected String title = "";
    protected ArrayList<View> views = new ArrayList<View>();
    protected boolean isClickEnable = true;
    public boolean mShowDivider = true;
    /** The divider under the card (shown by some layouts), off by default. */
    public boolean mShowDivider2 = false;
    protected int mCornersType = 0;

    private View mLastPressedView;
    private int mClickIndex = -1;
    private boolean mClickedStatus = false;

    public FeedBaseCard(String cardId) {
        super(cardId);
    }

    public FeedBaseCard(NativeBasePage bindPage, String cardId) {
        super(cardId);
        mBindPage = bindPage;
    }

    public NativeBasePage getBindPage() {
        return mBindPage;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * View type of the card in the feed list.
     */
    public int getViewType() {
        return 0;
    }

    public boolean swipeEnable() {
        return true;
    }

    public boolean isLongClickEnable() {
        return false;
    }

    public boolean isOutOfDate() {
        return false;
    }

    /**
     * The views of the card that are clicked one by one (see doClick).
     */
    public ArrayList<View> getViews() {
        return views;
    }

    /**
     * Makes the whole card clickable unless the card handles its own views.
     */
    public void checkClickEnable() {
        View root = getRootView();
        if (root == null) {
            return;
        }
        if (isClickEnable) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLastPressedView(v);
                    doClick(v);
                }
            });
        } else {
            root.setOnClickListener(null);
            root.setClickable(false);
        }
    }

    public void doClick(View view) {
        doClickedCard();
    }

    public void doClickedCard() {
        doOnFeedClicked(true);
    }

    /**
     * The card was clicked (really, or on behalf of the user).
     */
    public void doOnFeedClicked(boolean isRealClicked) {
        mClickedStatus = true;
        if (isRealClicked) {
            statClick(null, null);
        }
    }

    public boolean isClickedStatus() {
        return mClickedStatus;
    }

    public View getLastPressedView() {
        return mLastPressedView;
    }

    public void setLastPressedView(View view) {
        mLastPressedView = view;
        mClickIndex = views.indexOf(view);
    }

    /**
     * Index in getViews of the view pressed last, or -1.
     */
    public int getClickIndex() {
        return mClickIndex;
    }

    public View getFeedCardRootView() {
        return getRootView();
    }

    public void setDisplay(int display) {
        mDispaly = display;
    }

    /**
     * Shows another set of the card's items; cards without exchange ignore it.
     */
    public void change() {
    }

    public String getStatString() {
        return getClass().getSimpleName() + "_" + getCardId();
    }

    public int getCornersType() {
        return mCornersType;
    }

    public void setCornersType(int cornersType) {
        mCornersType = cornersType;
    }

    public void setShowDivider2(boolean showDivider2) {
        mShowDivider2 = showDivider2;
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
    }

    public boolean isShowDivider() {
        return mShowDivider;
    }

    private String mColumnId;
    protected QueryParams mCmd;

    /**
     * The query behind the card (name and tag), e.g. the refresh query of the footer card.
     */
    public QueryParams getCmd() {
        return mCmd;
    }

    public void setCmd(QueryParams cmd) {
        mCmd = cmd;
    }

    public void setColumnId(String columnId) {
        mColumnId = columnId;
    }

    @Override
    public String getColumnId() {
        return mColumnId != null ? mColumnId : super.getColumnId();
    }

    /** The card's place in the list it was built from. */
    public void setIndex(int index) {
        setPosition(index);
    }

    public void setDataStatus(int dataStatus) {
        mDataState = dataStatus;
    }
}
