/*
 * Parses the detail head's book JSON once into private fields that plain getters return. Nested
 * rank and action objects and a tags array or string are flattened into simple values. Fallbacks
 * are settled in parseData, so only the cover and price getters contain any logic.
 */
package app.book.list;

import android.text.TextUtils;

import com.qq.reader.common.utils.CommonUtility;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.text.WordCountFormatter;

/**
 * The book of a detail page head: cover, name, author, category, words, price, state tag, rank,
 * tags, introduction and the action (read / buy / pre-pay) the head offers.
 */
public class BookInfoData extends BaseCard2 {

    private long bookId;
    private String bookName;
    private String author;
    private String category;
    private String coverUrl;
    private String words;
    private String price;
    private String statusTag;
    private boolean advancePay;
    private int rankPosition;
    private String rankName;
    private long rankId;
    private boolean smallPriceText;
    private String actionText;
    private boolean actionClickable;
    private boolean actionLinked;
    private boolean actionHighlighted;
    private String tags;
    private String introduction;

    @Override
    public void parseData(JSONObject json) {
        // Null input leaves every field unchanged.
        if (json == null) {
            return;
        }
        bookId = json.optLong("bid");
        bookName = json.optString("title");
        author = json.optString("author");
        category = json.optString("categoryName");
        coverUrl = json.optString("cover");
        // totalWords is read as text only to test whether the key is present; the count itself is
        // read again as a long for formatting.
        String totalWords = json.optString("totalWords");
        // A server-given wordsText wins; otherwise the formatted count is used, or an empty string
        // when totalWords is absent.
        words = json.optString("wordsText",
                TextUtils.isEmpty(totalWords) ? "" : WordCountFormatter.formatWordCount(json.optLong("totalWords")));
        price = json.optString("price");
        // A statusTag from the server wins; without one, the fixed finished label is used only
        // when finished is 1.
        statusTag = json.optString("statusTag", json.optInt("finished") == 1 ? "完结" : "");
        advancePay = json.optInt("advancePay") == 1;
        JSONObject rank = json.optJSONObject("rank");
        // Without a rank object, position and id stay 0 and the name stays null.
        if (rank != null) {
            rankPosition = rank.optInt("position");
            rankName = rank.optString("name");
            rankId = rank.optLong("id");
        }
        // A missing smallPrice key gives false.
        smallPriceText = json.optBoolean("smallPrice");
        JSONObject action = json.optJSONObject("action");
        if (action != null) {
            actionText = action.optString("text");
            actionClickable = action.optBoolean("clickable");
            // The action counts as linked only when its qurl is a non-empty string.
            actionLinked = !TextUtils.isEmpty(action.optString("qurl"));
            actionHighlighted = action.optBoolean("highlight");
        }
        JSONArray tagArray = json.optJSONArray("tags");
        // An array is joined with single spaces and empty entries are skipped, e.g. ["a","","b"]
        // gives "a b"; a tags value that is not an array is taken as a plain string.
        if (tagArray != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tagArray.length(); i++) {
                String tag = tagArray.optString(i);
                if (!TextUtils.isEmpty(tag)) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(tag);
                }
            }
            tags = sb.toString();
        } else {
            tags = json.optString("tags");
        }
        introduction = json.optString("intro");
    }

    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    /** The given cover, or the one derived from the book id. */
    public String getCoverUrl() {
        return TextUtils.isEmpty(coverUrl) ? CommonUtility.getMatchIconUrlByBid(bookId) : coverUrl;
    }

    public String getWords() {
        return words;
    }

    public String getPrice() {
        // Null before parseData comes back as an empty string, unlike the other text getters.
        return price == null ? "" : price;
    }

    public String getStatusTag() {
        return statusTag;
    }

    public boolean isAdvancePay() {
        return advancePay;
    }

    public int getRankPosition() {
        return rankPosition;
    }

    public String getRankName() {
        return rankName;
    }

    public long getRankId() {
        return rankId;
    }

    public boolean useSmallPriceText() {
        return smallPriceText;
    }

    public String getActionText() {
        return actionText;
    }

    public boolean isActionClickable() {
        return actionClickable;
    }

    public boolean isActionLinked() {
        return actionLinked;
    }

    public boolean isActionHighlighted() {
        return actionHighlighted;
    }

    public String getTags() {
        return tags;
    }

    public String getIntroduction() {
        return introduction;
    }
}
