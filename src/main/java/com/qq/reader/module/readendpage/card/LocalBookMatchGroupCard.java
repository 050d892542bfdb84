/*
 * Shows several matched books in one card. parseData turns each entry of the book list array into
 * a cover-card bean with its own click handlers and detail presenter. attachView binds the
 * collected list under a header that offers "more" once the list is longer than MAX_SIZE. The
 * "more" header starts an author-books action keyed by mActionId, which must be supplied through
 * setActionId beforehand. Every exposure and click event goes under "Import_readEnd", with the
 * column id and mActionId.
 */
package com.qq.reader.module.readendpage.card;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.text.TextUtils;

import app.book.list.MoreAction;
import app.jump.JumpHelper;
import app.online.worker.BookDetailPresenter;

import com.qq.reader.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.databinding.LayoutCardLocalBookMatchGroupBinding;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalBookMatchGroupCard extends LocalBookMatchBaseCard {
    public LayoutCardLocalBookMatchGroupBinding mBinding;
    /**
     * The header shows the "more" link only when the list holds more than this many books; e.g. 4
     * books show it and 3 do not.
     */
    public static final int MAX_SIZE = 3;

    /**
     * 是否显示全部看
     */
    public boolean isShowReferAll = false;

    /**
     * 是否为竖屏
     */
    public boolean isOrientationPortrait = true;

    /**
     * Set through setActionId. It serves as the data id in every statistics event and is passed to
     * the "more" action.
     */
    public String mActionId;
    public static final int TYPE_CLICK_REFER_ALL = 101;
    public static final int TYPE_CLICK_CARD = 102;
    /**
     * Filled by parseData and bound as-is in initData.
     */
    public ArrayList<DataBindingBeanFactory.CardLCoverH3> mBookList = new ArrayList<DataBindingBeanFactory.CardLCoverH3>();

    public LocalBookMatchGroupCard(String cardRootId) {
        super(cardRootId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_card_local_book_match_group;
    }

    @Override
    public int getCardType() {
        return TYPE_CARD_GROUP;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        try {
            // A missing or empty book list (fillData of the rows) adds nothing, and the method still returns true.
            // Non-object entries are skipped. mBookList is appended to and never cleared, so
            // parsing twice duplicates books.
            JSONArray dataJa = jsonObject.optJSONArray(JSON_KEY_BOOKLIST);
            if (dataJa != null && dataJa.length() > 0) {
                for (int i = 0; i < dataJa.length(); i++) {
                    final JSONObject bookJo = dataJa.optJSONObject(i);
                    if (bookJo == null) {
                        continue;
                    }
                    final DataBindingBeanFactory.CardLCoverH3 card = new DataBindingBeanFactory.CardLCoverH3();
                    final String bookId = bookJo.optString("id");
                    final String bookName = bookJo.optString("title");
                    final String bookAuthor = bookJo.optString("author");
                    final String bookIntro = bookJo.optString("intro");
                    final double bookScore = bookJo.optDouble("score");
                    final int finished = bookJo.optInt("finished");
                    final int readingCount = bookJo.optInt("readingCount");
                    card.setTitle(bookName);
                    // An entry with an empty or non-numeric id is skipped, and the loop goes on
                    // with the remaining books.
                    try {
                        card.setCover(CommonUtility.getMatchIconUrlByBid(Long.valueOf(bookId)));
                    } catch (NumberFormatException e) {
                        Log.printErrStackTrace(e, null, null);
                        continue;
                    }
                    card.setAuthor(bookAuthor);
                    card.setContent(bookIntro);
                    // The score shows only when it is above 5; e.g. 4.8 is hidden and 8.26 shows
                    // as "8.3".
                    if (bookScore > 5) {
                        card.setScore(mDecimalFormat.format(bookScore));
                        card.setShowScoreTag(true);
                    }
                    boolean isFinished = finished > 0;
                    // The reading count tag appears only when the count is above 100.
                    if (readingCount > 100) {
                        card.setShowTag1(true);
                        card.setTag1(String.format(getEvnetListener().getFromActivity().getResources().getString(R.string.read_total_count),
                                ConvertUtil.getTotalCount(readingCount)));
                    }
                    if (isFinished) {
                        card.setTag2(getEvnetListener().getFromActivity().getResources().getString(R.string.local_article_status_finished));
                    } else {
                        card.setTag2(getEvnetListener().getFromActivity().getResources().getString(R.string.local_article_status_unfinished));
                    }
                    // Each book gets its own presenter, captured by that book's button listener to
                    // open the reader.
                    final BookDetailPresenter presenter = new BookDetailPresenter(String.valueOf(bookId));
                    card.setCover(CommonUtility.getMatchIconUrlByBid(Long.valueOf(bookId)));

                    // Card and cover clicks both open the detail page for the captured id and log
                    // a card click. The button opens the reader and logs nothing.
                    card.setOnCardClickListener(new DataBindingBeanFactory.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            JumpHelper.openBookDetail(getEvnetListener().getFromActivity(), bookId,
                                    (String) null, (Bundle) null, (JumpActivityParameter) null);
                            statClick(TYPE_CLICK_CARD);
                        }

                        @Override
                        public void onCoverClick() {
                            JumpHelper.openBookDetail(getEvnetListener().getFromActivity(), bookId,
                                    (String) null, (Bundle) null, (JumpActivityParameter) null);
                            statClick(TYPE_CLICK_CARD);
                        }

                        @Override
                        public void onButtonClick() {
                            presenter.openBookReader(getEvnetListener().getFromActivity(), false);
                        }
                    });
                    mBookList.add(card);
                }
            }
        } catch (Exception e) {
            // Any other failure is logged. Books added before it stay in the list, and true is
            // still returned.
            Log.printErrStackTrace(e, null, null);
        }
        return true;
    }

    @Override
    public void attachView() {
        // Binding happens inside initData here, so mBinding stays null until the card is attached.
        initData();
        statExposure();
    }

    @Override
    public void statExposure() {
        // Nothing is sent unless the host has called setVisible(true). With a column id, two
        // events are committed.
        if (getVisible()) {
            if (!TextUtils.isEmpty(columnId)) {
                new ExposureEvent.Builder("Import_readEnd")
                        .setColId(columnId)
                        .setColDis(System.currentTimeMillis())
                        .build().commit();
            }
            new ExposureEvent.Builder("Import_readEnd")
                    .setColId(columnId)
                    .setDataID(mActionId)
                    .setDataType("bid")
                    .setColDis(System.currentTimeMillis())
                    .build().commit();
        }
    }

    /***
     * 全部看点击事件
     */
    public void doOnReferAllClick() {
        mMoreAction = new MoreAction("");
        try {
            // The action is built from a fixed JSON description; a parse failure is only logged.
            mMoreAction.parseData(new JSONObject("{\"action\":\"sameauthorcategorybooks\",\"actionId\":\"449752\",\"name\":\"更多\",\"controllerTitle\":\"作者还写过\"}"));
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }

        // Without an action id nothing opens, but the click is still recorded below.
        if (!TextUtils.isEmpty(mActionId)) {
            mMoreAction.getAction().getExtras().putString("KEY_ACTIONID", mActionId);
            mMoreAction.doAction(getEvnetListener());

        }
        statClick(TYPE_CLICK_REFER_ALL);
    }

    // 实例化数据
    public void initData() {
        // From here on mBinding is non-null, which setIsOrientationPortrait checks.
        mBinding = (LayoutCardLocalBookMatchGroupBinding) DataBindingUtil.bind(getRootView());

        DataBindingBeanFactory.HeaderStyle1 headerStyle = new DataBindingBeanFactory.HeaderStyle1();
        headerStyle.setTitle(BaseApplication.Companion
                .getINSTANCE().getResources().getString(R.string.read_for_single_book));
        if (mBookList.size() > MAX_SIZE) {
            headerStyle.setShowRightIcon(true);
            headerStyle.setShowRightText(true);
            headerStyle.setRightText(BaseApplication.Companion
                    .getINSTANCE().getResources().getString(com.qq.reader.common.login.R.string.more));
            headerStyle.setOnHeaderClickListener(this::doOnReferAllClick);
            isShowReferAll = true;
        }
        // Applies any orientation stored earlier by setIsOrientationPortrait.
        mBinding.setIsPortrait(isOrientationPortrait);
        mBinding.setHeader(headerStyle);
        mBinding.setBookList(mBookList);
        mBinding.setPresenter(this);
        mBinding.executePendingBindings();
    }

    @Override
    public boolean getVisible() {
        return mIsVisible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.mIsVisible = visible;
    }

    /**
     * 统计打点
     *
     * @param componentId
     */
    private void statClick(int componentId) {
        // Card clicks report mActionId rather than the clicked book's id, so every book logs the
        // same data id. Unknown component ids commit nothing.
        if (componentId == TYPE_CLICK_CARD) {
            new ClickEvent.Builder("Import_readEnd")
                    .setColId(columnId)
                    .setDataID(mActionId)
                    .setDataType("bid")
                    .setColDis(System.currentTimeMillis())
                    .build().commit();
        } else if (componentId == TYPE_CLICK_REFER_ALL) {
            new ClickEvent.Builder("Import_readEnd")
                    .setColId(columnId)
                    .setDataType("more")
                    .setColDis(System.currentTimeMillis())
                    .build().commit();
        }
    }

    @Override
    public void setActionId(String actionId) {
        mActionId = actionId;
    }

    @Override
    public void setIsOrientationPortrait(boolean isPortrait) {
        isOrientationPortrait = isPortrait;
        // Before initData only the field is stored. Once bound, the layout updates immediately.
        if (mBinding != null) {
            mBinding.setIsPortrait(isPortrait);
            mBinding.executePendingBindings();
        }
    }
}
