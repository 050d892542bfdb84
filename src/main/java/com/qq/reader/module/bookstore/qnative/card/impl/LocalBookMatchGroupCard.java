/*
 * Shows a group of matched books as one card, parsed from the "data" array of the card JSON.
 * parseData turns each array entry into a HorizontalBooksLayout.BookInfo and also keeps the raw
 * array. attachView binds the layout and then picks a display by orientation. In portrait,
 * HorizontalBooksLayout draws the books through this class as its BookCardAdapter; in landscape,
 * showVerticalLayout fills a container with up to four single-book views bound from the raw JSON.
 * Book clicks open the book's detail page, the refer-all link runs a fixed more-books action
 * carrying mActionId, and these clicks and exposure send Import_readEnd stat events.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.LayoutCardLocalBookMatchGroupBinding;
import com.qq.reader.common.monitor.v1.StatEvents.ExposureStatBuilder;
import com.qq.reader.common.monitor.v1.MonitorEvents.MonitorEventBuilder;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.module.bookstore.qnative.card.view.LocalBookMatchCardSingleView;
import com.qq.reader.module.bookstore.qnative.item.ActionItem;
import com.qq.reader.view.HorizontalBooksLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalBookMatchGroupCard extends LocalBookMatchBaseCard
        implements HorizontalBooksLayout.BookCardAdapter {
    /**
     * Click kinds passed to statClick to choose which stat event is sent.
     */
    private static final int TYPE_CLICK_CARD = 102;
    private static final int TYPE_CLICK_REFER_ALL = 101;
    private static String KEY_JUMP_ACTION_NAME = "sameauthorcategorybooks";
    /**
     * Parsed books in array order; null array entries are skipped, so this list can be shorter
     * than mBookNum.
     */
    public ArrayList<HorizontalBooksLayout.BookInfo> mBookList = new ArrayList<>();
    /**
     * Length of the raw data array, counting entries that parseData skipped as null.
     */
    public int mBookNum;
    /**
     * Read by the bound layout; attachView sets it from the orientation and the book count.
     */
    public boolean isShowReferAll = false;
    private LayoutCardLocalBookMatchGroupBinding mBinding;
    private boolean isOrientationPortrait = true;
    private JSONArray mBookArray;
    /**
     * Single-book views cached by slot index, so showVerticalLayout can reuse one when the
     * container has no child at that slot.
     */
    private SparseArray<LocalBookMatchCardSingleView> mSingleViewSparseArray =
            new SparseArray<>();
    /**
     * Set through setActionId; the refer-all jump runs only when it is non-empty, and it goes into
     * the exposure and card-click stats.
     */
    private String mActionId;
    /**
     * Most books shown in the landscape vertical layout.
     */
    private final int MAX_SIZE = 4;

    public LocalBookMatchGroupCard(String cardRootName) {
        super(cardRootName);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_card_local_book_match_group;
    }

    @Override
    protected boolean parseData(JSONObject jsonObject) throws Exception {
        // A missing or empty array leaves the list untouched and still returns true, so the card
        // is accepted with no books.
        mBookArray = jsonObject.optJSONArray("data");
        if (mBookArray != null && mBookArray.length() > 0) {
            mBookNum = mBookArray.length();
            for (int i = 0; i < mBookNum; i++) {
                JSONObject bookJo = mBookArray.optJSONObject(i);
                if (bookJo == null) {
                    continue;
                }
                HorizontalBooksLayout.BookInfo bookInfo = new HorizontalBooksLayout.BookInfo();
                // bookId keeps the array index rather than an id, so showVerticalLayout can fetch
                // the raw JSON object back; title holds the "id" field, author the "title" field
                // and description the "score" field, and onClickSingleBook reads title as the book
                // id.
                bookInfo.bookId = i;
                bookInfo.title = bookJo.optString("id");
                bookInfo.author = bookJo.optString("title");
                bookInfo.description = bookJo.optString("score");
                mBookList.add(bookInfo);
            }
        }
        return true;
    }

    @Override
    public void attachView() {
        mBinding = (LayoutCardLocalBookMatchGroupBinding) DataBindingUtil.bind(getRootView());
        mBinding.horizontalBooksLayout.bindBooks(this);
        mBinding.setIsOrientationPortrait(isOrientationPortrait);
        // Landscape raises refer-all only for more than MAX_SIZE books, e.g. 6 books gives true
        // and four views, and this branch never clears it; portrait shows it when the horizontal
        // layout has fewer book views than mBookNum, e.g. 3 views for 5 books.
        if (!isOrientationPortrait) {
            if (mBookNum > MAX_SIZE) {
                isShowReferAll = true;
            }
            showVerticalLayout();
        } else {
            isShowReferAll = mBinding.horizontalBooksLayout.getMBookViewNum() < mBookNum;
            mBinding.setCard(this);
        }
        // Applies the pending binding values now instead of on the next frame.
        mBinding.executePendingBindings();
        statExposure();
    }

    private void showVerticalLayout() {

        // Fills slots 0 to min(MAX_SIZE, list size) - 1; with 2 books only slots 0 and 1 are
        // touched.
        for (int i = 0; i < Math.min(MAX_SIZE, mBookList.size()); i++) {
            LocalBookMatchCardSingleView singleView;
            // Reuses a child already in the container at this slot; otherwise it takes the cached
            // view for the slot, or creates and caches one, and adds it.
            View child = mBinding.container.getChildAt(i);
            if (child == null) {
                if (mSingleViewSparseArray.get(i) == null) {
                    singleView =
                            new LocalBookMatchCardSingleView(getEvnetListener().getFromActivity());
                    mSingleViewSparseArray.put(i, singleView);
                } else {
                    singleView = mSingleViewSparseArray.get(i);
                }
                // A cached view may still belong to an earlier parent, and addView throws
                // IllegalStateException for a child that already has a parent, so it is detached
                // first.
                if (singleView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) singleView.getParent();
                    parent.removeView(singleView);
                }
                mBinding.container.addView(singleView);
            } else {
                singleView = (LocalBookMatchCardSingleView) mBinding.container.getChildAt(i);
            }
            mBookList.size();
            try {
                // Binds from the raw array at the index stored in the parsed book. A JSON error is
                // logged, and that slot keeps its previous content.
                singleView.bindCard((JSONObject) mBookArray.get((int) mBookList.get(i).bookId),
                        isOrientationPortrait);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mBinding.setCard(this);
        mBinding.executePendingBindings();
    }

    @Override
    public String getBookCover(String bookIdString) {
        // Long.valueOf throws NumberFormatException when the string is not a decimal number.
        long bookId = Long.valueOf(bookIdString).longValue();
        return NetworkUtil.getCoverUrl(bookId);
    }

    @Override
    public void onClickSingleBook(int position) {
        // The position is bounded by mBookNum before the list lookup, and the book id passed to
        // the jump comes from the title field.
        if (mBookNum > position) {
            HorizontalBooksLayout.BookInfo bookInfo = mBookList.get(position);
            if (bookInfo != null) {
                String bookId = bookInfo.title;
                JumpUtils.jumpToBook(getEvnetListener().getFromActivity(), bookId, null, null, null);
                statClick(TYPE_CLICK_CARD);
            }
        }

    }

    public void doOnReferAllClick() {
        // The action is rebuilt from a fixed JSON string on each click; a parse error is only
        // logged.
        mMoreAction = new ActionItem("");
        try {
            JSONObject jo = new JSONObject(
                    "{\"action\":\"sameauthorcategorybooks\",\"actionId\":\"449752\",\"name\":\"更多\",\"controllerTitle\":\"作者还写过\"}");
            mMoreAction.parseData(jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The jump runs only with a non-empty action id, which it carries in the KEY_ACTIONID
        // extra; the click stat is sent either way.
        if (!TextUtils.isEmpty(mActionId)) {
            mMoreAction.getJumpInfo().getExtras().putString("KEY_ACTIONID", mActionId);
            mMoreAction.execute(getEvnetListener());
        }
        statClick(TYPE_CLICK_REFER_ALL);
    }

    @Override
    public ArrayList<HorizontalBooksLayout.BookInfo> getBookList() {
        return mBookList;
    }

    @Override
    public boolean isSingleBookClickJumpEnable() {
        return true;
    }

    public void setActionId(String actionId) {
        mActionId = actionId;
    }

    @Override
    public int getCardType() {
        // Card types: this group card is 2, the single card 1 and the recommend card 3.
        return 2;
    }

    @Override
    public void setIsOrientationPortrait(boolean isPortrait) {
        // Stored for the next attachView; if already bound, the binding gets the flag at once, but
        // the vertical container is only filled in attachView.
        isOrientationPortrait = isPortrait;
        if (mBinding != null) {
            mBinding.setIsOrientationPortrait(isPortrait);
            mBinding.executePendingBindings();
        }
    }

    @Override
    public void statExposure() {
        // Nothing is sent while hidden; with a column id, a column-only event goes first, then an
        // event of type bid with the column and action ids.
        if (!getVisible()) {
            return;
        }
        if (!TextUtils.isEmpty(columnId)) {
            new MonitorEventBuilder("Import_readEnd").setColumnId(columnId)
                    .setTime(System.currentTimeMillis()).build().send();
        }
        new MonitorEventBuilder("Import_readEnd").setColumnId(columnId).setActionId(mActionId)
                .setType("bid").setTime(System.currentTimeMillis()).build().send();
    }

    private void statClick(int type) {

        // Card clicks send a bid event with the action id, refer-all clicks send a more event
        // without it, and other values send nothing.
        if (type == TYPE_CLICK_CARD)
            new ExposureStatBuilder("Import_readEnd").setColumnId(columnId).setActionId(mActionId)
                    .setType("bid").setTime(System.currentTimeMillis()).build().send();
        else if (type == TYPE_CLICK_REFER_ALL)
            new ExposureStatBuilder("Import_readEnd").setColumnId(columnId).setType("more")
                    .setTime(System.currentTimeMillis()).build().send();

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
