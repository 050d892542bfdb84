/*
 * Draws one of two roles chosen by categoryCardType: a heading row with a category name and its
 * book count, or a book row built from a BaseBookItem. setCategoryCardType must come before
 * parseData, which parses JSON only for the book role and keeps exactly one item, while a heading
 * card reports data ready without parsing. attachView shows the heading text and adjusts
 * visibility by flavor and position, or adds a BookSingleView per item. Each book view opens the
 * detail page through ARouter on click and sends click and exposure events with the same data
 * info.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.list.BaseBookItem;
import app.book.list.BaseCard2;
import com.alibaba.android.arouter.launcher.ARouter;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.view.BookSingleView;

import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 书城 同作者作品
 * </pre>
 */
public class SameAuthorBooksByCategoryCard extends BaseCard {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_BOOK = 1;

    /**
     * Defaults to the heading role; parseData and isDataReady both branch on it.
     */
    public int categoryCardType = TYPE_TITLE;

    public String categoryName = "";
    public int bookCount = 0;

    public SameAuthorBooksByCategoryCard(String id) {
        super(id);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_accordion_bookstore;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        // A heading card ignores the JSON and still reports a successful parse.
        if (categoryCardType != TYPE_TITLE) {
            List<BaseCard2> itemList = getItemList();
            if (itemList != null) {
                // Clearing first keeps exactly one book in the list after each parse.
                itemList.clear();
            }
            BaseBookItem bookItem = new BaseBookItem();
            bookItem.parseData(jsonObject);
            getItemList().add(bookItem);
        }
        return true;
    }

    @Override
    public void attachView() {
        List<BaseCard2> list = getItemList();
        View rootView = getRootView();
        final View mainLayout = rootView.findViewById(R.id.card_container);
        final View titleContainer = rootView.findViewById(R.id.title_container);
        final TextView tv_subtitle_desc = (TextView) rootView.findViewById(R.id.tv_subtitle_desc);
        final View titleDescLayout = rootView.findViewById(R.id.title);
        LinearLayout container = rootView.findViewById(R.id.list_container);
        // Old child views are removed so that binding again does not stack duplicate rows.
        container.removeAllViews();
        View divider_space = rootView.findViewById(R.id.divider_space);
        if (categoryCardType == TYPE_TITLE) {

            TextView tv_free = rootView.findViewById(R.id.tv_subtitle_title);
            tv_free.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c106));
            TextView tv_more = rootView.findViewById(R.id.tv_subtitle_more);
            // The arrow is looked up by a numeric resource id.
            ImageView iv_arrow = rootView.findViewById(2131300367);

            // The heading joins the category name with a formatted count, for example name
            // "Fantasy" and 12 books fill the resource's placeholder with 12.
            tv_free.setText(categoryName + tv_free.getResources().getString(R.string.free_new_ebook_count, bookCount));

            if (FlavorUtils.isOPPO()) {
                tv_subtitle_desc.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.GONE);
                tv_more.setVisibility(View.GONE);
                // On one flavor the description, arrow and "more" label are hidden, and the top
                // divider shows only for cards after position 0.
                if (getPosition() == 0) {
                    divider_space.setVisibility(View.GONE);
                } else {
                    divider_space.setVisibility(View.VISIBLE);
                }
            }

            // One flavor shows a formatted description line with name and count; every other
            // flavor shows the title container.
            if (FlavorUtils.isHuaWei()) {
                tv_subtitle_desc.setText(String.format(ReaderApplication.getInstance().getResources().getString(R.string.category_desc_format),
                        categoryName, bookCount));
                titleDescLayout.setVisibility(View.VISIBLE);
                tv_subtitle_desc.setVisibility(View.VISIBLE);
            } else {
                titleContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // The book role hides every heading view; divider_space is null-checked because it may
            // be missing from the layout.
            titleContainer.setVisibility(View.GONE);
            titleDescLayout.setVisibility(View.GONE);
            tv_subtitle_desc.setVisibility(View.GONE);
            if (divider_space != null)
                divider_space.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                BookSingleView rankView = new BookSingleView(getEvnetListener().getFromActivity());
                container.addView(rankView);
                final long bookId = ((BaseBookItem) list.get(i)).getBookId();
                final String statParams = ((BaseBookItem) list.get(i)).getStatParams();

                final BaseBookItem bookItem = ((BaseBookItem) list.get(i));

                // One data info per item, holding the id, type and index i, is shared by the click
                // and exposure events below.
                final StatEvent.DataInfo info = new StatEvent.DataInfo();
                info.setId(String.valueOf(bookItem.getBookId()));
                info.setType(bookItem.getDataType());
                info.setPosition(i);

                // Opens the detail page with the book id, its stat params and a slide transition,
                // then commits a click event for column "authorCatBooks".
                rankView.setOnClickListener(view -> {
                    ARouter.getInstance().build("/bookStore/bookDetail").withLong("URL_BUILD_PERE_BOOK_ID", bookId)
                            .withString("stat_params", statParams).withString("KEY_JUMP_PAGENAME", "DetailPage")
                            .withTransition(R.anim.slide_in_right, R.anim.slide_out_left).navigation(getEvnetListener().getFromActivity());
                    new ClickEvent.Builder("authorCatBooks").setColId(getColumnId())
                            .setColDis(getColumnDis()).setDataInfo(info).build().commit();
                });

                rankView.bindBook(((BaseBookItem) list.get(i)));
                // The exposure is committed during binding, so each attachView call sends it again
                // for every item.
                new ExposureEvent.Builder("authorCatBooks").setColId(getColumnId()).setColDis(getColumnDis())
                        .setDataInfo(info).build().commit();
            }
        }

    }

    @Override
    public boolean isDataReady() {
        // Heading cards need no parsed data; book cards rely on the base readiness check.
        if (categoryCardType == TYPE_TITLE) {
            return true;
        } else {
            return super.isDataReady();
        }
    }

    public void setCategoryCardType(int categoryCardType) {
        this.categoryCardType = categoryCardType;
    }

    public int getCategoryCardType() {
        return categoryCardType;
    }

    /**
     * These values are read only by the heading role in attachView.
     */
    public void setCategoryInfo(String categoryName, int bookCount) {
        this.categoryName = categoryName;
        this.bookCount = bookCount;
    }
}
