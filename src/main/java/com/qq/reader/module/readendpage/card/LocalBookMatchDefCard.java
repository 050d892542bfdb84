/*
 * Builds the card for one matched book. parseData reads a single book object and fills the header,
 * cover-card and chapter-list beans, choosing titles, tags and the action button from mType and
 * chapter progress. attachView then binds those beans to the layout, creates the presenter for
 * mBid and reports exposure. Button, card, search and catalog clicks open the reader, detail page,
 * search page or chapter list and record click statistics whose event name depends on mType.
 * setCurrentChapter must run before parseData, because parseData derives the remaining chapter
 * count from mCurrentChapter.
 */
package com.qq.reader.module.readendpage.card;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import app.mark.factory.MarkFactory;
import app.online.worker.BookDetailPresenter;

import com.qq.reader.R;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.databinding.LayoutCardLocalBookMatchDefaultBinding;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import app.jump.JumpHelper;

import org.json.JSONObject;

public class LocalBookMatchDefCard extends LocalBookMatchBaseCard {
    /**
     * Stays null until attachView binds the root view; doOnClickButton writes to it directly.
     */
    public LayoutCardLocalBookMatchDefaultBinding mBinding;

    /**
     * 按钮配置： 继续阅读
     */
    public static final int TYPE_READING_CONTINUE = 1000;

    /**
     * 按钮配置： 免费读新书
     */
    public static final int TYPE_READING_FOR_FREE = 1001;

    /**
     * 按钮配置： 正版阅读
     */
    public static final int TYPE_READING_AUTHENTIC_BOOK = 1002;

    /**
     * 按钮配置：添加到书架
     */
    public static final int TYPE_ADD_TO_BOOKSHELF = 1003;

    /**
     * 需要导入的书
     */
    public long mBid = -1;
    /**
     * 匹配度
     */
    public int mMatchDegree;
    /**
     * 最新章节
     */
    public int mLatestChapter;
    /**
     * 剩余页数
     */
    public int mRemainChapter;
    /**
     * 当前阅读章节
     */
    public int mCurrentChapter;
    /**
     * 按钮类型
     */
    public int mButtonType = 0;
    /**
     * 是否完结
     */
    public boolean mIsFinish;
    /**
     * 是否显示进度
     */
    public boolean mIsShowChapter = false;

    public LocalBookMatchDefCard(String cardRootId) {
        super(cardRootId);
        // With an empty root id, mType stays null. parseData then takes its last branch, and the
        // equals calls in statExposure and statClick throw; the exception is caught and logged, so
        // no event is sent.
        if (!TextUtils.isEmpty(cardRootId)) {
            mType = cardRootId;
        }
    }

    public static final String KEY_CURRENT_BOOK_BID = "current_bid";

    /**
     * 类型：仅一本书
     */
    public static final String TYPE_ONLY_ONE_AUTHOR_BOOK = "only_one_author_book";

    /**
     * 图标地址
     **/
    public String mCover;
    /**
     * 标题
     **/
    public String mTitle;
    /**
     * 描述
     **/
    public String mIntro;
    /**
     * 作者
     **/
    public String mAuthor;
    /**
     * 按钮提示
     **/
    public String mButtonTips;
    /**
     * 搜索提示
     **/
    public String mSearchTips;
    /**
     * 卡片标题
     **/
    public String mCardTitle;


    /**
     * 卡片类型
     */
    public String mType;

    /**
     * 显示标题
     */
    public boolean mIsShowCardTitle = false;
    /**
     * 显示底部分割线
     */
    public boolean mIsShowCardDivider = false;

    /**
     * style
     */

    public DataBindingBeanFactory.HeaderStyle1 mHeader = new DataBindingBeanFactory.HeaderStyle1();
    public DataBindingBeanFactory.ListStyle2 mList = new DataBindingBeanFactory.ListStyle2();
    public DataBindingBeanFactory.CardMCoverStyle3 mBaseCard = new DataBindingBeanFactory.CardMCoverStyle3();
    /**
     * Created in attachView from mBid, so parseData must already have set the id. Every handler
     * that opens the book or its chapters goes through this presenter.
     */
    public BookDetailPresenter mBookInfoHandler;

