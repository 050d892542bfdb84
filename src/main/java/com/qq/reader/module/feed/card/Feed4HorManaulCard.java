/*
 * Shows the same four-slot horizontal book row as the JSON-parsed group card, but builds its books
 * from a Gson-parsed FeedManualHorBean. parseData takes the column name as the title and the push
 * name as the description, then copies book fields and stops at a book count that depends on the
 * app flavor. attachView binds title, cover, name and author without score or badges and then
 * reports column exposure. doClick opens the tagged book's link with statistics appended and
 * reports a click event.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpUtils;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.feed.bean.FeedManualHorBean;
import com.qq.reader.module.feed.card.view.FeedTitleView;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Feed4HorManaulCard extends FeedMultiClickBaseCard {

    /**
     * itemId, algInfo and infoId are never set by parseData, so click statistics carry their empty
     * defaults.
     */
    public class BookItem {
        public long bookId;
        public String bookTitle;
        public String author;
        public String qurl;
        public String itemId = "";
        public String algInfo = "";
        public String infoId = "";
    }

    public int mBookType = BOOK_TYPE_NORMAL;
    public static final int BOOK_TYPE_NORMAL = 0;
    public static final int BOOK_TYPE_AUDIO = 1;
    public static final int BOOK_TYPE_COMIC = 2;
    public int[] bookContainerIds = new int[]{
            R.id.cl_book1, R.id.cl_book2, R.id.cl_book3, R.id.cl_book4
    };
    public ArrayList<View> views = new ArrayList();
    public List<BookItem> mBooks = new ArrayList<>();

    public FeedManualHorBean mBean;
    public List<FeedManualHorBean.BookListBean> mList;
    public String mDesc;

    public String getDesc() {
        return this.mDesc;
    }

    public Feed4HorManaulCard(String evnetCode) {
        super(evnetCode);
        //不允许卡片点击跳转
        isClickEnable = false;
    }

    @Override
    public boolean parseData(JSONObject jsonData) {
        // jsonData must be non-null, since toString is called on it before any check.
        mBean = GsonUtil.parseJsonWithGson(jsonData.toString(), FeedManualHorBean.class);
        if (mBean == null) return false;
        // Column info is read without a null check, so a bean lacking it throws out of parseData.
        this.mDesc = mBean.getColumnInfo().getPushName();
        mList = mBean.getBookList();
        this.mTitle = mBean.getColumnInfo().getColumnName();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                BookItem book = new BookItem();
                // 图书ID
                book.bookId = Long.parseLong(mList.get(i).getExt_info().getBid());
                // 图书名
                book.bookTitle = mList.get(i).getExt_info().getBookTitle();
                // 图书作者
                book.author = mList.get(i).getExt_info().getAuthor();
                // 图书Qurl
                book.qurl = mList.get(i).getExt_info().getQurl();
                mBooks.add(book);
                // Returns true as soon as enough books are collected: four on OPPO or Vivo, three
                // on Huawei; a Huawei list of five stops after the third.
                if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    if (mBooks.size() >= 4) return true;
                } else if (FlavorUtils.isHuaWei()) {
                    if (mBooks.size() >= 3) return true;
                }
            }
        }
        // Reached when the list is null, has too few books for the flavor, or the flavor is none
        // of the three, so the card is rejected even though books were added.
        return false;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.feed_hor_booaks_groupview_layout;
    }

    @Override
    public void attachView() {
        FeedTitleView titleView = ViewHolder.get(getRootView(), R.id.feed_title);
        titleView.setTitle(mTitle, mDesc);

        final ViewGroup container = ViewHolder.get(getRootView(), R.id.books_group);
        if (views.size() > 0) {
            views.clear();
        }
        for (int i = 0; i < 4; i++) {
            BookItem book = null;
            if (mBooks.size() > 0 && mBooks.size() > i) book = mBooks.get(i);
            ViewGroup bookGroup = ViewHolder.get(container, bookContainerIds[i]);
            views.add(bookGroup);
            ImageView img = ViewHolder.get(bookGroup, R.id.iv_cover);
            TextView txt1 = ViewHolder.get(bookGroup, R.id.tv_title);
            TextView txt2 = ViewHolder.get(bookGroup, R.id.tv_text1);
            TextView mTvScore = ViewHolder.get(bookGroup, R.id.tv_score);
            //评分
            mTvScore.setVisibility(View.GONE);
            if (book != null) {

                BookItem tempBook = (BookItem) bookGroup.getTag(2131691447);
                // Same-object check against the slot's tag skips rebinding a book already shown
                // there.
                if (tempBook == null || !tempBook.equals(book)) {
                    bookGroup.setVisibility(View.VISIBLE);

                    //根据传过来的id判断是否为audio
                    String url = mBookType == BOOK_TYPE_NORMAL ? CommonUtility.getMatchIconUrlByBid(book.bookId) : "";
                    // 图片加载
                    ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), url,
                            img, ImageUtils.getOPPOCommonOptions());
                    //分别赋值
                    txt1.setText(book.bookTitle);
                    txt2.setText(book.author);

                    //为每本书的视图设置tag
                    bookGroup.setTag(2131691447, book);
                }
            } else {
                bookGroup.setVisibility(View.GONE);
            }
        }
        // Exposure is reported on every attachView call, rebinds included.
        statColoumExposure();
    }

    /**
     * Builds "itemId|algInfo|index|infoId"; with unset fields index 1 gives "||1|".
     */
    private String getStatString(int index) {
        return mBooks.get(index).itemId + "|" + mBooks.get(index).algInfo + "|" + index + "|" + (TextUtils.isEmpty(mBooks.get(index).infoId) ? "" : mBooks.get(index).infoId);
    }

    @Override
    public void doClick(View view) {
        if (view == null) return;
        Object book = view.getTag(2131691447);

        try {
            JSONObject statJson = new JSONObject();
            // An index from getClickIndex() outside mBooks throws here, and the outer catch
            // silently drops the click.
            statJson.put("itemid", mBooks.get(getClickIndex()).itemId);
            statJson.put("alg", mBooks.get(getClickIndex()).algInfo);
            statJson.put("ext_info_id", mBooks.get(getClickIndex()).infoId);

            // 走json统计
            Log.d("testFeed", "Feed4HorManaulCard " + (book == null ? "null" : ((BookItem) book).qurl));
            if (book != null && book instanceof BookItem && ((BookItem) book).qurl != null) {
                try {
                    // The encoded stat JSON is appended with '&', joining the query string already
                    // in qurl.
                    String realLink = ((BookItem) book).qurl + "&statInfo=" + URLEncoder.encode(statJson.toString(), "utf-8");
                    JumpUtils.jump(getEvnetListener().getFromActivity(), realLink);
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
            // Slot stays selected for 100 ms as press feedback.
            view.setSelected(true);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setSelected(false);
                }
            }, 100);
            Map<String, String> statItem = new HashMap<>();
            statItem.put("event_feed_click", getStatString(getClickIndex()));
            StatisticsManager.getInstance().statEvent("event_feed_click", statItem);

        } catch (Exception e) {
        }
    }

    @Override
    public ArrayList<View> getViews() {
        return views;
    }

}
