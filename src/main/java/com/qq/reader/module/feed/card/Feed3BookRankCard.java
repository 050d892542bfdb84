/*
 * Builds and drives a feed card showing three ranked books. parseData reads the card JSON into
 * title, description, tags, stat parameters and a list of BookItem records, and it accepts the
 * card only when at least three books arrive. attachView then fills at most three slot layouts
 * from that list and tags each slot with its BookItem. checkClickEnable reads those tags back to
 * attach click listeners, so parseData must run before attachView, and the tagging must happen
 * before the listeners are wired. A book tap builds a book-detail deep link from the bid and the
 * stat parameters and jumps to it, while the bottom area hands off to the base card's feed click.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpUtils;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Feed3BookRankCard extends FeedBaseCard {
    /**
     * 名称：feed 流 -3 本书rank卡片
     * 描述：json结构 card字段下有3本书
     */

    public static final String JSON_KEY_BOOKS = "books";
    public static final String JSON_KEY_INDEX = "index";
    public static final String JSON_KEY_AUTHOR = "author";
    public static final String JSON_KEY_BID = "bid";
    public static final String JSON_KEY_QURL = "qurl";
    public static final String JSON_KEY_INFO = "info";
    public static final String JSON_KEY_TAGS = "tags";
    public static final String JSON_KEY_DESC = "desc";
    public static final String JSON_KEY_TITLE = "title";
    /**
     * Raw stat_params object; it is null when the key is missing or is not an object, and then the
     * deep links carry only the bid.
     */
    public JSONObject statJson;
    public JSONArray mBooks;
    public String mQurl;
    public String mDesc;
    public int mBookNum;
    public String mTags;
    /**
     * Created with the card and only appended to by parseData; attachView reads its first three
     * entries, and the click code recovers BookItem objects from view tags.
     */
    public ArrayList<BookItem> mBookList = new ArrayList<BookItem>();

    /**
     * The same id appears three times because each lookup runs inside that slot's own layout,
     * taken from bookLayoutResIds; the array length of 3 also caps how many books attachView
     * shows.
     */
    public int[] imgCoverResIds = {R.id.iv_cover, R.id.iv_cover, R.id.iv_cover};

    public int[] tvBookNameResIds = {R.id.tv_title, R.id.tv_title, R.id.tv_title};

    public int[] tvBookAuthorResIds = {R.id.tv_text1, R.id.tv_text1, R.id.tv_text1};
    public int[] clickableResIds = {R.id.cl_book1, R.id.cl_book2, R.id.cl_book3};
    /**
     * One layout id per slot; index i here pairs with mBookList.get(i) in attachView.
     */
    public int[] bookLayoutResIds = {R.id.cl_book1, R.id.cl_book2, R.id.cl_book3};

    /**
     * Set as the tag of the more button, so doClick can tell it apart from a BookItem tag by using
     * equals.
     */
    public String more_view_tag = "more_view_tag";

    public Feed3BookRankCard(String cardRootName) {
        super(cardRootName);
        // If this flag is false, checkClickEnable attaches no listeners at all.
        isClickEnable = true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.feed_event_card_layout;
    }

    /**
     * Inner non-static class, so each instance belongs to a card instance; bid is 0 when missing,
     * and title and author are empty strings.
     */
    public class BookItem {
        public long bid;
        public String title;
        public String author;
    }

    @Override
    public boolean parseData(JSONObject cardRootJSON) {
        Log.d("testStatR", "" + cardRootJSON.toString());
        try {
            // optString returns an empty string rather than null for a missing key, so mDesc,
            // mTags, mTitle and mQurl are never null after this, whereas optJSONArray and
            // optJSONObject return null.
            mDesc = cardRootJSON.optString(JSON_KEY_DESC);
            mBooks = cardRootJSON.optJSONArray(JSON_KEY_BOOKS);
            statJson = cardRootJSON.optJSONObject("stat_params");
            mTags = cardRootJSON.optString(JSON_KEY_TAGS);
            mTitle = cardRootJSON.optString(JSON_KEY_TITLE);
            mQurl = cardRootJSON.optString(JSON_KEY_QURL);
            if (mBooks != null) {
                mBookNum = mBooks.length();

                for (int i = 0; i < mBookNum; i++) {
                    // A non-object entry makes optJSONObject return null, so the following call
                    // throws and the catch rejects the whole card.
                    BookItem item = new BookItem();
                    // optLong gives 0 when the key is missing or not numeric, so such a book keeps
                    // bid 0 and still counts toward the three.
                    item.bid = mBooks.optJSONObject(i).optLong(JSON_KEY_BID);
                    mBooks.optJSONObject(i).optInt(JSON_KEY_INDEX);
                    item.title = mBooks.optJSONObject(i).optString(JSON_KEY_TITLE);
                    item.author = mBooks.optJSONObject(i).optString(JSON_KEY_AUTHOR);
                    mBookList.add(item);
                }


                // With five entries there are five items and the method returns true, though
                // attachView later shows only the first three. With two entries it falls through
                // to return false.
                if (mBookList.size() >= 3) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any runtime failure during parsing ends here and rejects the card, even if some
            // items were already added to mBookList.
            Log.d("testStatR", "Exception");
            Log.printErrStackTrace(e,null,null);
            return false;
        }
        Log.d("testStatR", "before return false");
        return false;
    }

    @Override
    public void attachView() {
        View view = getRootView();
        TextView tv_subtitle = (TextView) ViewHolder.get(view, R.id.tv_subtitle_title);
        tv_subtitle.setText(mTitle);
        // The title's selected state mirrors isClickedStatus() from the base card.
        if (isClickedStatus()) {
            tv_subtitle.setSelected(true);
        } else {
            tv_subtitle.setSelected(false);
        }
        TextView tv_desc = (TextView) ViewHolder.get(view, R.id.tv_subtitle_desc);
        tv_desc.setText(mDesc);
        if (mBookList != null && mBookList.size() > 0) {
            int max = mBookList.size();
            // With five books max becomes 3, so bookLayoutResIds[i] and the other id arrays are
            // never indexed past their end.
            if (max > imgCoverResIds.length) {
                max = imgCoverResIds.length;
            }
            for (int i = 0; i < max; i++) {

                BookItem bookItem = mBookList.get(i);

                View child = ViewHolder.get(view, bookLayoutResIds[i]);
                // checkClickEnable and doClick read this tag back to find the book, so it has to
                // be set before checkClickEnable runs at the end of this method.
                child.setTag(R.id.view_bookcover_tag, bookItem);

                ImageView imgCover = (ImageView) ViewHolder.get(child, imgCoverResIds[i]);
                // The cover URL is derived from the bid through CommonUtility, not read from the
                // JSON.
                String bookCover = CommonUtility.getMatchIconUrlByBid(bookItem.bid);
                ImageUtils.displayImage(imgCover.getContext(), bookCover, imgCover, ImageUtils
                        .getLocalstoreCommonOptions());

                TextView tvBookName = (TextView) ViewHolder.get(child, tvBookNameResIds[i]);
                TextView textAuthorView = (TextView) ViewHolder.get(child, tvBookAuthorResIds[i]);
                tvBookName.setText(bookItem.title);
                textAuthorView.setText(bookItem.author);

                textAuthorView.setVisibility(View.VISIBLE);

                // The rank badge is optional in the layout, hence the null check.
                View view_tag_rank = ViewHolder.get(child, R.id.tv_tag_top);
                if(view_tag_rank != null){
                    view_tag_rank.setVisibility(View.VISIBLE);
                }
            }
        }
        // Order matters: setMoreView tags the more button, and checkClickEnable relies on the book
        // tags set by the loop above.
        setMoreView();
        checkClickEnable();
    }

    /**
     * Tags the bottom button with more_view_tag so that doClick routes it to doMoreViewClick;
     * nothing happens when the layout has no such view.
     */
    private void setMoreView() {
        TextView view_more_view = (TextView) ViewHolder.get(getRootView(), R.id.tvNoTitleModuleRightBottomBtn);
        if (view_more_view != null) {
            view_more_view.setTag(R.id.view_bookcover_tag, more_view_tag);
            view_more_view.setText(R.string.feed_item_click_more_hint);
        }
    }

    @Override
    public void checkClickEnable() {
        // The root is made non-clickable so that taps land on the book slots and the bottom area
        // rather than on the whole card.
        getRootView().setClickable(false);
        if (isClickEnable) {

            View view_more_view = ViewHolder.get(getRootView(), R.id.line_bottom_layout);

            if (view_more_view != null) {
                view_more_view.setClickable(true);
                view_more_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doMoreViewClick();
                    }
                });
            }
            // Walks all three slot layouts; a slot without a BookItem tag gets no listener.
            for (int i = 0; i < bookLayoutResIds.length; i++) {
                View subView = ViewHolder.get(getRootView(), bookLayoutResIds[i]);
                if (subView != null) {
                    final BookItem bookItem = (BookItem) subView.getTag(R.id.view_bookcover_tag);
                    if (bookItem != null) {
                        // Unlike doClick, this listener sends no event_feed_click statistic; it
                        // only builds the link and jumps.
                        subView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String url = String.valueOf(bookItem.bid);
                                if (!TextUtils.isEmpty(url)) {
                                    try {
                                        StringBuilder qurl = new StringBuilder();
                                        //添加埋点信息
                                        String statStr = "";
                                        if (statJson != null) {
                                            statStr = statJson.toString();
                                        }
                                        if (FlavorUtils.isOPPO()) {
                                            qurl.append("uniteoppobook://nativepage/book/detail?");
                                            qurl.append("bid=").append(url);
                                        } else {
                                            qurl.append("uniteqqreader://nativepage/book/detail?");
                                            qurl.append("bid=").append(url);
                                        }

                                        // The stat fields are appended only when stat_params
                                        // exists; optString yields empty values for a missing alg
                                        // or itemid.
                                        if(statJson != null){
                                            qurl.append("&alg=").append(statJson.optString("alg"));
                                            qurl.append("&itemid=").append(statJson.optString("itemid"));
                                            qurl.append("&statInfo=").append(URLEncoder.encode(statStr, "utf-8"));
                                        }
                                        String qurlJump = qurl.toString();
                                        com.tencent.mars.xlog.Log.d("qurl", qurlJump);
                                        JumpUtils.jump(getEvnetListener().getFromActivity(), qurlJump);
                                    } catch (Exception e) {
                                        // Failures, including the checked encoding exception
                                        // declared by URLEncoder.encode, are logged, and the tap
                                        // then does nothing.
                                        com.tencent.mars.xlog.Log.printErrStackTrace(e, null, null);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    public String getDesc() {
        return mDesc;
    }

    /**
     * Returns the raw tags string from the JSON, which is empty when the key was absent.
     */
    public String getTag() {

        return mTags;
    }

    public ArrayList<BookItem> getmBookList() {
        return mBookList;
    }

    /**
     * Routes a tap by the view's tag. A BookItem opens the book link and records event_feed_click.
     * The more_view_tag string, or an untagged line_bottom_layout, opens more. Any other view gets
     * only the brief selected highlight, and a null view is ignored.
     */
    public void doClick(View v) {
        if (v != null) {
            Object tag = v.getTag(R.id.view_bookcover_tag);
            if (tag != null) {

                if (tag instanceof BookItem) {
                    final BookItem bookItem = (BookItem) tag;
                    String url = String.valueOf(bookItem.bid);
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            StringBuilder qurl = new StringBuilder();
                            //添加埋点信息
                            String statStr = "";
                            if (statJson != null) {
                                statStr = statJson.toString();
                            }
                            if (FlavorUtils.isOPPO()) {
                                qurl.append("uniteoppobook://nativepage/book/detail?");
                                qurl.append("bid=").append(url);
                            } else {
                                qurl.append("uniteqqreader://nativepage/book/detail?");
                                qurl.append("bid=").append(url);
                            }

                            if(statJson != null){
                                qurl.append("&alg=").append(statJson.optString("alg"));
                                qurl.append("&itemid=").append(statJson.optString("itemid"));
                                qurl.append("&statInfo=").append(URLEncoder.encode(statStr, "utf-8"));
                            }
                            String qurlJump = qurl.toString();
                            com.tencent.mars.xlog.Log.d("qurl", qurlJump);
                            JumpUtils.jump(getEvnetListener().getFromActivity(), qurlJump);
                        } catch (Exception e) {
                            com.tencent.mars.xlog.Log.printErrStackTrace(e, null, null);
                        }
                    }
                    // The statistic is sent even when building or opening the link failed, because
                    // it sits outside the try.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("event_feed_click", getStatString());
                    StatisticsManager.getInstance().statEvent("event_feed_click", map);
                } else if (tag instanceof String) {
                    String tagStr = (String) tag;
                    if (more_view_tag.equals(tagStr)) {//更多
                        doMoreViewClick();
                    }
                }
            } else {
                if (v.getId() == R.id.line_bottom_layout) {
                    doMoreViewClick();
                }
            }
            // Highlights the view for 100 ms; the Runnable posted to the view's message queue
            // clears the selection again.
            v.setSelected(true);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setSelected(false);
                }
            }, 100);

        }
    }


    /**
     * Passes false to the base card's doOnFeedClicked; the bottom-area listener and the
     * more_view_tag route both end here.
     */
    private void doMoreViewClick() {
        super.doOnFeedClicked(false);
    }
}
