/*
 * Shows a bookstore card of three books picked from a server list, each with a cover, title,
 * subtitle and a corner tag. parseData fills the item list with FreeBookItem objects from the
 * "bookList" array and sets mDispaly to three. attachView hides the card when there are too few
 * items. On the first attach it picks which indices to show through initRandomItem, then draws the
 * header and the books. refresh picks again from the items not currently shown. setPageSelect
 * replays exposure statistics and clears mAttached when the page is left, so the next attach picks
 * again.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.book.list.BaseBookItem;
import app.book.list.FreeBookItem;
import app.url.UrlBuilder;
import app.jump.JumpHelper;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecCard_3NBooks_Corner extends BaseCard {
    public static final String JSON_KEY_TITLE = "title";

    /**
     * The minimum and maximum are both three. parseData rejects shorter lists and sets mDispaly to
     * the maximum, so the card always tries to fill exactly three slots.
     */
    public static final int COL_MIN_DISPLAYCOUNT = 3;

    public static final int COL_MAX_DISPLAYCOUNT = 3;
    /**
     * Slot views indexed by display position. displayBookUI indexes this array with i < mDispaly,
     * so mDispaly must not exceed its three entries.
     */
    public int[] bookContainerIds = { R.id.cl_book1, R.id.cl_book2, R.id.cl_book3 };
    public List<BookItem> mBookItemList;
    public boolean isPayMonthCard;
    public boolean isEndBookCard = false;
    /**
     * Positions in getItemList() that are currently shown. It is null until the first
     * initRandomItem, which creates it; later calls overwrite its entries in place.
     */
    public int[] mRefreshIndex;


    public RecCard_3NBooks_Corner(String cardRootId) {
        super(cardRootId);
    }

    /**
     * A linear scan, which is enough for the three entries it is used with.
     */
    private boolean contains(int[] indexArray, int index) {
        for (int i : indexArray) {
            if (index == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showDivider(View dividerView) {
        // 这个卡片不要横线分割
    }

    /**
     * Copies the fields the card draws from the list item into a card-local BookItem. score is
     * kept as its String.valueOf text. tagType is not set here and keeps its default of -1.
     */
    private BookItem convertBook(BaseBookItem item) {
        BookItem bookItem = new BookItem();
        bookItem.title = item.getTitle();
        bookItem.bid = item.getBid();
        bookItem.category = item.getCategory();
        bookItem.subtitle = item.getSubtitle();
        item.getMarkText();
        bookItem.score = String.valueOf(item.getScore());
        bookItem.discount = item.getDiscount();
        bookItem.state = item.getState();
        bookItem.markType = item.getMarkType();
        bookItem.isFree = item.isFree();

        return bookItem;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_card_3corner_books;
    }

    /**
     * With no previous pick, it chooses mDispaly indices out of all items. Otherwise it collects
     * the indices not currently shown and picks random positions inside that list, then maps them
     * back. Example: with 5 items and {0,2,4} shown, otherLeft is [1,3], and picks [1,0] write
     * items 3 and 1 into slots 0 and 1. Only the first otherRefresh.length slots are overwritten.
     * The expiry flag is passed only when isFirst is true.
     */
    private void initRandomItem(boolean isFirst) {
        int num = getItemList().size();
        // On an empty list any earlier pick in mRefreshIndex is left unchanged.
        if (num == 0) {
            return;
        }
        if (mRefreshIndex != null) {
            // 从当前未显示的条目中重新随机
            List<Integer> otherLeft = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                if (contains(mRefreshIndex, i)) {
                    continue;
                }
                otherLeft.add(i);
            }
            int[] otherRefresh = getRandomListIndex(mDispaly, otherLeft.size(), isFirst && isExpired());
            for (int i = 0; i < otherRefresh.length; i++) {
                mRefreshIndex[i] = otherLeft.get(otherRefresh[i]);
            }
        } else {
            // 首次随机选出要显示的条目
            mRefreshIndex = getRandomListIndex(mDispaly, num, isFirst && isExpired());
        }

    }

    @Override
    public void attachView() {
        // The flags below are only ever set to true in this method. A card once matched by a
        // page-name prefix keeps the flag.
        setColumnDis(System.currentTimeMillis());
        if (getPageInfo() != null && getPageInfo().getName() != null && getPageInfo().getName().startsWith("PayMonth_")) {
            isPayMonthCard = true;
        }
        if (getPageInfo() != null && getPageInfo().getName() != null && getPageInfo().getName().startsWith("End_Book_")) {
            isEndBookCard = true;
        }
        // This must come before drawing: displayBookUI reads mDispaly items by index and needs at
        // least that many in the list.
        if (getItemList().size() < mDispaly) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        // Picks only on the first attach after a deselect, so re-attaching while the page stays
        // selected keeps the same three books.
        if (!mAttached) {
            // 初始化随机的位置
            initRandomItem(true);
        }
        mAttached = true;
        getRootView().setVisibility(View.VISIBLE);
        displayTitleAndMoreViewUI();
        displayBookUI();
        // The pay-month card reports its own exposure code; every other card passes an empty code.
        statColoumExposure(isPayMonthCard ? "J_084" : "");
    }

    /**
     * Set after a successful attachView and cleared by setPageSelect whenever the page is not
     * selected inside its category.
     */
    public boolean mAttached = false;
    /**
     * Mirrors the last select value from setPageSelect. It gates the exposure reports made while
     * drawing.
     */
    public boolean mCurDisplay = false;
    /**
     * The header depends on the build flavor. One flavor gets a visible text "more" link. The
     * others hide the more view and make the overlay clickable when mMoreAction exists; when it
     * does not, they round the bottom corners of the book container instead.
     */
    private void displayTitleAndMoreViewUI() {
        if (FlavorUtils.isOPPO()) {
            ViewHolder.get(getRootView(), R.id.group_more).setVisibility(View.VISIBLE);
            ViewHolder.get(getRootView(), R.id.iv_more_arrow).setVisibility(View.VISIBLE);
        }
        TextView titleTextView = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        titleTextView.setText(mShowTitle);
        if (FlavorUtils.isHuaWei()) {
            ViewHolder.get(getRootView(), R.id.tv_subtitle_arrow).setVisibility(View.VISIBLE);
            TextView moreTv = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
            moreTv.setText(R.string.more);
            moreTv.setVisibility(View.VISIBLE);
            moreTv.setOnClickListener(viewMoreClickListener);
            if (mCurDisplay) {
                statExposure("more", null);
            }
        } else {
            ViewHolder.get(getRootView(), R.id.more).setVisibility(View.GONE);
            ViewGroup bookContainer = (ViewGroup) ViewHolder.get(getRootView(), R.id.container_books);
            if (mMoreAction != null) {
                View view = ViewHolder.get(getRootView(), R.id.view_overlay);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(viewMoreClickListener);
                if (mCurDisplay) {
                    statExposure("more", null);
                }
            } else {
                // 既没有显示更多，也没有显示查看其他
                bookContainer.setBackgroundResource(R.drawable.list_item_corners_bottom);
            }
        }
    }

    /**
     * Uses mRefreshIndex only when it holds exactly mDispaly entries. Otherwise it falls back to
     * the first mDispaly items, which attachView has already ensured exist. Each item is cast to
     * BaseBookItem, and parseData stores FreeBookItem objects.
     */
    private void displayBookUI() {
        mBookItemList = new ArrayList<>();
        if (mRefreshIndex != null && mDispaly == mRefreshIndex.length) {
            for (int i = 0; i < mDispaly; i++) {
                BookItem bookItem = convertBook((BaseBookItem) getItemList().get(mRefreshIndex[i]));
                mBookItemList.add(bookItem);
            }
        } else {
            for (int i = 0; i < mDispaly; i++) {
                BookItem bookItem = convertBook((BaseBookItem) getItemList().get(i));
                mBookItemList.add(bookItem);
            }
        }

        ViewGroup container = (ViewGroup) ViewHolder.get(getRootView(), R.id.container_books);
        // A slot with no book is hidden rather than left showing old content. This matters because
        // slot views are reused across redraws.
        TextView scoreTextView = null;
        for (int i = 0; i < mDispaly; i++) {
            BookItem book = null;
            if (mBookItemList.size() > 0 && mBookItemList.size() > i) {
                book = mBookItemList.get(i);
            }
            ViewGroup container_book;
            container_book = (ViewGroup) ViewHolder.get(container, bookContainerIds[i]);
            // A listener is attached even when book is null. Its onClick does nothing in that
            // case.
            container_book.setOnClickListener(new BookClickListener(book, i));
            ImageView bookCoverView = (ImageView) ViewHolder.get(container_book, R.id.iv_cover);
            TextView titleView = (TextView) ViewHolder.get(container_book, R.id.tv_title);
            TextView text1View = (TextView) ViewHolder.get(container_book, R.id.tv_text1);
            scoreTextView = (TextView) ViewHolder.get(container_book, R.id.tv_score);
            View coverTagView = ViewHolder.get(container_book, R.id.book_cover_tag);
            TextView coverTagViewNew = null;
            // The second tag view is looked up only for one flavor. Otherwise it stays null, and
            // applyCoverTag treats that as meaning there is no second tag view.
            if (FlavorUtils.isHuaWei()) {
                coverTagViewNew = (TextView) ViewHolder.get(container_book, R.id.tv_tag_top);
            }
            if (book == null) {
                container_book.setVisibility(View.GONE);
            } else {
                container_book.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), CommonUtility.getMatchIconUrlByBid(book.bid),
                        bookCoverView, ImageUtils.getLocalstoreCommonOptions());
                titleView.setText(book.title);
                text1View.setVisibility(View.VISIBLE);
                text1View.setText(book.subtitle);
                // Keeps the BookItem on its slot view under a fixed resource key, so other code
                // can read it back from the view.
                container_book.setTag(2131691447, book);

                scoreTextView.setText(book.score);
                // The score text is filled in but the view is hidden, so the value is only held on
                // the view.
                scoreTextView.setVisibility(View.GONE);
                book.applyCoverTag(coverTagView, coverTagViewNew);

                // Each book's exposure is reported with its slot position, and only while the page
                // is selected.
                if (mCurDisplay) {
                    String invigorateCode = isPayMonthCard ? "J_085" : "";
                    statExposure(invigorateCode, "bid", book.bid, i);
                }
            }
        }
    }

    /**
     * This only changes mRefreshIndex. The books on screen change when displayBookUI runs next,
     * through attachView. Passing false means the expiry flag is never sent from here.
     */
    @Override
    public void refresh() {
        initRandomItem(false);
    }

    /**
     * When the page is selected within its category and the card is already attached, exposures
     * for "more" and for each drawn book are reported again. In every other case mAttached is
     * cleared, so the next attachView picks new books.
     */
    @Override
    public void setPageSelect(boolean select, boolean inCategory) {
        mCurDisplay = select;
        super.setPageSelect(select);
        if (select && mAttached && inCategory) {
            if (mMoreAction != null) {
                statExposure("more", null);
            }
            if (mBookItemList != null) {
                String invigorateCode = isPayMonthCard ? "J_085" : "";
                for (int i = 0; i < mBookItemList.size(); i++) {
                    BookItem item = mBookItemList.get(i);
                    statExposure(invigorateCode, "bid", item.bid, i);
                }
            }
        } else {
            mAttached = false;
        }
    }

    /**
     * Returns false with the old item list left intact when "bookList" is missing or has fewer
     * than three entries, though mServerTitle is already updated by then. On success the list is
     * cleared before adding, so parsing again does not duplicate items. An entry that is not an
     * object throws from getJSONObject, and the exception propagates.
     */
    @Override
    public boolean parseData(JSONObject object) throws Exception {
        boolean result = false;
        mDispaly = COL_MAX_DISPLAYCOUNT;
        mServerTitle = object.optString(JSON_KEY_TITLE);
        JSONArray bookInfos = object.optJSONArray("bookList");
        if (bookInfos == null) {
            return result;
        }
        int bookNum = bookInfos.length();
        if (bookNum < COL_MIN_DISPLAYCOUNT) {
            return result;
        }
        int itemCount = bookNum;
        if (getItemList() != null) {
            getItemList().clear();
        }
        for (int i = 0; i < itemCount; i++) {
            JSONObject freebook = bookInfos.getJSONObject(i);
            FreeBookItem bookItem = new FreeBookItem();
            bookItem.parseData(freebook);
            addItem(bookItem);
        }
        result = true;
        return result;
    }

    /**
     * Adds a FROM_TITLE string to the more action's bundle when mValue is "finish" or
     * "editorChoice"; any other value adds nothing. It then runs the action and reports the click,
     * using a separate code for the pay-month card.
     */
    public View.OnClickListener viewMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UrlBuilder moreAction = mMoreAction.getUrlBuilder();
            if ("finish".equals(mValue)) {
                moreAction.getBundle().putString("FROM_TITLE", CommonUtility.getStringById(R.string.finish));
            } else if ("editorChoice".equals(mValue)) {
                // 设置精选
                moreAction.getBundle().putString("FROM_TITLE", CommonUtility.getStringById(R.string.editor_choice));
            }
            mMoreAction.execute(getEvnetListener());
            String invigorateCode = isPayMonthCard ? "J_087" : "";
            statClick(invigorateCode, "more", null);
        }
    };

    /**
     * Always reports true. refresh supplies the new pick of books.
     */
    @Override
    public boolean supportExchange() {
        return true;
    }

    /**
     * Holds the display fields for one slot. state and tagType default to -1, which matches none
     * of the tag checks in applyCoverTag.
     */
    public class BookItem {
        public String title;
        public long bid;
        public int category;
        public String subtitle;
        public String score;
        public int discount;
        public int state = -1;
        public int markType;
        public boolean isFree = false;
        public int tagType = -1;

        /**
         * Checks the tag cases in a fixed order and uses the first that matches: markType 1, then
         * tagType 0, then a discount of 1 to 99, then free, then state 1 outside category 5;
         * otherwise the tag is hidden. Discount 80 gives "8" plus the discount string; 85 gives
         * "8.5". If neither flavor branch applies, the views are left unchanged.
         */
        public void applyCoverTag(View coverTagView, TextView coverTagViewNew) {
            if (coverTagView != null && (FlavorUtils.isOPPO() || FlavorUtils.isVivo())) {
                ImageView topbookCoverTagView = (ImageView) coverTagView.findViewById(R.id.tv_tag_top);
                TextView book_cover_tag = (TextView) coverTagView.findViewById(R.id.tv_book_cover_tag);
                // Both views are reset before a case is chosen, because the slot views are reused
                // for different books.
                topbookCoverTagView.setVisibility(View.GONE);
                book_cover_tag.setText("");
                if (markType == 1) {
                    coverTagView.setVisibility(View.VISIBLE);
                    book_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                    book_cover_tag.setText(CommonUtility.getStringById(R.string.tag_cover_official));
                } else if (tagType == 0) {// 预约
                    coverTagView.setVisibility(View.VISIBLE);
                    book_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                    book_cover_tag.setText(CommonUtility.getStringById(R.string.tag_cover_appointment));
                } else if (discount > 0 && discount < 100) {
                    coverTagView.setVisibility(View.VISIBLE);
                    book_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                    if (discount % 10 == 0) {
                        book_cover_tag.setText(discount / 10 + CommonUtility.getStringById(R.string.discount));
                    } else {
                        book_cover_tag.setText((((double) discount) / 10) + CommonUtility.getStringById(R.string.discount));
                    }
                } else if (isFree) {
                    coverTagView.setVisibility(View.VISIBLE);
                    book_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_red);
                    book_cover_tag.setText(R.string.freebook);
                } else if (category != 5 && state == 1) {
                    coverTagView.setVisibility(View.VISIBLE);
                    book_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_green);
                    book_cover_tag.setText(R.string.book_stop_update);
                } else {
                    coverTagView.setVisibility(View.GONE);
                }
            } else if (coverTagViewNew != null && FlavorUtils.isHuaWei()) {
                // Resets this view the same way the first branch resets its views. This branch
                // uses different background colors for the same cases.
                coverTagViewNew.setBackgroundResource(R.drawable.translucent);
                coverTagViewNew.setText("");
                if (markType == 1) {
                    coverTagViewNew.setVisibility(View.VISIBLE);
                    coverTagViewNew.setBackgroundResource(R.drawable.book_cover_tag_red);
                    coverTagViewNew.setText(CommonUtility.getStringById(R.string.tag_cover_official));
                } else if (tagType == 0) {// 预约
                    coverTagViewNew.setVisibility(View.VISIBLE);
                    coverTagViewNew.setBackgroundResource(R.drawable.book_cover_tag_red);
                    coverTagViewNew.setText(CommonUtility.getStringById(R.string.tag_cover_appointment));
                } else if (discount > 0 && discount < 100) {
                    coverTagViewNew.setVisibility(View.VISIBLE);
                    coverTagViewNew.setBackgroundResource(R.drawable.book_cover_tag_red);
                    if (discount % 10 == 0) {
                        coverTagViewNew.setText(discount / 10 + CommonUtility.getStringById(R.string.discount));
                    } else {
                        coverTagViewNew.setText((((double) discount) / 10) + CommonUtility.getStringById(R.string.discount));
                    }
                } else if (isFree) {
                    coverTagViewNew.setVisibility(View.VISIBLE);
                    coverTagViewNew.setBackgroundResource(R.drawable.book_cover_tag_green);
                    coverTagViewNew.setText(CommonUtility.getStringById(R.string.freebook));
                } else if (category != 5 && state == 1) {
                    coverTagViewNew.setVisibility(View.VISIBLE);
                    coverTagViewNew.setBackgroundResource(R.drawable.book_cover_tag_green);
                    coverTagViewNew.setText(CommonUtility.getStringById(R.string.book_stop_update));
                } else {
                    coverTagViewNew.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * position is the slot index and is used only for click statistics.
     */
    public class BookClickListener implements View.OnClickListener {
        public int position;

        public BookItem book;

        public BookClickListener(BookItem book, int position) {
            this.position = position;
            this.book = book;
        }

        @Override
        public void onClick(View v) {
            // A null book or a bid of 0 makes the click a no-op, so empty slots neither open a
            // detail page nor report a click.
            if (book != null && book.bid != 0) {
                JumpHelper.toBookDetail(getEvnetListener().getFromActivity(), String.valueOf(book.bid), null, null, null);

                String invigorateCode = isPayMonthCard ? "J_086" : "";
                statClick(invigorateCode, "bid", book.bid, position);
            }
        }

    }
}
