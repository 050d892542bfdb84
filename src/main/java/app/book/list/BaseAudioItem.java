/*
 * Parses one book JSON object into public fields and returns them through getters, several of
 * which return the same field under two names (getBookId and getBid, getBookName and getBookTitle,
 * getTagText and getBookType). A click that enters through BaseCard2.dispatch reaches onAction
 * here, which calls onClick, then onItemClick, then openDetailPage. onItemClick is overridden
 * here, so the base version that calls back into onAction is never taken and the chain does not
 * loop. bindView and onItemExposure do nothing at this level, and text getters return null until
 * parseData has run.
 */
package app.book.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import app.facade.click.ItemClickContext;

import com.qq.reader.common.utils.CommonUtility;

/**
 * A book (or audio book) row of a list card, parsed from the server's book JSON: id, title,
 * author or anchor, intro, category, counters and the statistics of the row.
 */
public class BaseAudioItem extends BaseCard2 {
    /**
     * JSON keys read by parseData; unit, num and origNum are looked up in the ext object instead
     * of the top level whenever ext is present.
     */
    public static final String KEY_BOOK_ID = "bid";
    public static final String KEY_TITLE = "title";
    public static final String KEY_AUTHOR = "author";
    public static final String KEY_ANCHOR = "anchor";
    public static final String KEY_INTRO = "intro";
    public static final String KEY_SHORT_INTRO = "shortIntro";
    public static final String KEY_CATEGORY = "categoryName";
    public static final String KEY_TOTAL_WORDS = "totalWords";
    public static final String KEY_RECOMMEND_WORDS = "recommendWords";
    public static final String KEY_MEDIA_BOOK_ID = "mediaBookId";
    public static final String KEY_UNIT = "unit";
    public static final String KEY_NUM = "num";
    public static final String KEY_ORIG_NUM = "origNum";
    public static final String KEY_RANK_VALUE = "rankValue";
    public static final String KEY_ALG = "alg";
    public static final String KEY_XMTAG = "xmtag";
    public static final String KEY_COVER = "cover";
    public static final String KEY_EXT = "ext";
    public static final String KEY_GROUP_ID = "groupId";

    /**
     * After parseData, missing numeric keys leave 0 and missing text keys leave an empty string,
     * because opt getters are used throughout.
     */
    public long bookId;
    public long mediaBookId;
    public String bookName;
    public String author;
    public String anchor;
    public String intro;
    public String shortIntro;
    public String categoryName;
    public int totalWords;
    public String recommendWords;
    public String unit;
    public String num;
    public String origNum;
    public String rankValue;
    public String alg;
    public String coverTag;
    public String coverUrl;
    /**
     * Id of the group (column) the book is listed in.
     */
    public long groupId;

    /**
     * Shows the row; the base item has no view.
     */
    public void bindView(View view, int position, String statParams) {
    }

    @Override
    public void parseData(JSONObject json) {
        if (json == null) {
            return;
        }
        bookId = json.optLong(KEY_BOOK_ID);
        mediaBookId = json.optLong(KEY_MEDIA_BOOK_ID);
        bookName = json.optString(KEY_TITLE);
        author = json.optString(KEY_AUTHOR);
        anchor = json.optString(KEY_ANCHOR);
        intro = json.optString(KEY_INTRO);
        shortIntro = json.optString(KEY_SHORT_INTRO);
        categoryName = json.optString(KEY_CATEGORY);
        totalWords = json.optInt(KEY_TOTAL_WORDS);
        recommendWords = json.optString(KEY_RECOMMEND_WORDS);
        alg = json.optString(KEY_ALG);
        coverTag = json.optString(KEY_XMTAG);
        coverUrl = json.optString(KEY_COVER);
        groupId = json.optLong(KEY_GROUP_ID);
        // Unlike the other text fields, a missing rank value becomes "0" rather than empty.
        rankValue = json.optString(KEY_RANK_VALUE, "0");
        JSONObject ext = json.optJSONObject(KEY_EXT);
        // Counters come wholly from one object: if ext exists, top-level unit and num are ignored
        // even when ext lacks them, e.g. {"unit":"u","ext":{"num":"5"}} gives unit "" and num "5".
        JSONObject counters = ext != null ? ext : json;
        unit = counters.optString(KEY_UNIT);
        num = counters.optString(KEY_NUM);
        // origNum defaults to num, so getStatValue and getStatText agree when only num is sent.
        origNum = counters.optString(KEY_ORIG_NUM, num);
    }

    public long getBookId() {
        return bookId;
    }

    public long getBid() {
        return bookId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getMediaBookId() {
        return mediaBookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookTitle() {
        return bookName;
    }

    public String getAuthor() {
        return author;
    }

    public String getAnchor() {
        return anchor;
    }

    /**
     * Shown instead of the author when there is none: the intro.
     */
    public String getAuthorFallback() {
        return intro;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Short description, the intro when there is none.
     */
    public String getDescription() {
        // TextUtils.isEmpty treats null and "" alike, so a shortIntro key with an empty value also
        // falls back to intro.
        return TextUtils.isEmpty(shortIntro) ? intro : shortIntro;
    }

    public String getTagText() {
        return categoryName;
    }

    public String getBookType() {
        return categoryName;
    }

    public int getBookCount() {
        return totalWords;
    }

    public String getPraiseNum() {
        return recommendWords;
    }

    public String getStatUnit() {
        return unit;
    }

    public String getStatValue() {
        return origNum;
    }

    public String getStatText() {
        return num;
    }

    public String getRankValue() {
        return rankValue;
    }

    public String getAlg() {
        return alg;
    }

    /**
     * Cover of the book: the given url, or the one derived from the book id.
     */
    public String getCoverUrl() {
        // An empty cover string counts as absent, so the CommonUtility URL is used even when
        // bookId is 0.
        if (!TextUtils.isEmpty(coverUrl)) {
            return coverUrl;
        }
        return CommonUtility.getMatchIconUrlByBid(bookId);
    }

    /**
     * Shows the cover tag text (e.g. "free", "new") when the book has one.
     */
    public void bindCoverTag(View tagContainer, TextView tagText) {
        // Without both views nothing changes, so visibility stays as it was.
        if (tagContainer == null || tagText == null) {
            return;
        }
        if (TextUtils.isEmpty(coverTag)) {
            tagContainer.setVisibility(View.GONE);
        } else {
            tagContainer.setVisibility(View.VISIBLE);
            tagText.setText(coverTag);
        }
    }

    /**
     * Opens the book's detail page from context.
     */
    public void openDetailPage(ItemClickContext context) {
        // No navigation happens without a context and its activity, or when bookId is 0 or
        // negative, as it is when "bid" was missing.
        if (context == null || context.getFromActivity() == null || bookId <= 0) {
            return;
        }
        // The id is passed as a string together with alg; the last two arguments are left null.
        com.qq.reader.common.utils.JumpActivityUtilForApp.goBookDetailByStartActivity(
                context.getFromActivity(), String.valueOf(bookId), alg, null, null);
    }

    public void onItemClick(ItemClickContext context) {
        openDetailPage(context);
    }

    public void onClick(ItemClickContext context) {
        onItemClick(context);
    }

    /**
     * Routes through onClick and onItemClick, so a subclass overriding any of the three changes
     * what a click does.
     */
    @Override
    public void onAction(ItemClickContext context) {
        onClick(context);
    }

    /**
     * The row was shown; subclasses report it.
     */
    public void onItemExposure(View view, int position, String statParams) {
    }
}