    /**
     * Component ids passed to statClick; each one selects the data type of the click event.
     */
    public static final int TYPE_COMPONENT_CARD = 101;
    public static final int TYPE_COMPONENT_BUTTON = 102;
    public static final int TYPE_COMPONENT_SEARCH = 103;
    public static final int TYPE_COMPONENT_DIR = 104;

    // 下阅读页是否显示搜素提示
    public boolean mIsShowSearchTips = false;

    //pv pageName常量
    public static final String TYPE_FORM_JUMP_BOOK_MATCH = "local_book_match";
    public static final String TYPE_FORM_JUMP_READER_END_PAGE = "local_reader_end_page";

    private boolean isCurBookOnBookShelf(long bid) {
        boolean isOnShelf = false;
        // Uses a contains test, so the result depends on how the mark built from the id compares
        // to the stored shelf bookmarks.
        if (BookmarkHandle.getInstance().getBookShelfBookmarks().contains(MarkFactory.fromBookId(bid))) {
            isOnShelf = true;
        }
        return isOnShelf;
    }

    @Override
    public void attachView() {
        // Binding must happen first, because initData and doOnClickButton both use mBinding.
        mBinding = (LayoutCardLocalBookMatchDefaultBinding) DataBindingUtil.bind(getRootView());
        mBookInfoHandler = new BookDetailPresenter(String.valueOf(mBid));
        initData();
        // Exposure is reported only after the beans are bound to the view.
        statExposure();
    }

    /* 实例化数据*/
    public void initData() {
        mBinding.setHeader(mHeader);
        mBinding.setBaseCard(mBaseCard);
        mBinding.setList(mList);
        mBinding.setPresenter(this);
        // Applies the bindings at once instead of waiting for the next frame.
        mBinding.executePendingBindings();
    }

    @Override
    public void setVisible(boolean visible) {
        this.mIsVisible = visible;
    }

    @Override
    public boolean getVisible() {
        return mIsVisible;
    }


    /**
     * 调转到搜素页面
     */
    public void goSearchActivity() {
        JumpHelper.openSearch(getEvnetListener().getFromActivity(), mTitle);
        statClick(TYPE_COMPONENT_SEARCH);
    }

    /**
     * 更新状态栏按钮
     */
    public String getButtonTips(int buttonType) {
        // Side effect: the chosen type is stored, and doOnClickButton reads it. The last call made
        // therefore decides what the button does. An unknown type gives an empty label but is
        // still stored.
        mButtonType = buttonType;
        String buttonTips = "";
        switch (buttonType) {
            case TYPE_ADD_TO_BOOKSHELF:
                buttonTips = getEvnetListener().getFromActivity().getResources().getString(R.string.add_to_bookshelf);
                break;
            case TYPE_READING_AUTHENTIC_BOOK:
                buttonTips = getEvnetListener().getFromActivity().getResources().getString(R.string.reading_auth);
                break;
            case TYPE_READING_FOR_FREE:
                buttonTips = getEvnetListener().getFromActivity().getResources().getString(R.string.reading_free);
                break;
            case TYPE_READING_CONTINUE:
                buttonTips = getEvnetListener().getFromActivity().getResources().getString(R.string.reading_continue);
                break;
            default:
                break;

        }
        return buttonTips;
    }

