/*
 * Turns an editor-choice feed entry into a card showing three books. parseData reads the JSON
 * "content" object into title, intro and a list of BookItem, and accepts the card only when at
 * least three books were read. attachView then binds each list entry to the matching book slot,
 * stores the entry as the slot's tag and sets one shared click handler. doClick turns the clicked
 * slot back into a list index, reads the bound entry from the tag and either follows its qurl or
 * opens the book detail page by bid. It then records a feed click event. parseData must run before
 * attachView, and attachView before any click, because each step reads state the earlier one
 * filled.
 */
package com.qq.reader.module.feed.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.http.AppConfig2;
import app.jump.JumpHelper;
import app.jump.JumpUtils;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedEditorRecommendCard extends FeedBaseCard {
    /**
     * One recommended book, filled field by field from one bookList entry; algInfo, infoId and
     * itemId start as empty strings and are overwritten with optString results, which are empty
     * strings for missing keys.
     */
    public class BookItem {
        public String algInfo = "";
        public long bid;
        public String author;
        public String infoId = "";
        public String itemId = "";
        public String qurl;
        public String score;
        public String title;

        public void reset() {
        }

        public BookItem() {
        }
    }

    /**
     * Slot order is a contract: mBooks.get(i) binds to bookContainerIds[i], and doClick maps a
     * clicked container id back to that same i.
     */
    public int[] bookContainerIds = new int[]{R.id.cl_book1, R.id.cl_book2, R.id.cl_book3};
    /**
     * parseData appends to this list without clearing it, so every successful parse adds entries
     * after any already present.
     */
    public List<BookItem> mBooks = new ArrayList<>();
    public String title;
    public String intro;

    public FeedEditorRecommendCard(String scope) {
        super(scope);
        isClickEnable = true;
    }

    /**
     * Only in debug builds: sets a placeholder title and appends three empty BookItems, so the
     * list reaches the three-entry size that attachView fills.
     */
    private void buildTestData() {
        if (AppConfig2.isDebug) {
            title = "测试用数据";
            for (int i = 0; i < 3; i++) {
                BookItem le = new BookItem();
                le.reset();
                this.mBooks.add(le);
            }
        }
    }

    private void doClick(View v) {
        if (v != null) {
            int index = 0;
            // Maps the clicked container to a list index: cl_book2 gives 1, cl_book3 gives 2, and
            // any other id, cl_book1 included, gives 0.
            switch (v.getId()) {
                case R.id.cl_book2:
                    index = 1;
                    break;
                case R.id.cl_book3:
                    index = 2;
                    break;
                default:
                    index = 0;
                    break;
            }
            // tag key under which attachView stores the bound BookItem
            Object bookObj = v.getTag(2131691447);
            try {
                // The stat JSON is built from mBooks at the slot index, not from the tagged
                // object. The same string is either URL-appended or passed to the detail page.
                JSONObject obj = new JSONObject();
                obj.put("itemid", this.mBooks.get(index).itemId);
                obj.put("alg", this.mBooks.get(index).algInfo);
                obj.put("ext_info_id", this.mBooks.get(index).infoId);
                // If the tag is missing or not a BookItem, no navigation happens, but the click
                // event below is still recorded.
                if (bookObj != null && (bookObj instanceof BookItem)) {
                    if (!TextUtils.isEmpty(((BookItem) bookObj).qurl)) {
                        try {
                            String qurl = ((BookItem) bookObj).qurl;
                            // The JSON is UTF-8 URL-encoded so its braces and quotes survive in
                            // the query; for example {"itemid":"7"} is appended as
                            // &statInfo=%7B%22itemid%22%3A%227%22%7D.
                            qurl += "&statInfo=" + URLEncoder.encode(obj.toString(), "utf-8");
                            JumpUtils.jumpByQurl(getEvnetListener()
                                    .getFromActivity(), qurl);
                        } catch (Exception e) {
                            Log.printErrStackTrace("Feed3HorBooksGroupCard", e, null, null);
                        }
                    } else {
                        // With no qurl, the numeric bid is the fallback target. Only this branch
                        // also calls statClick with the bid and slot position.
                        String bookId = String.valueOf(((BookItem) bookObj).bid);
                        JumpHelper.goBookDetail(getEvnetListener()
                                .getFromActivity(), bookId, obj.toString(), (Bundle) null, (JumpActivityParameter) null);
                        statClick("bid", bookId, index);
                    }
                }
                // Runs for every non-null view, whichever branch was taken. Any exception in this
                // block, including an index past the list end, is logged and swallowed.
                Map<String, String> input = new HashMap<>();
                input.put("event_feed_click", getStatString(index));
                StatisticsManager.getInstance().statEvent("event_feed_click", input);
            } catch (Exception e) {
                Log.printErrStackTrace("FeedEditorRecommendCard", e, null, null);
            }
        }
    }

    /**
     * Builds "itemId|algInfo|index|infoId"; for example itemId "i9", algInfo "a2", index 1 and an
     * empty infoId give "i9|a2|1|".
     */
    private String getStatString(int i) {
        StringBuilder ss = new StringBuilder();
        ss.append(mBooks.get(i).itemId).append("|").append(mBooks.get(i).algInfo).append("|").append(i);
        String extinfoid = mBooks.get(i).infoId;
        // Keeps a null infoId from being appended as the text "null".
        if (TextUtils.isEmpty(extinfoid)) {
            extinfoid = "";
        }
        ss.append("|").append(extinfoid);
        return ss.toString();
    }

    /**
     * The "more" label and arrow are made visible, a click opens the editor-choice page, and one
     * exposure is recorded each time the card is bound.
     */
    private void setMoreView() {
        TextView moreBtn = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
        if (moreBtn != null) {
            moreBtn.setText(R.string.more);
            moreBtn.setVisibility(View.VISIBLE);
            View rightIv = ViewHolder.get(getRootView(), R.id.tv_subtitle_arrow);
            if (rightIv != null) {
                rightIv.setVisibility(View.VISIBLE);
            }
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statClick("more", "");
                    JumpHelper.goEditorChoice(getEvnetListener()
                            .getFromActivity(), null);
                }
            });
            statExposure("more", "");
        }
    }

    private void setTitle() {
        TextView titleTv = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        titleTv.setText(this.title);
        TextView smalltTitle = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_desc);
        smalltTitle.setText(this.intro);
    }

    @Override
    public void attachView() {
        setColumnDis(System.currentTimeMillis());
        setTitle();
        ViewGroup cardRootView = (ViewGroup) ViewHolder.get(getRootView(), 2131298582);
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClick(v);
            }
        };
        // All three slots are visited on every bind, and any slot without a book is hidden; with
        // two books, the third container is set to GONE.
        for (int i = 0; i < 3; i++) {
            BookItem book = null;
            if (mBooks.size() > 0 && mBooks.size() > i) {
                book = (BookItem) mBooks.get(i);
            }
            ViewGroup bookContainer = (ViewGroup) ViewHolder.get(cardRootView, bookContainerIds[i]);
            ImageView coverIv = (ImageView) ViewHolder.get(bookContainer, R.id.iv_cover);
            TextView name = (TextView) ViewHolder.get(bookContainer, R.id.tv_title);
            TextView info = (TextView) ViewHolder.get(bookContainer, R.id.tv_text1);
            TextView scoreTv = (TextView) ViewHolder.get(bookContainer, R.id.tv_score);
            if (book != null) {
                bookContainer.setVisibility(View.VISIBLE);
                // The cover URL is derived from the bid, not read from the JSON.
                ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), CommonUtility.getMatchIconUrlByBid(book.bid), coverIv, ImageUtils.getLocalstoreCommonOptions());
                name.setText(book.title);
                info.setText(book.author);
                info.setVisibility(View.VISIBLE);
                // doClick reads this tag back to decide between the qurl jump and the book-detail
                // page.
                bookContainer.setTag(2131691447, book);
                scoreTv.setText(book.score);
                // An empty or null score hides the score view rather than showing a blank.
                scoreTv.setVisibility(TextUtils.isEmpty(book.score) ? View.GONE : View.VISIBLE);
                bookContainer.setOnClickListener(onclick);
                // Each visible book records its own exposure with its bid and slot position.
                statExposure("bid", book.bid, i);
            } else {
                bookContainer.setVisibility(View.GONE);
            }
        }
        setMoreView();
        statColoumExposure();
    }

    @Override
    public int getResLayoutId() {
        return 2131493314;
    }

    @Override
    public boolean parseData(JSONObject data) throws Exception {
        if (data == null) {
            return false;
        }
        try {
            JSONObject content = data.getJSONObject("content");
            this.title = getEvnetListener().getFromActivity()
                    .getResources().getString(R.string.editor_choice);
            this.intro = content.optString("slogan");
            JSONArray bookList = content.optJSONArray("bookList");
            // An absent or empty bookList rejects the card before any entry is read.
            if (bookList == null || bookList.length() <= 0) {
                return false;
            }
            for (int i = 0; i < bookList.length(); i++) {
                BookItem le = new BookItem();
                JSONObject item = bookList.optJSONObject(i);
                // Entries that are not JSON objects are skipped and do not count toward the
                // three-book minimum; four entries with one non-object still give three books and
                // pass.
                if (item != null) {
                    le.itemId = item.optString("item_id");
                    le.algInfo = item.optString("alg_info");
                    le.author = item.optString("author");
                    le.qurl = item.optString("qurl");
                    le.title = item.optString("title");
                    item.optString("cover");
                    le.bid = item.optLong("bid");
                    le.score = item.optString("score");
                    le.infoId = item.optString("info_id");
                    this.mBooks.add(le);
                }
            }
            return this.mBooks.size() >= 3;
        } catch (Exception e) {
            Log.printErrStackTrace("Feed3HorBooksGroupCard", e, null, null);
            return false;
        }
    }
}
