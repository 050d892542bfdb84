/*
 * Search result page. The constructor reads the keyword, page index and cursor from the bundle,
 * and buildUrl encodes them into the search request. parseData replaces the default data chain: it
 * reads result flags and paging counts, collects related tags, turns "cardlist" into page cards
 * and turns "recommend" into a separate list. hasNextPage compares the page index with totalPage.
 */
package app.bookstore.authorcat;

import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.search.SearchTabInfo;
import com.qq.reader.module.bookstore.search.card.SearchBaseCard;
import com.qq.reader.module.bookstore.search.card.SearchCardBuilder;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页：结果卡片、分页、相关标签、无结果时的推荐
 */
public class SearchModeHolder extends BaseArticleListProvider {

    public static final String TAG = "SearchModeHolder";

    /** 搜索词 */
    public String searchKey = "";
    /** 0 有结果，其它为无结果 */
    public int resultState;
    /** 相关搜索是否展示 tab：0 展示相关标签 */
    public int relatedFlag;
    /** 是否精确匹配 */
    public int exact;
    public int tagType;
    public ArrayList<String> relatedTags = new ArrayList<>();
    public int totalPage;
    public int totalPageCount;
    public int pageIndex;
    /** 底部入口跳转链接 */
    public String jumpTarget;
    public String jumpUrl;
    public int exactSearch;
    /** The cursor of the next result page the server names. */
    public int nextStart;
    public String recommendTitle;
    public int recommendType;
    public List<BaseCard> recommendBooks = new ArrayList<>();
    public SearchTabInfo tabInfo;

    public SearchModeHolder(Bundle bundle) {
        super(bundle);
        if (bundle != null) {
            searchKey = bundle.getString("searchkey", "");
            // pageIndex falls back to "searchpageNO" and then to 0. It is 0-based, as
            // page=pageIndex+1 below and hasNextPage both show.
            pageIndex = bundle.getInt("pageIndex", bundle.getInt("searchpageNO", 0));
            nextStart = bundle.getInt("nextstart", 0);
            if (!TextUtils.isEmpty(bundle.getString("search_result_url"))) {
                // A non-empty search_result_url produces a fixed url, which getPageUrl uses in
                // place of buildUrl. The keyword is appended here without encoding, giving for
                // example key=abc&page=1 for index 0.
                url = bundle.getString("search_result_url") + "key=" + searchKey + "&page=" + (pageIndex + 1);
            }
        }
    }

    public long getPageIndex() {
        return pageIndex;
    }

    @Override
    public String buildUrl(Bundle bundle) {
        StringBuilder url = new StringBuilder(ServerUrl.DOMAINNAME_ANDROID_READER);
        url.append("search?key=");
        try {
            // UTF-8 encoding lets spaces and non-ASCII keywords pass in the query. If encoding
            // throws, the raw keyword is appended instead.
            url.append(URLEncoder.encode(searchKey == null ? "" : searchKey, "utf-8"));
        } catch (Exception e) {
            url.append(searchKey);
        }
        url.append("&pageIndex=").append(pageIndex);
        // A from parameter is added only when searchfrom is present and non-empty.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("searchfrom"))) {
            url.append("&from=").append(bundle.getString("searchfrom"));
        }
        return url.toString();
    }

    @Override
    public void parseData(JSONObject json) {
        // When keys are missing, these flags reset to 0. pageIndex and nextStart keep their
        // current values instead, and totalPageCount falls back to totalPage.
        resultState = json.optInt("resultState", 0);
        relatedFlag = json.optInt("relatedFlag", 0);
        exact = json.optInt("exact", 0);
        exactSearch = exact;
        tagType = json.optInt("tagType", 0);
        totalPage = json.optInt("totalPage", 0);
        totalPageCount = json.optInt("totalPageCount", totalPage);
        pageIndex = json.optInt("pageIndex", pageIndex);
        jumpTarget = json.optString("qurl", null);
        jumpUrl = jumpTarget;
        nextStart = json.optInt("nextStart", nextStart);
        // The tags are cleared first so each answer replaces the list rather than growing it.
        // Result cards, by contrast, are added to the page's card list.
        relatedTags.clear();
        JSONArray tags = json.optJSONArray("relatedTags");
        if (tags != null) {
            for (int i = 0; i < tags.length(); i++) {
                relatedTags.add(tags.optString(i));
            }
        }
        JSONArray cardArray = json.optJSONArray("cardlist");
        if (cardArray != null) {
            // The builder gets the keyword and whether resultState is 0; the recommended books
            // below always pass false.
            for (BaseCard card : SearchCardBuilder.builder(cardArray, searchKey, resultState == 0)) {
                // Each result card is stamped with the page index it arrived on.
                if (card instanceof SearchBaseCard) {
                    ((SearchBaseCard) card).setPageNo(pageIndex);
                }
                addCard(card);
            }
        }
        recommendBooks.clear();
        JSONObject recommend = json.optJSONObject("recommend");
        if (recommend != null) {
            recommendTitle = recommend.optString("title");
            recommendType = recommend.optInt("type", 0);
            JSONArray books = recommend.optJSONArray("cardlist");
            if (books != null) {
                // Recommended cards go only into recommendBooks, never into the page's card list.
                recommendBooks.addAll(SearchCardBuilder.builder(books, searchKey, false));
            }
        }
        Log.d(TAG, "parseData key=" + searchKey + " cards=" + getCardList().size());
    }

    @Override
    public boolean hasNextPage() {
        // For example, totalPage 3 with pageIndex 1 gives 2 < 3, so true; at pageIndex 2 it gives
        // false. A missing totalPage (0) gives false for any pageIndex of 0 or more.
        return pageIndex + 1 < totalPage;
    }
}
