package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import app.online.worker.BookDetailPresenter;

import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * "bookdir": opens the online chapter list of a book given as the server's book JSON.
 */
public class JSBookDir extends JsBridge.JsHandler {
    public Activity mAct;

    public JSBookDir(Activity act) {
        mAct = act;
    }

    public void showDir(String json) {
        try {
            new BookDetailPresenter(new JSONObject(json)).openChapter(mAct, -1);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
