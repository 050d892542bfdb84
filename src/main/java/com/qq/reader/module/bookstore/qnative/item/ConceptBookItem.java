/*
 * Reads one book of a concept card from JSON into public fields that its layout binds directly.
 * The read and consume counts become tags through CountFormatter, and a click opens the book's
 * qurl.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.app.Activity;
import android.text.TextUtils;

import app.facade.click.ItemClickContext;
import app.jump.JumpUtils;

import bookstore.settings.CountFormatter;

import org.json.JSONObject;

/**
 * One book of a concept (feed) card, bound by single_book_item_layout: cover, title, author,
 * introduction, and the read / consume count tags.
 */
public class ConceptBookItem extends Item {
    public String bookId;
    /** 标题 */
    public String title;
    /** 作者 */
    public String author;
    /** 介绍 */
    public String content;
    /** 封面URL */
    public String coverUrl;
    public int readCount;
    public long consumeCount;
    public String qurl;

    /**
     * json must not be null. The intro falls back to "content" and the cover to "iconUrl", and
     * missing counts read as 0.
     */
    @Override
    public void parseData(JSONObject json) {
        bookId = json.optString("bid");
        title = json.optString("title");
        author = json.optString("author");
        content = json.optString("intro", json.optString("content"));
        coverUrl = json.optString("cover", json.optString("iconUrl"));
        readCount = json.optInt("readCount");
        consumeCount = json.optLong("consumeCount");
        qurl = json.optString("qurl");
        setStatisic(json, null);
    }

    /**
     * CountFormatter builds the shown tag from the count and the "阅读" label, and getConsumeTag
     * does the same with "消费".
     */
    public String getReadTag() {
        return CountFormatter.formatCount(readCount, "阅读");
    }

    public String getConsumeTag() {
        return CountFormatter.formatCount(consumeCount, "消费");
    }

    @Override
    public void gotoDetails(ItemClickContext from) {
        // A null context is handled here, and nothing opens without a host activity or a qurl.
        Activity activity = from == null ? null : from.getFromActivity();
        if (activity == null || TextUtils.isEmpty(qurl)) {
            return;
        }
        JumpUtils.openUrl(activity, qurl);
    }
}
