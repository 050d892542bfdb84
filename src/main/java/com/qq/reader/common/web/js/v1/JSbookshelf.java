/*
 * Shelf queries go by book id through the bookmark store and answer "1" or "0". Additions parse
 * the server book JSON and pass it to the presenter's addToShelf, with errors only logged.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import app.online.worker.BookDetailPresenter;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * "JSbookshelf": asks whether a book is on the shelf and adds one (server book JSON).
 */
public class JSbookshelf extends JsBridge.JsHandler {
    public Activity mAct;

    public JSbookshelf() {
    }

    public JSbookshelf(Activity act) {
        mAct = act;
    }

    public String isInShelf(String bid) {
        return BookmarkHandle.getInstance().getBookById(bid) != null ? "1" : "0";
    }

    public void add(String json) {
        try {
            new BookDetailPresenter(new JSONObject(json)).addToShelf(true);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
