/*
 * A book package tile parsed from card JSON; clicking it opens the page at qurl through JumpUtils.
 */
package app.book.list;

import android.app.Activity;
import android.text.TextUtils;

import app.facade.click.ItemClickContext;
import app.jump.JumpUtils;

import org.json.JSONObject;

/**
 * A book package ("bag") offered to VIP users in a list card.
 */
public class BagVipItem extends BaseCard2 {
    public String bookId;
    public String title;
    public String intro;
    public String coverUrl;
    public int price;
    /**
     * Link of the package's page.
     */
    public String qurl;

    @Override
    public void parseData(JSONObject json) {
        // The id prefers "bid" and falls back to "id"; missing strings become "" and a missing
        // price becomes 0, so none of these string fields is null after parsing.
        bookId = json.optString("bid", json.optString("id"));
        title = json.optString("title");
        intro = json.optString("intro");
        coverUrl = json.optString("cover");
        price = json.optInt("price");
        qurl = json.optString("qurl");
        setStatisic(json, null);
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Id of the package in statistics.
     */
    public String getStatId() {
        return bookId;
    }

    /**
     * Opens the package's page.
     */
    public void doAction(ItemClickContext context) {
        // Same as onAction.
        onAction(context);
    }

    @Override
    public void onAction(ItemClickContext context) {
        // Nothing happens without a context, its activity or a non-empty qurl; e.g. a tile parsed
        // from JSON without "qurl" has qurl "" and ignores clicks.
        Activity activity = context == null ? null : context.getFromActivity();
        if (activity == null || TextUtils.isEmpty(qurl)) {
            return;
        }
        JumpUtils.openUrl(activity, qurl);
    }
}
