/*
 * Parses a JSON feed block into a list of books and binds up to four of them into fixed book slots
 * of a horizontal row card, with a discount badge that differs by app flavor. parseData fills
 * title, intro and mBooks. attachView reads them to fill the title view and the four slot views,
 * and rebuilds views, which getViews hands to the multi-click base card. doClick then uses the
 * clicked slot's tag and getClickIndex() to open the book link with statistics appended and to
 * report a click event. Call parseData before attachView, and attachView before doClick, because
 * the click reads the tags that binding sets.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.book.chapter.purchase.PurchasedChapterStore;
import app.jump.JumpUtils;
import app.net.http.AppConfig2;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.feed.card.view.FeedTitleView;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Feed4HorBooksGroupCard extends FeedMultiClickBaseCard {
    /**
     * One book's display and statistics fields; equals is not overridden, so two items are equal
     * only when they are the same object, which is what attachView compares to skip rebinding a
     * slot.
     */
    public class BookItem {
        public String bookTitle;
        public long bookId;
        public String author;
        public String qurl;
        public String score;
        /**
         * These three default to empty so the stat string and stat JSON carry empty fields rather
         * than null for items that never had them set.
         */
        public String itemId = "";
        public String algInfo = "";
        public String infoId = "";

        public void fillTestData() {
        }
    }

    public String bid;
    public int imageHeight;
    public String intro;
    public String slogan;
    public String title;
    public final String JSON_BID = "bid";
    public final String JSON_BOOKS = "books";
    public final String JSON_SLOGAN = "slogan";
    public final String JSON_BOOK_ID = "bid";
    public final String JSON_BOOK_TITLE = "title";
    public final String JSON_BOOK_AUTHOR = "author";
    public final String JSON_BOOK_ICONURL = "iconUrl";
    public final String JSON_BOOK_SCORE = "score";
    public final String JSON_BOOK_QURL = "Qurl";
    public final String JSON_BOOK_INDEX = "index";
    /**
     * Only BOOK_TYPE_NORMAL gets a cover URL in attachView; any other value passes an empty URL to
     * the image loader.
     */
    public int mBookType = BOOK_TYPE_NORMAL;
    public static final int BOOK_TYPE_NORMAL = 0;
    public static final int BOOK_TYPE_AUDIO = 1;
    public static final int BOOK_TYPE_COMIC = 2;
    /**
     * Rebuilt on every attachView with exactly four slot views in slot order, hidden ones
     * included, so position i here lines up with mBooks index i.
     */
    public ArrayList<View> views = new ArrayList();
    public int[] bookContainerIds = new int[]{
            R.id.cl_book1, R.id.cl_book2, R.id.cl_book3, R.id.cl_book4
    };
    /**
     * Zero means not yet computed; computeSpace stores its result here and returns it on later
     * calls.
     */
    public int eachSpace = 0;
    public List<BookItem> mBooks = new ArrayList<>();

    /**
     * Joins the fields as "itemId|algInfo|index|infoId", e.g. item "a1", alg "x", index 2 and
     * empty infoId give "a1|x|2|"; throws if index is outside mBooks.
     */
    private String getStatString(int index) {
        return mBooks.get(index).itemId + "|" + mBooks.get(index).algInfo + "|" + index + "|" + (TextUtils.isEmpty(mBooks.get(index).infoId) ? "" : mBooks.get(index).infoId);
    }

    public Feed4HorBooksGroupCard(NativeBasePage nativeBasePage, String evnetCode) {
        super(nativeBasePage, evnetCode);
        //不允许卡片点击跳转
        isClickEnable = false;
    }

    @Override
    public boolean parseData(JSONObject jsonData) throws Exception {
        // A null block rejects the card before any field is touched.
        if (jsonData == null) return false;
        try {
            title = jsonData.optString("title");
            intro = jsonData.optString("intro");
            JSONArray bookDatas = jsonData.optJSONArray("data");
            // A missing or empty "data" array still returns true, leaving mBooks empty so
            // attachView hides all four slots.
            if (bookDatas != null && bookDatas.length() > 0) {
                for (int i = 0; i < bookDatas.length(); i++) {
                    BookItem book = new BookItem();
                    JSONObject jsonBook = bookDatas.optJSONObject(i);
                    // Entries that are not JSON objects are skipped.
                    if (jsonBook != null) {
                        book.itemId = jsonBook.optString("item_id");
                        book.algInfo = jsonBook.optString("alg_info");
                        // Only entries carrying "ext_info" are added, so mBooks positions can
                        // differ from positions in the "data" array.
                        if(jsonBook.has("ext_info")) {
                            JSONObject data = jsonBook.optJSONObject("ext_info");
                            book.author = data.optString("author");
                            book.qurl = data.optString("qurl");
                            book.bookTitle = data.optString("bookTitle");
                            data.optString("cover");
                            book.bookId = data.optLong("bid");
                            book.score = data.optString("score");
                            book.infoId = data.optString("info_id");
                            data.optInt("displayDiscount");
                            // No upper limit is applied here; attachView shows only the first four
                            // books.
                            mBooks.add(book);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            // Any exception while reading entries rejects the whole card, though books added
            // before it stay in mBooks.
            return false;
        }
    }

    private void buildTestData() {
        // Runs only in debug builds and appends three placeholder books after whatever mBooks
        // already holds.
        if (AppConfig2.DEBUG) {
            //初始化测试数据
            this.title = "测试用数据";
            for (int i = 0; i < 3; i++) {
                BookItem book = new BookItem();
                book.fillTestData();
                mBooks.add(book);
            }
        }
    }

    // 计算书籍之间的间距
    private int computeSpace() {
        if (eachSpace != 0) {
            return eachSpace;
        }
        int bookWidth = CommonUtility.dip2px(BaseApplication.Companion.getINSTANCE().getResources().getDimension(2131165824));
        int sideMargin = CommonUtility.dip2px(BaseApplication.Companion.getINSTANCE().getResources().getDimension(2131165825));
        // Splits the leftover width into four gaps around three books: screen 1080, side margin 40
        // and book width 200 give (1080 - 80 - 600) / 4 = 100.
        eachSpace = (BaseApplication.Companion.getINSTANCE().getResources().getDisplayMetrics().widthPixels - sideMargin * 2 - bookWidth * 3) / 4;
        return eachSpace;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.feed_hor_booaks_groupview_layout;
    }

    @Override
    public void attachView() {

        FeedTitleView titleView = ViewHolder.get(getRootView(), R.id.feed_title);
        titleView.setTitle(title, intro);

        final ViewGroup container = ViewHolder.get(getRootView(), R.id.books_group);
        // Cleared so repeated binds do not keep appending slot views.
        if (views.size() > 0) {
            views.clear();
        }

        // Always walks the four slots named in bookContainerIds, whatever the number of books.
        for (int i = 0; i < 4; i++) {
            BookItem book = null;
            // Leaves book null when there are fewer books than slots, and that slot is hidden
            // below.
            if (mBooks.size() > 0 && mBooks.size() > i) book = mBooks.get(i);
            ViewGroup bookGroup = ViewHolder.get(container, bookContainerIds[i]);
            views.add(bookGroup);
            ImageView img = ViewHolder.get(bookGroup, R.id.iv_cover);
            TextView txt1 = ViewHolder.get(bookGroup, R.id.tv_title);
            TextView txt2 = ViewHolder.get(bookGroup, R.id.tv_text1);
            TextView mTvScore = ViewHolder.get(bookGroup, R.id.tv_score);
            View mBonusTag = ViewHolder.get(bookGroup, R.id.book_cover_tag);
            ImageView mImgBonusTag = ViewHolder.get(bookGroup, R.id.img_book_cover_tag);
            TextView mTxtBonusTag = ViewHolder.get(bookGroup, R.id.tv_book_cover_tag);
            TextView mTxtBonusTopTag = ViewHolder.get(bookGroup, R.id.tv_tag_top);
            if (book != null) {

                // Reads the book last bound to this slot under the same numeric tag key set below;
                // if it is the same object, the whole rebind is skipped.
                BookItem tempBook = (BookItem) bookGroup.getTag(2131691447);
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

                    //评分
                    mTvScore.setText(book.score);
                    // The score view is hidden when the score string is empty.
                    mTvScore.setVisibility(TextUtils.isEmpty(book.score) ? View.GONE : View.VISIBLE);
                    //角标
                    int mAllowForPercent = PurchasedChapterStore.getDiscountJson().optInt(String.valueOf(book.bookId));
                    // Only values from 1 to 99 count as a discount.
                    if (mAllowForPercent > 0 && mAllowForPercent < 100) {
                        if (mAllowForPercent > 0 && mAllowForPercent < 100) {
                            if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                                mBonusTag.setVisibility(View.VISIBLE);
                                mImgBonusTag.setVisibility(View.GONE);//去除数字对应角标Drawable
                                mTxtBonusTag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                                // Whole tens print as an integer, others with one decimal: 80
                                // gives "8" and 85 gives "8.5", each followed by the R.string.zhe
                                // text.
                                if (mAllowForPercent % 10 == 0) {
                                    mTxtBonusTag.setText((mAllowForPercent / 10) + ReaderApplication.getInstance().getString(R.string.zhe));
                                } else {
                                    mTxtBonusTag.setText((mAllowForPercent / 10.0) + ReaderApplication.getInstance().getString(R.string.zhe));
                                }
                            } else if (FlavorUtils.isHuaWei()) {
                                //显示优惠
                                mTxtBonusTopTag.setVisibility(View.VISIBLE);
                                mTxtBonusTopTag.setBackgroundResource(R.drawable.bg_tag_yellow);
                                if (mAllowForPercent % 10 == 0) {
                                    mTxtBonusTopTag.setText((mAllowForPercent / 10) + ReaderApplication.getInstance().getString(R.string.zhe));
                                } else {
                                    mTxtBonusTopTag.setText((mAllowForPercent / 10.0) + ReaderApplication.getInstance().getString(R.string.zhe));
                                }
                            }
                        }
                    }
                }

            } else {
                bookGroup.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void doClick(View view) {
        if (view == null) return;
        // The tag holds the BookItem bound by attachView, or null if this slot was never bound.
        Object book = view.getTag(2131691447);

        try {
            JSONObject statJson = new JSONObject();
            // If getClickIndex() falls outside mBooks, get throws here and the outer catch ends
            // the click with no jump, feedback or stat.
            statJson.put("itemid", mBooks.get(getClickIndex()).itemId);
            statJson.put("alg", mBooks.get(getClickIndex()).algInfo);
            statJson.put("ext_info_id", mBooks.get(getClickIndex()).infoId);
            // 走json统计
            Log.d("testFeed", "Feed4HorBooksGroupCard " + (book == null ? "null" : ((BookItem) book).qurl));
            if (book != null && book instanceof BookItem && ((BookItem) book).qurl != null) {
                try {
                    // The stat JSON is URL-encoded and appended with '&', so it joins the query
                    // string already in qurl.
                    String realLink = ((BookItem) book).qurl + "&statInfo=" + URLEncoder.encode(statJson.toString(), "utf-8");
                    JumpUtils.jump(getEvnetListener().getFromActivity(), realLink);
                } catch (Exception e) {
                    // A failed encode or jump is only logged; the selection flash and click stat
                    // below still run.
                    Log.printErrStackTrace(e, null, null);
                }
            }
            // Marks the slot selected for 100 ms as brief press feedback.
            view.setSelected(true);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setSelected(false);
                }
            }, 100);
            Map<String, String> statItem = new HashMap<>();
            // The event value is the pipe-joined stat string for the clicked index.
            statItem.put("event_feed_click", getStatString(getClickIndex()));
            StatisticsManager.getInstance().statEvent("event_feed_click", statItem);

        } catch (Exception e) {
        }
    }

    @Override
    public ArrayList<View> getViews() {
        return views;
    }

    /**
     * Must be set before attachView to change how covers are loaded.
     */
    public void setBookType(int type) {
        mBookType = type;
    }
}
