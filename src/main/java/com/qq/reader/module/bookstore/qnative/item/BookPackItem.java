/*
 * Parses one book pack from its JSON and builds a NativeAction for it that names the "webpage"
 * page and carries the pack's qurl as its web content. The feed view is filled from this item, and
 * a click goes through gotoDetails.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.view.View;

import app.facade.click.ItemClickContext;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.feed.card.view.FeedBookPackView;

import org.json.JSONObject;

/**
 * 书包 {@link ListItem}: one book pack of a feed pack card (cover, title, intro), opening the
 * pack's page when clicked.
 */
public class BookPackItem extends ListItem {

    private String mPackId;
    private String mTitle;
    private String mIntro;
    private String mCoverUrl;
    private String mQurl;

    /**
     * json must not be null, since each key is read from it directly.
     */
    @Override
    public void parseData(JSONObject json) {
        // The pack id comes from "bid", then from "id", and is empty with neither key.
        mPackId = json.optString("bid", json.optString("id"));
        mTitle = json.optString("title");
        mIntro = json.optString("intro");
        mCoverUrl = json.optString("cover");
        mQurl = json.optString("qurl");
        // The action is rebuilt on every parse, so its web content always matches the latest qurl,
        // and its params are also handed to setStatisic.
        mBindAction = new NativeAction(null);
        mBindAction.getActionParams().putString("KEY_JUMP_PAGENAME", "webpage");
        mBindAction.getActionParams().putString("com.qq.reader.WebContent", mQurl);
        setStatisic(json, mBindAction.getActionParams());
    }

    /**
     * v must be a FeedBookPackView or the cast throws ClassCastException; position and tag are not
     * used.
     */
    @Override
    public void attachView(View v, int suggestedPosition, String tag) {
        ((FeedBookPackView) v).setBookBagItemData(this);
    }

    /**
     * Opens the pack's page.
     */
    public void performClick(ItemClickContext context) {
        gotoDetails(context);
    }

    public String getPackId() {
        return mPackId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public String getQurl() {
        return mQurl;
    }
}
