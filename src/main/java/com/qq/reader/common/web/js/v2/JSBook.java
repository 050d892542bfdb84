/*
 * Exposes book actions to web pages over JsBridge: adding to or removing from the shelf, checking
 * whether a book is present, downloading, and opening the reader, audio player or chapter lists.
 * Query-style methods return a string of the form javascript:callback('json') for the bridge to
 * run. Navigation methods route through ARouter with mAct as the host, and most then report the
 * book id and page parameter to WebUtils.parseDataAndStat.
 */
package com.qq.reader.common.web.js.v2;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import app.online.worker.BookDetailPresenter;
import app.online.worker.OnlineBookLoader;
import app.mark.factory.MarkFactory;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.web.WebUtils;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBook extends JsBridge.JsHandler {
    public static final String NAME = "JSBook";
    /**
     * Host activity used by readBook, listenAudio and the two directory openers; it stays null
     * when the no-argument constructor is used.
     */
    public Activity mAct;

    public JSBook() {
    }

    public JSBook(Activity mAct) {
        this.mAct = mAct;
    }

    /**
     * Parses bookBean as JSON, adds it to the shelf, then replies; e.g. callback cb on success
     * yields javascript:cb('{"result":"success"}'). If the JSON is malformed, nothing is added,
     * result is failed, and bid stays -1, so the stat call still runs with "-1".
     */
    public String addBook(String bookBean, String callback, String statParam) {
        JSONObject resultJson = new JSONObject();
        long bid = -1L;
        try {
            JSONObject book = new JSONObject(bookBean);
            new BookDetailPresenter(book).addToShelf(true);
            bid = book.optInt("id");
            resultJson.put("result", "success");
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
            try {
                resultJson.put("result", "failed");
            } catch (JSONException ex) {
                Log.printErrStackTrace(ex, null, null);
            }
        }
        WebUtils.parseDataAndStat(bid + "", statParam);
        return "javascript:" + callback + "('" + resultJson.toString() + "')";
    }

    /**
     * Requests the mark stored for this book id with a false flag and always replies success,
     * whatever the lookup returned.
     */
    public String delBook(String key, String callback) {
        Mark mark = BookmarkHandle.getInstance().getMarkByBookId(key);
        new OnlineBookLoader(null).requestMark(mark, false);
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("result", "success");
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return "javascript:" + callback + "('" + resultJson.toString() + "')";
    }

    public String findBook(String key, String callback) {
        // Long.valueOf throws NumberFormatException for a non-numeric or null key; it is not
        // caught here, so no reply string is produced.
        boolean has = new OnlineBookLoader(null).hasBook(Long.valueOf(key));
        JSONObject resultJson = new JSONObject();
        try {
            if (has) {
                resultJson.put("result", "success");
            } else {
                resultJson.put("result", "failed");
            }
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
            try {
                resultJson.put("result", "failed");
            } catch (JSONException ex) {
                Log.printErrStackTrace(ex, null, null);
            }
        }
        return "javascript:" + callback + "('" + resultJson.toString() + "')";
    }

    /**
     * Opens the batch download route for filepath, then records the stat with filepath in place of
     * a book id.
     */
    public void downloadChapter(String filepath, String param) {
        ARouter.getInstance().build("/readerengine/batDownload")
                .withString("filepath", filepath).navigation();
        WebUtils.parseDataAndStat(filepath, param);
    }

    public void downloadBook(String key, String callType, String callback) {

    }

    public String getLocalBookList() {
        // Returned as is, with no javascript: callback wrapper.
        return new OnlineBookLoader(null).getBookKey();
    }

    public void readBook(String key, String param) {
        new BookDetailPresenter(key).openBookWithData(mAct, param);
        WebUtils.parseDataAndStat(key, param);
    }

    public void listenAudio(String bookid, String param) {
        Bundle bundle = new Bundle();
        bundle.putString("com.qq.reader.mark.bid", bookid);
        ARouterUtil.goNext(mAct, "/audioBookModule/player/mainPage", bundle);
        WebUtils.parseDataAndStat(bookid, param);
    }

    /**
     * Builds a fresh mark for the id, stamps the current time, sets chapter 1 and type 4, and
     * opens the online chapter list flagged as launched from the web; a non-numeric key throws
     * before any navigation.
     */
    public void openAudioDir(String key, String param) {
        Mark mark = MarkFactory.fromBookId(Long.valueOf(key));
        mark.setOperateTime(System.currentTimeMillis());
        mark.setCurChapterId(1);
        mark.setType(4);
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.qq.reader.mark", mark);
        bundle.putBoolean("onlineChapterActivityFromWeb", true);
        ARouterUtil.goNext(mAct, "/reader/bookChapter/online/onlineChapter", bundle);
        WebUtils.parseDataAndStat(key, param);
    }

    /**
     * Same route as openAudioDir, but passes the mark exactly as MarkFactory built it, with no
     * time, chapter or type set.
     */
    public void openBookDir(String bookid, String param) {
        Mark mark = MarkFactory.fromBookId(Long.valueOf(bookid));
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.qq.reader.mark", mark);
        bundle.putBoolean("onlineChapterActivityFromWeb", true);
        ARouterUtil.goNext(mAct, "/reader/bookChapter/online/onlineChapter", bundle);
        WebUtils.parseDataAndStat(bookid, param);
    }
}
