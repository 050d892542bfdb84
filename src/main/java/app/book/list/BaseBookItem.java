package app.book.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.facade.click.ItemClickContext;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Utility;

import org.json.JSONObject;

/**
 * A plain book row of a list card (what the other book rows parse, without a view of its own).
 * Besides the book it may name the audio edition of the book ("listen" fields), and it carries the
 * values of the cover corner tag (free, discount, finished...).
 */
public class BaseBookItem extends BaseAudioItem {

    public static final int COVER_TAG_NONE = 0;
    public static final int COVER_TAG_DISCOUNT = 1;
    public static final int COVER_TAG_FREE = 2;
    public static final int COVER_TAG_LIMIT_FREE = 3;
    public static final int COVER_TAG_FINISHED = 4;

    public String subtitle;
    public String categoryTag;
    public String recommendTag;
    public String audioName;
    /**
     * Author kind of the book (5: the author's own, unfinished-by-design works).
     */
    public int category;
    /**
     * 1 when the book is finished.
     */
    public int state = -1;
    public int free;
    /**
     * Discount in percent of the price, -1 without any (0 is free for a limited time).
     */
    public int discount = -1;
    public float score = -1;
    public int markType;
    public String markText;

    /**
     * The item's statistics parameters as JSON text, "" without any.
     */
    public String getStatParams() {
        return statParams == null ? "" : statParams.toString();
    }

    /**
     * Data type of the item in statistics: a book.
     */
    public String getDataType() {
        return "bid";
    }

    @Override
    public void parseData(JSONObject json) {
        super.parseData(json);
        if (json != null) {
            subtitle = json.optString("subtitle", getDescription());
            categoryTag = json.optString("catel2name", categoryName);
            audioName = json.optString("audioName");
            category = json.optInt("auth");
            state = json.optInt("finished", -1);
            free = json.optInt("free");
            JSONObject discountJson = json.optJSONObject("discount");
            if (discountJson != null) {
                discount = discountJson.optInt("percent", -1);
            }
            JSONObject scoreJson = json.optJSONObject("score");
            if (scoreJson != null) {
                score = (float) scoreJson.optDouble("score", -1);
            }
            markType = json.optInt("markType");
            markText = json.optString("markText");
            JSONObject ext = json.optJSONObject(KEY_EXT);
            recommendTag = ext != null ? ext.optString("recommendTag") : "";
        }
        setStatisic(json, null);
    }

    public String getTitle() {
        return bookName;
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryTag() {
        return categoryTag;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRecommendTag() {
        return recommendTag;
    }

    public float getScore() {
        return score;
    }

    public int getDiscount() {
        return discount;
    }

    public int getState() {
        return state;
    }

    public boolean isFree() {
        return free == 1;
    }

    public int getMarkType() {
        return markType;
    }

    public String getMarkText() {
        return markText;
    }

    /**
     * The audio edition of the book, 0 without any.
     */
    public long getListenId() {
        return mediaBookId;
    }

    public String getListenTitle() {
        return TextUtils.isEmpty(audioName) ? bookName : audioName;
    }

    public String getListenAuthor() {
        return TextUtils.isEmpty(anchor) ? author : anchor;
    }

    public String getListenCoverUrl() {
        return CommonUtility.getAudioCoverUrlByBid(mediaBookId);
    }

    /**
     * Kind of corner tag the cover shows: free, limited-time free, a discount, finished or none.
     */
    public int getCoverTagType() {
        if (isFree()) {
            return COVER_TAG_FREE;
        }
        if (discount == 0) {
            return COVER_TAG_LIMIT_FREE;
        }
        if (discount > 0 && discount < 100) {
            return COVER_TAG_DISCOUNT;
        }
        if (category != 5 && state == 1) {
            return COVER_TAG_FINISHED;
        }
        return COVER_TAG_NONE;
    }

    /**
     * Shows the corner tag of the cover in tagText (inside tagView), or hides tagView.
     */
    public void showDisplayDiscount(View tagView, TextView tagText) {
        if (tagView == null || tagText == null) {
            return;
        }
        String text;
        switch (getCoverTagType()) {
            case COVER_TAG_FREE:
                text = Utility.getStringById(com.qq.reader.R.string.detail_status_free);
                break;
            case COVER_TAG_LIMIT_FREE:
                text = Utility.getStringById(com.qq.reader.R.string.detail_status_limit_free);
                break;
            case COVER_TAG_DISCOUNT:
                text = (discount % 10 == 0 ? String.valueOf(discount / 10) : String.valueOf(discount / 10.0))
                        + Utility.getStringById(com.qq.reader.R.string.charge_price_discount);
                break;
            case COVER_TAG_FINISHED:
                text = Utility.getStringById(com.qq.reader.R.string.finish_book);
                break;
            default:
                tagView.setVisibility(View.GONE);
                return;
        }
        tagText.setText(text);
        tagView.setVisibility(View.VISIBLE);
    }

    /**
     * A click on the row opens the book's detail page.
     */
    public void handleClick(ItemClickContext context) {
        openDetailPage(context);
    }
}
