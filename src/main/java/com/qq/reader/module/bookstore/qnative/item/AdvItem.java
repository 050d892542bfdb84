/*
 * Parses one ad entry of a store ad card from its JSON, accepting two key names for most fields,
 * and keeps the values for the card's getters. A tap opens the stored url through JumpUtils from
 * the host's activity.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.app.Activity;
import android.text.TextUtils;

import app.facade.click.ItemClickContext;
import app.jump.JumpUtils;

import org.json.JSONObject;

/**
 * One ad of a store ad card (banner image or text link): its id, type, title, image and the url
 * a tap opens.
 */
public class AdvItem extends CardItem {

    private String mAdvId;
    private int mAdvType;
    private String mTitle;
    private String mImageUrl;
    private String mQurl;

    @Override
    public void parseData(JSONObject json) {
        if (json == null) {
            return;
        }
        // Each field reads its first key and falls back to a second one, so {"id":"7"} without
        // "advId" gives "7". With neither key the string is empty and the type is 0.
        mAdvId = json.optString("advId", json.optString("id"));
        mAdvType = json.optInt("advType", json.optInt("type"));
        mTitle = json.optString("title");
        mImageUrl = json.optString("imageUrl", json.optString("img"));
        mQurl = json.optString("qurl", json.optString("url"));
        setStatisic(json, null);
    }

    /**
     * getId and getAdvId return the same field, as do getAdvType and getAdType, and getQurl and
     * getActionUrl.
     */
    public String getId() {
        return mAdvId;
    }

    public String getAdvId() {
        return mAdvId;
    }

    public int getAdvType() {
        return mAdvType;
    }

    public int getAdType() {
        return mAdvType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getQurl() {
        return mQurl;
    }

    public String getActionUrl() {
        return mQurl;
    }

    /** Opens the ad's url from the card's host. */
    public void handleClick(ItemClickContext context) {
        // Without a host or a url the tap does nothing, so an ad parsed with neither "qurl" nor
        // "url" cannot be opened.
        if (context == null || TextUtils.isEmpty(mQurl)) {
            return;
        }
        Activity activity = context.getFromActivity();
        // A host with no activity also ends the tap here without a jump.
        if (activity != null) {
            JumpUtils.jump(activity, mQurl);
        }
    }

    public void performClick(ItemClickContext context) {
        handleClick(context);
    }
}
