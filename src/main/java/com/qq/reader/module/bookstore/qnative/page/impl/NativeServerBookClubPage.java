package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.impl.SingleCommentCard;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A server page of the book club (comment area of a book or column): one comment card per entry
 * of the page's comment list. Subclasses give the list url (main index, hot, reward...).
 */
public abstract class NativeServerBookClubPage extends NativeServerPage {

    private static final String TAG = "NativeServerBookClubPage";
    protected static final String JSON_KEY_COMMENT_LIST = "commentlist";

    public NativeServerBookClubPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void fillDataOther(JSONObject json) {
        JSONArray comments = json == null ? null : json.optJSONArray(JSON_KEY_COMMENT_LIST);
        if (comments == null) {
            return;
        }
        for (int i = 0; i < comments.length(); i++) {
            JSONObject comment = comments.optJSONObject(i);
            if (comment == null) {
                continue;
            }
            try {
                SingleCommentCard card = new SingleCommentCard(comment.optString("id", String.valueOf(i)));
                card.parseData(comment);
                addCard(card);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }
}
