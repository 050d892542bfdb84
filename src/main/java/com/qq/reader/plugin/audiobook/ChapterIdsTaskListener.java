/*
 * Receives the server reply for a book's chapter id list and parses it as JSON. Only when retCode
 * is 0 and the cids field parses into a list does it save the ids for the bookId given at
 * construction. It then updates that book in the chapter database.
 */
package com.qq.reader.plugin.audiobook;

import com.qq.reader.common.db.handle.ChapterDbHelper;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.common.utils.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONObject;

final class ChapterIdsTaskListener implements ProtocolTaskListener {
    final String bookId;

    final PlayerActivity activity;

    ChapterIdsTaskListener(PlayerActivity playeractivity, String s) {
        super();
        activity = playeractivity;
        bookId = s;
    }

    public void onConnectionRecieveData(ReaderProtocolTask readerprotocoltask, String s, long l) {
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.optInt("retCode") == 0) {
                ArrayList<Integer> cids = NetworkUtil.parseIntList(jsonobject.optString("cids"));
                if (cids != null) {
                    ChapterDbHelper chapterdbhelper = ChapterDbHelper.getInstance(activity.getApplicationContext());
                    chapterdbhelper.saveChapterIds(bookId, cids);
                    ChapterDbHelper.getInstance(activity.getApplicationContext()).updateBook(bookId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connection errors are ignored; no retry or message follows.
     */
    public void onConnectionError(ReaderProtocolTask readerprotocoltask, Exception e) {
    }
}