    /**
     * 按钮点击事件
     */
    public void doOnClickButton() {
        // When offline, the click only shows a toast and records no statistics.
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast_Short(getEvnetListener().getFromActivity(), getEvnetListener().getFromActivity().getResources().getString(com.qq.reader.common.login.R.string.net_error_tip));
            return;
        }
        if (mButtonType == TYPE_ADD_TO_BOOKSHELF) {
            mBookInfoHandler.addToShelf(true);
            // The new label is fetched through getButtonTips, which also sets mButtonType. The
            // next click therefore opens the book instead of adding it again.
            mBinding.bookCard.readButton.setText(getButtonTips(TYPE_READING_AUTHENTIC_BOOK));
        } else {
            // Opens the smaller of the current and latest chapter. For example, current 12 and
            // latest 10 opens chapter 10.
            mBookInfoHandler.openBookAt(getEvnetListener().getFromActivity(), (mCurrentChapter > mLatestChapter) ? mLatestChapter : mCurrentChapter, false, "");
        }
        statClick(TYPE_COMPONENT_BUTTON);
    }

    public void doOnClickBookDir() {
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast_Short(getEvnetListener().getFromActivity(), getEvnetListener().getFromActivity().getResources().getString(com.qq.reader.common.login.R.string.net_error_tip));
            return;
        }
        // Uses the same clamp as doOnClickButton, so the chapter list never opens past the latest
        // chapter.
        mBookInfoHandler.openChapter(getEvnetListener().getFromActivity(), (mCurrentChapter > mLatestChapter) ? mLatestChapter : mCurrentChapter);
        statClick(TYPE_COMPONENT_DIR);
    }

    /**
     * 书籍介绍点击事件
     */
    public void doOnClickCard() {
        // This handler has no network check, unlike the button and catalog handlers.
        JumpHelper.openBookDetail(getEvnetListener().getFromActivity(), String.valueOf(mBid), (String) null, (Bundle) null,
                (JumpActivityParameter) null);
        statClick(TYPE_COMPONENT_CARD);
    }


    @Override
    public int getResLayoutId() {
        return R.layout.layout_card_local_book_match_default;
    }

    @Override
    public int getCardType() {
        return TYPE_CARD_DEFAULT;
    }


    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        mTitle = jsonObject.optString("title");
        String author = jsonObject.optString("author");
        // optLong returns 0 when "id" is absent, so mBid becomes 0 rather than keeping its initial
        // -1.
        mBid = jsonObject.optLong("id");
        String pic = CommonUtility.getMatchIconUrlByBid(mBid);
        String intro = jsonObject.optString("intro");

        int matchDegree = jsonObject.optInt("matchDegree");
        int finished = jsonObject.optInt("finished");
        // Defaults to 1 when the field is absent.
        mLatestChapter = jsonObject.optInt("lastChapter", 1);
        double score = jsonObject.optDouble("score");
        int readingCount = jsonObject.optInt("readingCount");
        // Relies on setCurrentChapter having been called first. For example, latest 50 and current
        // 45 gives 5 remaining. A current position at or past the latest chapter gives zero or
        // less, and the right text stays hidden.
        mRemainChapter = mLatestChapter - mCurrentChapter;


        //头部卡片
        mHeader.setShowHeader(mIsShowCardTitle);

        //介绍卡片信息配置
        mBaseCard.setTitle(mTitle);
        mBaseCard.setAuthor(author);
        mBaseCard.setCover(pic);
        mBaseCard.setContent(intro);
        // Clicks on the card body go to doOnClickCard and button clicks go to doOnClickButton;
        // cover clicks do nothing.
        mBaseCard.setOnCardClickListener(new DataBindingBeanFactory.OnCardClickListener() {
            @Override
            public void onCardClick() {
                doOnClickCard();
            }

            @Override
            public void onCoverClick() {

            }

            @Override
            public void onButtonClick() {
                doOnClickButton();
            }
        });

        //章节卡片信息配置
        mList.setOnListClickListener(this::doOnClickBookDir);
        // The list title shows the latest chapter number. The right text showing the remaining
        // count appears only when chapters remain.
        mList.setTitle(String.format(getEvnetListener().getFromActivity().getResources().getString(R.string.local_article_part_)
                , mLatestChapter));
        if (mRemainChapter > 0) {
            mList.setShowRightText(true);
            mList.setRightText(String.format(getEvnetListener().getFromActivity().getResources().getString(R.string.list_right_text), mRemainChapter));
        }

        // Three layouts are chosen by mType: single author book, book match, and everything else
        // (including a null mType), which is the reader end page.
        if (TYPE_ONLY_ONE_AUTHOR_BOOK.equalsIgnoreCase(mType)) {
            //仅一本卡片
            if (readingCount > 100) {
                // The reading count tag appears only above 100 and is formatted through
                // ConvertUtil.
                mBaseCard.setTag1(String.format(getEvnetListener().getFromActivity().getResources().getString(R.string.read_total_count), ConvertUtil.getTotalCount(readingCount)));
                mBaseCard.setShowTag1(true);
            }
            mBaseCard.setShowTag2(true);
            // Any positive "finished" value counts as complete; 0 or a missing field counts as
            // ongoing.
            if (finished > 0) {
                mBaseCard.setTag2(getEvnetListener().getFromActivity().getResources().getString(R.string.local_article_status_finished));
            } else {
                mBaseCard.setTag2(getEvnetListener().getFromActivity().getResources().getString(R.string.local_article_status_unfinished));
            }
            mBaseCard.setShowScoreTag(true);
            mBaseCard.setScore(mDecimalFormat.format(score));
            mBaseCard.setButtonTips(getButtonTips(TYPE_READING_FOR_FREE));
            mList.setShowList(false);
            mHeader.setTitle(CommonUtility.getStringById(R.string.read_for_single_book));
        } else if (TYPE_FORM_JUMP_BOOK_MATCH.equalsIgnoreCase(mType)) {
            //素材卡片冗余 按钮和标题
            mBaseCard.setButtonTips(getButtonTips(TYPE_READING_CONTINUE));
            // The match degree fills the label, with a percent sign appended after formatting;
            // e.g. 87 becomes "87" followed by "%".
            mBaseCard.setTag1(String.format(getEvnetListener().getFromActivity().getResources().getString(R.string.local_book_match_label_), matchDegree) + "%");
            mBaseCard.setShowTag1(true);
            //松读书没有列表
            mList.setShowList(false);
            mHeader.setTitle(getEvnetListener().getFromActivity().getResources().getString(R.string.reading_import));
        } else {
            //阅读结束页冗余
            mBaseCard.setTag1(String.format(getEvnetListener().getFromActivity().getResources().getString(R.string.local_book_match_label_), matchDegree) + "%");
            mBaseCard.setShowTag1(true);

            mList.setTitle(String.format(getEvnetListener().getFromActivity().getResources().getString(R.string.local_article_part_)
                    , mLatestChapter));
            // Chapters left after the current position bring in the chapter list and a continue
            // button. Otherwise the header marks the latest chapter, and the button depends on
            // shelf membership.
            if (mRemainChapter > 0) {
                //导入的书后续有更新
                // 列表
                mList.setShowList(true);

                //头部：松读书阅读后续章节
                mHeader.setTitle(getEvnetListener().getFromActivity().getResources().getString(R.string.reading_next_chapter));
                //继续阅读后面几章
                mList.setRightText(String.format(getEvnetListener().getFromActivity().getResources().getString(R.string.list_right_text), mRemainChapter));
                mBaseCard.setButtonTips(getButtonTips(TYPE_READING_CONTINUE));
            } else {
                //导入的书后续无更新
                mHeader.setTitle(getEvnetListener().getFromActivity().getResources().getString(R.string.reading_latest_chapter));
                // A book not yet on the shelf gets the add-to-shelf button; doOnClickButton then
                // adds it and switches the label.
                if (!isCurBookOnBookShelf(mBid)) {
                    mBaseCard.setButtonTips(getButtonTips(TYPE_ADD_TO_BOOKSHELF));
                } else {
                    mBaseCard.setButtonTips(getButtonTips(TYPE_READING_AUTHENTIC_BOOK));
                }
            }
        }

        // Always returns true. Absent fields fall back to the org.json defaults, such as empty
        // strings and 0.
        return true;
    }

    @Override


    public void statExposure() {
        try {
            // Book-match cards mark themselves visible here, so they report exposure on every
            // attach. Other types depend on the host calling setVisible(true).
            if (mType.equals(TYPE_FORM_JUMP_BOOK_MATCH)){
           setVisible(true);
            }
            if (getVisible()) {
                if (mType.equalsIgnoreCase(TYPE_FORM_JUMP_BOOK_MATCH)) {
                    new ExposureEvent.Builder("legal_match")
                            .setDataType("bid")
                            .setDataID(String.valueOf(mBid))
                            .build().commit();
                } else if (mType.equalsIgnoreCase(TYPE_FORM_JUMP_READER_END_PAGE) || mType.equalsIgnoreCase(TYPE_ONLY_ONE_AUTHOR_BOOK)) {
                    // When a column id exists, a column-only exposure is committed first, followed
                    // by the book exposure, so two events are sent.
                    if (!TextUtils.isEmpty(columnId)) {
                        new ExposureEvent.Builder("Import_readEnd")
                                .setColId(columnId)
                                .setColDis(System.currentTimeMillis())
                                .build().commit();
                    }
                    ExposureEvent.Builder builder = new ExposureEvent.Builder("Import_readEnd");
                    builder.setDataType("bid");
                    builder.setDataID(String.valueOf(mBid));
                    if (!TextUtils.isEmpty(columnId)) {
                        builder.setColId(columnId);
                    }
                    builder.setColDis(System.currentTimeMillis());
                    builder.build().commit();
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null mType, is logged and swallowed, so a
            // statistics failure never propagates out of attachView.
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * 统计打点
     *
     * @param componentId
     */
    public void statClick(int componentId) {
        try {
            // Book-match clicks go under "legal_match", where TYPE_COMPONENT_DIR sets no data
            // type. Reader-end-page clicks go under "Import_readEnd", with an optional column.
            // Other mType values, including the single author type, commit no click event.
            if (mType.equalsIgnoreCase(TYPE_FORM_JUMP_BOOK_MATCH)) {
                ClickEvent.Builder builder = new ClickEvent.Builder("legal_match");
                if (componentId == TYPE_COMPONENT_CARD) {
                    builder.setDataType("bid");
                    builder.setDataID(String.valueOf(mBid));
                } else if (componentId == TYPE_COMPONENT_BUTTON) {
                    builder.setDataType("read");
                } else if (componentId == TYPE_COMPONENT_SEARCH) {
                    builder.setDataType("search");
                }
                builder.build().commit();
            } else if (mType.equalsIgnoreCase(TYPE_FORM_JUMP_READER_END_PAGE)) {
                ClickEvent.Builder builder = new ClickEvent.Builder("Import_readEnd");
                if (!TextUtils.isEmpty(columnId)) {
                    builder.setColId(columnId);
                    builder.setColDis(System.currentTimeMillis());
                }
                if (componentId == TYPE_COMPONENT_CARD) {
                    builder.setDataType("bid");
                    builder.setDataID(String.valueOf(mBid));
                } else if (componentId == TYPE_COMPONENT_BUTTON) {
                    builder.setDataType("jump");
                } else if (componentId == TYPE_COMPONENT_SEARCH) {
                    builder.setDataType("search");
                } else if (componentId == TYPE_COMPONENT_DIR) {
                    builder.setDataType("catalog");
                }
                builder.build().commit();
            }

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * 设置当前阅读章节
     *
     * @param chapter
     */
    public void setCurrentChapter(int chapter) {
        // Must be set before parseData, which reads it to compute mRemainChapter and pick the
        // button.
        this.mCurrentChapter = chapter;
    }

    /**
     * 是否显示返回进度
     */
    public void setShowChapter(boolean isShowChapter) {
        // This and the setters below only store values; none of them re-runs parseData or rebinds
        // the view.
        this.mIsShowChapter = isShowChapter;
    }

    /**
     * 设置搜素文本提示
     *
     * @param searchTips
     */
    public void setSearchTips(String searchTips) {
        this.mSearchTips = searchTips;
    }

    /**
     * 是否显示搜素提示
     */
    public void setShowSearchTips(boolean isShowSearchTips) {
        this.mIsShowSearchTips = isShowSearchTips;
    }

    /**
     * 设置卡片标题
     */
    public void setCardTitle(String cardTitle) {
        this.mCardTitle = cardTitle;
    }

    /**
     * 是否显示卡片标题
     */
    public void setShowCardTitle(boolean isShowCardTitle) {
        this.mIsShowCardTitle = isShowCardTitle;
    }

    /**
     * 是否显示卡尺划线
     */
    public void setShowCardDivider(boolean mIsShowCardDivider) {
        this.mIsShowCardDivider = mIsShowCardDivider;
    }
}
