/*
 * Builds the related-books card shown under a book detail page, with either one detailed book row
 * or a row of book slots. parseData fills the shared item list from the JSON "bookList" array, and
 * attachView later reads that list to add a single-book view or a multi-book view to
 * recommend_layout, only once. The multi-book view shows the items starting at changeStartPos and
 * wraps around the list. Its show-all button either rebuilds the view at a later offset or starts
 * an author action. The fields tv_cover_tag, topTag, booklistView and changeStartPos are
 * overwritten as views are built and rotated.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.book.list.BaseCard2;
import app.book.list.BookInfo;
import app.book.list.MoreAction;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图书详情页下面阅读致趣或者同作者的书的时候的Card
 *
 * @category 同分类同作者的书
 */
public class DetailListBookCard_3 extends DetailListBookCard_Base {


    public static final String TAG = "ListBookCard_1";
    /**
     * Reassigned each time a book view is built, so it refers to the cover tag of the last view
     * built.
     */
    public TextView tv_cover_tag;
    public TextView topTag;
    /**
     * The multi-book view now inside recommend_layout; the rotate click removes this exact view
     * before adding its replacement.
     */
    public View booklistView = null;
    /**
     * Offset of the item shown in the first slot. It grows by 3 per rotation and is applied modulo
     * the list size, so it is never reset.
     */
    public int changeStartPos = 0;


    public DetailListBookCard_3(String cardId) {
        super(cardId);
    }

    @Override
    public int getResLayoutId() {
        return 2131493620;
    }

    /**
     * Set once a book view has been added, so repeated attachView calls do not stack duplicate
     * rows.
     */
    public boolean multiViewAdd = false;

    @Override
    public void attachView() {

        LinearLayout recommendLayout = (LinearLayout) getRootView().findViewById(R.id.recommend_layout);
        TextView titleTv = (TextView) recommendLayout.findViewById(R.id.tv_subtitle_title);

        getRootView().findViewById(R.id.group_more).setVisibility(View.VISIBLE);

        // The title and more group are updated on every call, even when the guards below return
        // before adding books.
        titleTv.setText(mConfigTitle);


        // A child count above two is taken to mean book views are already present; an empty or
        // null item list adds nothing.
        if (recommendLayout.getChildCount() > 2) {
            return;
        } else
            if ((getItemList() == null) || (getItemList().size() == 0)) {
                return;
            } else
                if (multiViewAdd) {
                    return;
                }
        multiViewAdd = true;
        List<BaseCard2> itemList = getItemList();
        // The list is non-empty here, so a size of at most 1 means exactly one item and get(0) is
        // in range.
        if (itemList.size() <= 1) {
            View singleItemView = getSingleItemView((BookInfo) itemList.get(0));
            recommendLayout.addView(singleItemView);
        } else {
            booklistView = getMultiItemView(itemList);
            recommendLayout.addView(booklistView);
        }
    }

