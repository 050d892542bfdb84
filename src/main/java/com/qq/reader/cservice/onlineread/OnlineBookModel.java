package com.qq.reader.cservice.onlineread;

import android.os.Handler;
import android.os.Message;

import app.cloud.version.NoteOperationListener;
import app.cloud.version.NoteSyncResult;
import app.online.worker.OnlineBookSource;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Online books on the shelf: reload a book's info from the server, remove a book, tell whether a
 * book is on the shelf and list the shelf's online books. Results go to the given handler as
 * MSG_SHELF_CHANGED (obj: the mark).
 */
public class OnlineBookModel implements IOnlineBookModel, OnlineBookSource {

    private static final String TAG = "OnlineBookModel";

    /** The shelf content changed; the shelf reloads. */
    public static final int MSG_SHELF_CHANGED = 10006;
    /** Loading the book info failed. */
    public static final int MSG_LOAD_FAILED = 10007;

    /**
     * Queries the book info of mark again; on success the handler gets MSG_SHELF_CHANGED with the
     * refreshed mark (arg1 = 1 when justBuy), otherwise MSG_LOAD_FAILED.
     */
    @Override
    public void loadMark(final Mark mark, final boolean justBuy, final Handler handler) {
        if (mark == null) {
            return;
        }
        final BookInfoHandler infoHandler = new BookInfoHandler(String.valueOf(mark.getBookId()));
        infoHandler.setQueryBookInfoListener(new BookInfoHandler.QueryBookInfoListener() {
            @Override
            public void onQuerySuccess(JSONObject bookInfoJson) {
                Mark online = infoHandler.getOnlineTag();
                send(handler, MSG_SHELF_CHANGED, online != null ? online : mark, justBuy ? 1 : 0);
            }

            @Override
            public void onQueryFailed(int errCode) {
                send(handler, MSG_LOAD_FAILED, mark, errCode);
            }
        });
    }

    @Override
    public boolean hasBook(long bid) {
        return findBook(bid);
    }

    @Override
    public String getKey() {
        return getLocalBookList();
    }

    /**
     * JSON array of the ids of the online books on the shelf, e.g. ["123","456"].
     */
    @Override
    public String getLocalBookList() {
        JSONArray array = new JSONArray();
        try {
            List<Mark> marks = BookmarkHandle.getInstance().getBookShelfBookmarks();
            for (Mark mark : marks) {
                array.put(String.valueOf(mark.getBookId()));
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return array.toString();
    }

    /**
     * Removes the book from the shelf on the DB thread, with its chapter and user marks when
     * delAllHistory; the handler then gets MSG_SHELF_CHANGED.
     */
    @Override
    public void delBook(final Mark mark, final boolean delAllHistory, final Handler handler) {
        if (mark == null) {
            return;
        }
        ReaderTaskHandler.getInstance().addTask(new ReaderDBTask() {
            @Override
            public void run() {
                super.run();
                BookmarkHandle handle = BookmarkHandle.getInstance();
                handle.delAutoBookmark(mark.getId());
                if (delAllHistory) {
                    handle.deleteMarks(mark.getBookPath(), true);
                }
                send(handler, MSG_SHELF_CHANGED, mark, 0);
            }
        });
    }

    @Override
    public boolean findBook(long id) {
        return BookmarkHandle.getInstance().getMarkByBookId(String.valueOf(id)) != null;
    }

    /**
     * Puts the given books (e.g. ones whose cloud sync failed) back on the shelf from their server
     * info, then reports to the listener.
     */
    public void loadBooks(List<Long> bookIds, NoteOperationListener listener) {
        if (bookIds != null) {
            for (Long id : bookIds) {
                if (id != null && !findBook(id)) {
                    new BookInfoHandler(String.valueOf(id)).addToBookShelf(false);
                }
            }
        }
        if (listener != null) {
            listener.onSyncResult(new NoteSyncResult(0, 0, null));
        }
    }

    private static void send(Handler handler, int what, Object obj, int arg1) {
        if (handler == null) {
            return;
        }
        Message msg = Message.obtain(handler, what, obj);
        msg.arg1 = arg1;
        handler.sendMessage(msg);
    }
}
