/*
 * Parses a feed payload into a horizontal strip of books and handles taps on them. parseData fills
 * mTitle, mBookNum and mBookList; attachView binds the layout and passes this card to
 * HorizontalBooksLayout as its adapter, which reads the list through getBookList and getBookCover.
 * A tap reaches onClickSingleBook, which builds a target URL with statistics, opens it and logs a
 * click event, so parseData must run before either.
 */
package com.qq.reader.module.feed.card;

import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.ConceptCardMergeLayoutBinding;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import app.facade.UrlNavigator;
import com.qq.reader.view.HorizontalBooksLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedMergeCard extends FeedBaseCard implements HorizontalBooksLayout.BookCardAdapter {
    public static final String JSON_KEY_BID = "bid";
    public static final String JSON_KEY_QURL = "qurl";
    public static final String JSON_KEY_BOOKTITLE = "bookTitle";
    public static final String JSON_KEY_AUTHOR = "author";
    public static final String JSON_KEY_INFO = "ext_info";
    public static final String JSON_KEY_BOOKS = "data";
    public static final String JSON_KEY_TITLE = "title";
    public TextView title;
    /**
     * Set to the full length of the raw "data" array, including entries that parseData skips.
     */
    public int mBookNum;
    public ArrayList<HorizontalBooksLayout.BookInfo> mBookList = new ArrayList<HorizontalBooksLayout.BookInfo>();

    public FeedMergeCard(String mFrom) {
        super(mFrom);
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.concept_card_merge_layout;
    }

    @Override
    public void attachView() {
        // The binding attaches to the already inflated root view; the card is set before
        // executePendingBindings so layout expressions read this card's fields in the same pass.
        ConceptCardMergeLayoutBinding binding =
            (ConceptCardMergeLayoutBinding) DataBindingUtil.bind(getRootView());
        binding.setCard(this);
        binding.horizontalBooksLayout.bindBooks(this);
        title = (TextView) ViewUtil.findView(getRootView(), R.id.title);
        title.setText(mTitle);
        binding.executePendingBindings();
    }

    @Override
    public String getBookCover(String bookId) {
        // The id is parsed as a long, so non-numeric text throws NumberFormatException; parseData
        // stores the entry index as text, e.g. "0".
        return NetworkUtil.getCoverUrl(Long.valueOf(bookId));
    }

    @Override
    public ArrayList<HorizontalBooksLayout.BookInfo> getBookList() {
        return mBookList;
    }

    @Override
    public boolean isSingleBookClickJumpEnable() {
        return true;
    }

    @Override
    public void onClickSingleBook(int position) {
        // position is checked against mBookNum, the raw array length, before indexing mBookList.
        if (mBookNum > position) {
            HorizontalBooksLayout.BookInfo bookInfo = mBookList.get(position);
            if (bookInfo != null) {
                String qurl = bookInfo.category;
                // category holds the qurl from ext_info. Book detail links get an origin parameter
                // only when none is present, and it is always joined with "&".
                if (!TextUtils.isEmpty(qurl) && qurl.contains("nativepage/book/detail") && !qurl.contains("origin")) {
                    qurl += "&origin=9999";
                }
                try {
                    // statInfo carries item_id, alg_info and info_id (held in subtitle, iconUrl
                    // and source), URL-encoded as UTF-8; if building or encoding fails the
                    // exception is only printed and the URL opens without statInfo.
                    JSONObject statInfoJson = new JSONObject();
                    statInfoJson.put("itemid", bookInfo.subtitle);
                    statInfoJson.put("alg", bookInfo.iconUrl);
                    statInfoJson.put("ext_info_id", bookInfo.source);
                    qurl += "&statInfo=" + URLEncoder.encode(statInfoJson.toString(), "utf-8");

                } catch (Exception e) {

                    e.printStackTrace();
                }

                UrlNavigator.openUrl(getEvnetListener().getFromActivity(), qurl);
                Map<String, String> map = new HashMap<>();
                map.put("event_feed_click", getStatString(position));
                StatisticsManager.getInstance().onEvent("event_feed_click", map);
            }
        }
    }

    /**
     * Joins item id, alg info, position and info id with "|", turning a null or empty source into
     * "". Example: subtitle "42", iconUrl "a1", position 2 and source null give "42|a1|2|".
     */
    private String getStatString(int position) {
        StringBuilder sb = new StringBuilder();
        sb.append(mBookList.get(position).subtitle).append("|").append(mBookList.get(position).iconUrl).append("|")
            .append(position);
        String source = mBookList.get(position).source;
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        sb.append("|").append(source);
        return sb.toString();
    }

    @Override
    protected boolean parseData(JSONObject object) throws Exception {
        mTitle = object.optString(JSON_KEY_TITLE);
        JSONArray array = object.optJSONArray(JSON_KEY_BOOKS);

        mBookNum = array.length();
        for (int i = 0; i < mBookNum; i++) {
            JSONObject tmp = array.optJSONObject(i);
            // Entries that are not objects or lack ext_info are skipped and not added to
            // mBookList.
            if (tmp != null && tmp.has(JSON_KEY_INFO)) {
                HorizontalBooksLayout.BookInfo bookInfo = new HorizontalBooksLayout.BookInfo();
                // The BookInfo fields are reused: bookId is the array index as text, subtitle
                // holds item_id, iconUrl holds alg_info, title holds bid, author holds bookTitle,
                // cover holds author, category holds qurl and source holds info_id.
                bookInfo.bookId = String.valueOf(i);
                bookInfo.subtitle = tmp.optString("item_id");
                bookInfo.iconUrl = tmp.optString("alg_info");
                JSONObject ext = (JSONObject) array.optJSONObject(i).opt(JSON_KEY_INFO);
                bookInfo.title = ext.optString(JSON_KEY_BID, "");
                bookInfo.author = ext.optString(JSON_KEY_BOOKTITLE, "");
                bookInfo.cover = ext.optString(JSON_KEY_AUTHOR, "");
                bookInfo.category = ext.optString(JSON_KEY_QURL, "");
                bookInfo.source = ext.optString("info_id");
                mBookList.add(bookInfo);
            }
        }
        return true;
    }


}