    private View getSingleItemView(final BookInfo info) {

        LayoutInflater inflater =
                (LayoutInflater) getEvnetListener().getFromActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bookView = inflater.inflate(2131493762, null);
        TextView nameTv = (TextView) bookView.findViewById(R.id.tv_book_name);
        ImageView bookIv = (ImageView) bookView.findViewById(R.id.iv_book_cover);
        TextView typeTv = (TextView) bookView.findViewById(R.id.tv_book_type);
        TextView introTv = (TextView) bookView.findViewById(R.id.tv_book_intro);
        TextView authorTv = (TextView) bookView.findViewById(R.id.tv_author);
        TextView readerMount = (TextView) bookView.findViewById(R.id.tv_reader_mount);
        readerMount.setVisibility(View.GONE);
        Log.d("listbook", " getview " + info + "  name " + info.getTitle());
        com.qq.reader.common.utils.ImageUtils.displayImage(getEvnetListener().getFromActivity(), info.getCoverUrl(),
                bookIv, com.qq.reader.common.utils.ImageUtils.getLocalstoreCommonOptions());
        nameTv.setText(info.getTitle());

        // The type line joins category and completion status, and a finished value of -1 is
        // treated as no status. For example, category "X", finished 1 and lastChapter 120 give "X
        // | " plus the id 2131689743 format applied to 120.
        if ((!TextUtils.isEmpty(info.getCategory())) && (!(info.getFinished() == -1))) {

            String finishString;
            if (info.getFinished() == 1) {
                finishString = CommonUtility.formatStringById(2131689743, info.getLastChapter());
            } else {
                finishString = CommonUtility.formatStringById(2131689752, info.getLastChapter());
            }

            // A last chapter of 0 swaps the chapter-count format for a fixed string, chosen by
            // whether the book is finished.
            if ((info != null) && (info.getLastChapter() == 0)) {
                if (info.getFinished() == 1) {
                    finishString = bookView.getResources().getString(2131692131);
                } else {
                    finishString = bookView.getResources().getString(2131692132);
                }
            }

            typeTv.setText(info.getCategory() + " | " + finishString);
        } else if (!TextUtils.isEmpty(info.getCategory())) {
            typeTv.setText(info.getCategory());
        } else if (!(info.getFinished() == -1)) {
            String finishString;
            if (info.getFinished() == 1) {
                finishString = CommonUtility.formatStringById(2131689743, info.getLastChapter());
            } else {
                finishString = CommonUtility.formatStringById(2131689752, info.getLastChapter());
            }

            if ((info != null) && (info.getLastChapter() == 0)) {
                if (info.getFinished() == 1) {
                    finishString = bookView.getResources().getString(2131692131);
                } else {
                    finishString = bookView.getResources().getString(2131692132);
                }
            }

            typeTv.setText(finishString);
        } else {
            typeTv.setText("");
        }
        introTv.setText(info.getIntro());
        tv_cover_tag = (TextView) bookView.findViewById(R.id.tv_book_cover_tag);
        info.showTagView(bookView.findViewById(R.id.book_cover_tag));
        info.applyTagStyle(tv_cover_tag);
        bookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info.onAction(getEvnetListener());
            }
        });

        return bookView;
    }

    /**
     * Inflates a fresh view on every call; the rotate click calls it again to replace the current
     * one.
     */
    private View getMultiItemView(List<BaseCard2> itemList) {

        LayoutInflater inflater =
                (LayoutInflater) ReaderApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bookListView = inflater.inflate(2131493740, null);

        hideAllBookLayout(bookListView);
        TextView showAll = (TextView) bookListView.findViewById(R.id.tv_show_all);
        String actionTag = null;
        if (mMoreAction != null) {
            actionTag = mMoreAction.actionText;
        }
        showAll.setText(actionTag);
        // This visibility is provisional; the item-count check after the loop sets it again.
        if (actionTag == null) {
            showAll.setVisibility(View.GONE);
        } else {
            showAll.setVisibility(View.VISIBLE);
            showAll.setText(actionTag);
            showAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMoreAction != null) {
                        Bundle data = mMoreAction.getAction().getParams();
                        String key = data.getString("KEY_ACTION");
                        // Rotation rebuilds from getItemList() rather than the captured parameter,
                        // so it always uses the current list.
                        if ("columbooks".equals(key)) {
                            // Rotate to the next three books of the column
                            LinearLayout parentLayout = (LinearLayout) getRootView().findViewById(R.id.recommend_layout);
                            parentLayout.removeView(booklistView);
                            changeStartPos += 3;
                            booklistView = getMultiItemView(getItemList());
                            parentLayout.addView(booklistView);
                        } else if ("sameauthorbooks".equals(key)) {
                            // The author comes from item 0 of the list, not from the first slot
                            // shown after rotation.
                            mMoreAction.getAction().getParams()
                                    .putString("KEY_ACTIONID", ((BookInfo) getItemList().get(0)).getAuthor());
                            mMoreAction.doAction(getEvnetListener());
                        }
                    }
                }

            });
        }
        // Fills at most as many slots as there are ids. With 5 items and changeStartPos 3, slots
        // 0, 1 and 2 get items 3, 4 and (5 % 5) = 0.
        for (int i = 0; (i < itemList.size()) && (i < coverResIds.length); i++) {
            final BookInfo info = (BookInfo) itemList.get((i + changeStartPos) % itemList.size());
            ImageView coverIv = (ImageView) bookListView.findViewById(coverResIds[i]);
            TextView bookNameTv = (TextView) bookListView.findViewById(bookNameResIds[i]);
            TextView authorTv = (TextView) bookListView.findViewById(authorResIds[i]);
            RelativeLayout bookLayout = (RelativeLayout) bookListView.findViewById(bookLayoutResIds[i]);
            View bookIncludeView = bookListView.findViewById(bookLayoutResIds[i]);
            // The tag and title views are looked up inside this slot's layout, and the fields keep
            // the last slot's views.
            tv_cover_tag = (TextView) bookIncludeView.findViewById(R.id.tv_book_cover_tag);
            topTag = (TextView) bookIncludeView.findViewById(R.id.tv_title);

            info.showTagView(bookListView.findViewById(R.id.book_cover_tag));
            info.applyTagStyle(tv_cover_tag);
            com.qq.reader.common.utils.ImageUtils.displayImage(
                    ReaderApplication.getInstance().getApplicationContext(), info.getCoverUrl(), coverIv,
                    ImageUtils.getLocalstoreCommonOptions());

            bookNameTv.setText(info.getTitle());
            bookNameTv.setTextColor(getEvnetListener().getFromActivity().getResources().getColor(R.color.new_oppo_color_c107));
            authorTv.setText(info.getAuthor());
            // Only slots that receive a book are set visible here.
            bookLayout.setVisibility(View.VISIBLE);



            // Each listener captures its own slot's book, so a click opens that book even after
            // other slots are filled.
            bookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    info.onAction(getEvnetListener());

                }
            });
        }
        // The final rule is that show-all appears only when there are more items than slots,
        // regardless of the action text set above.
        if(itemList.size()> coverResIds.length){
            showAll.setVisibility(View.VISIBLE);
        }else{
            showAll.setVisibility(View.GONE);
        }
        return bookListView;
    }

    @Override
    public boolean parseData(JSONObject rootObject) throws Exception {
        // Without a "bookList" array the current items are kept and false is returned.
        JSONArray array = rootObject.optJSONArray("bookList");
        if (array != null) {
            // A present array always clears the list first, so an empty array leaves it empty and
            // returns false.
            getItemList().clear();
            int len = array.length();
            if (len > 0) {
                if ((getItemList() != null) && (getItemList().size() <= 0)) {
                    for (int i = 0; i < len; ++i) {
                        JSONObject book = (JSONObject) array.getJSONObject(i);
                        // Copies "id" into "bid" before BookInfo parses it; a missing id yields 0
                        // through optLong.
                        book.put("bid", book.optLong("id"));
                        BookInfo info = new BookInfo();
                        // Each book carries the card's source bid for its later actions.
                        info.setFromBid(mFromBid);
                        info.parseData(book);
                        addItem(info);
                    }

                    // True only when at least one book was added.
                    return true;
                }
            }
        }
        return false;
    }

}
