/*
 * Opens a book from its JSON in the reader at a given chapter; readbook is the same call with
 * chapter index -1.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import app.online.worker.BookDetailPresenter;

import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * "readonline": opens a book (given as the server's book JSON) in the reader.
 */
public class JSReadOnline extends JsBridge.JsHandler {
    public Activity mAct;

    public JSReadOnline(Activity act) {
        mAct = act;
    }

    public void readbook(String json) {
        readChapter(json, "-1");
    }

    public void readChapter(String json, String chapter) {
        // A chapter string that is not an integer falls back to -1, the value readbook passes; bad
        // JSON or a failed open is only logged.
        int chapterIndex = -1;
        try {
            chapterIndex = Integer.parseInt(chapter);
        } catch (Exception e) {
            chapterIndex = -1;
        }
        try {
            new BookDetailPresenter(new JSONObject(json)).openBookAt(mAct, chapterIndex, false, "");
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
