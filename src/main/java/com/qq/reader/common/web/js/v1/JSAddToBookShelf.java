/*
 * Handles web-page requests that put books on the local bookshelf. add, add2 and addFromAdv parse
 * one book's JSON and record where the book came from. If no local entry has that id, they build a
 * Mark, store it, record and select the referring channel, mark the id as new, queue a cover
 * download, and queue a cloud add action when the user is logged in; if an entry already exists,
 * they can only show a toast. addBook and addBooks skip the existence check and always queue cloud
 * actions. addById fetches the book's intro over the network and then runs add2 on the main
 * thread.
 */
package com.qq.reader.common.web.js.v1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.config.AppPrefs;
import app.common.book.info.BookInfoUpdater;
import app.mark.factory.MarkFactory;
import app.cloud.sync.AddBookAction;

import com.qq.reader.ReaderApplication;
import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.db.handle.ChannelHandler;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.channel.Channel;
import com.qq.reader.common.monitor.channel.ChannelConfig;
import com.qq.reader.common.multiprocess.binderpool.BinderPoolUtil;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSAddToBookShelf extends JsBridge.JsHandler {
    public static final String LOG_TAG = "JSAddToBookStand";
    public final static int DONT_DOWNLOAD = 3;
    public final static int DONT_REDOWNLOAD = 4;
    public final static int DONT_UPDATE = 2;
    public final static int NEED_UPDATE = 1;
    public static final int BLOCK = 1024 * 20;
    public final static int NEED_DOWNLOAD = 0;
    /**
     * Only addBooks reads this, to start login. It stays null when the no-argument constructor is
     * used.
     */
    public Context mContext = null;

    public JSAddToBookShelf(Context context) {
        mContext = context;
    }

    public JSAddToBookShelf() {
    }

    /**
     * Handles one book as a JSON object. needtoast defaults to 1, so toasts appear unless the
     * field is present and 0: {"id":123,"needtoast":0} adds the book silently. A missing id gives
     * 0, which is then looked up as "0". Malformed JSON is only logged.
     */
    public void add(String jsonString) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            //书籍ID
            long id = jsonObj.optLong("id");
            boolean needToast = jsonObj.optInt("needtoast", 1) != 0;
            String bookfrom = jsonObj.optString("bookfrom");
            // This runs before the existence check, so the source is updated even when the book is
            // already on the shelf.
            BookInfoUpdater.getInstance().updateBookFrom(String.valueOf(id), bookfrom);
            // origin wins; stat_params is used only when origin is missing or empty, and both
            // missing leaves an empty string.
            String referUrl = jsonObj.optString("origin");
            if (TextUtils.isEmpty(referUrl)) {
                referUrl = jsonObj.optString("stat_params");
            }
            // The lookup result alone decides between adding and just toasting; a book already
            // present is not rebuilt from the new JSON.
            Mark mark = BookmarkHandle.getInstance().getBookById(String.valueOf(id));
            if (mark == null) {
                final Mark book = MarkFactory.fromServerJson(jsonObj);
                BookmarkHandle.getInstance().addBook(book);
                // The same channel is both stored for this book and made the current channel.
                ChannelHandler.getInstance().add(new Channel(id + "", referUrl));
                ChannelConfig.setCurChannel(new Channel(id + "", referUrl));
                // Uses the id the Mark was built with rather than the parsed id.
                AppPrefs.addNewBookId(String.valueOf(book.getBookId()));
                if (needToast) {
                    BinderPoolUtil.showToast(ReaderApplication.getInstance(), ReaderApplication.getInstance().getResources().getString(2131689918), Toast.LENGTH_SHORT);
                }
                getIconFromUrl(book);
                // When not logged in, the book exists only locally and no cloud action is queued.
                if (BaseLoginManager.Companion.isLogin()) {
                    AddBookAction action = new AddBookAction(id, 1, 0, 0L);
                    CloudActionManager.getInstance(ReaderApplication.getInstance()).addAction(action, false, null);
                }
            } else {
                if (needToast) {
                    BinderPoolUtil.showToast(ReaderApplication.getInstance(), ReaderApplication.getInstance().getResources().getString(2131689928), Toast.LENGTH_SHORT);
                }
            }

        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public void add2(String jsonString) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            //书籍ID
            long id = jsonObj.optLong("id");
            String copyright = jsonObj.optString("copyright");
            BookInfoUpdater.getInstance().updateBookFrom(String.valueOf(id), copyright);
            String referUrl = jsonObj.optString("origin");
            if (TextUtils.isEmpty(referUrl)) {
                referUrl = jsonObj.optString("stat_params");
            }
            Mark mark = BookmarkHandle.getInstance().getBookById(String.valueOf(id));
            if (mark == null) {
                Mark book = MarkFactory.fromServerJson(jsonObj);
                BookmarkHandle.getInstance().addBook(book);
                ChannelHandler.getInstance().add(new Channel(id + "", referUrl));
                ChannelConfig.setCurChannel(new Channel(id + "", referUrl));
                AppPrefs.addNewBookId(String.valueOf(book.getBookId()));
                BinderPoolUtil.showToast(ReaderApplication.getInstance(), ReaderApplication.getInstance().getResources().getString(2131689918), Toast.LENGTH_SHORT);

                getIconFromUrl(book);
                if (BaseLoginManager.Companion.isLogin()) {
                    AddBookAction action = new AddBookAction(id, 1, 0, 0L);
                    CloudActionManager.getInstance(ReaderApplication.getInstance()).addAction(action, false, null);
                }
            } else {
                BinderPoolUtil.showToast(ReaderApplication.getInstance(), ReaderApplication.getInstance().getResources().getString(2131689928), Toast.LENGTH_SHORT);
            }

        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Same flow as add2 with the "bookfrom" source, except that the channel is keyed by the Mark's
     * own id rather than the parsed one.
     */
    public void addFromAdv(String jsonString) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            //书籍ID
            long id = jsonObj.optLong("id");
            //平台书籍
            String bookfrom = jsonObj.optString("bookfrom");
            BookInfoUpdater.getInstance().updateBookFrom(String.valueOf(id), bookfrom);
            String referUrl = jsonObj.optString("origin");
            if (TextUtils.isEmpty(referUrl)) {
                referUrl = jsonObj.optString("stat_params");
            }
            Mark mark = BookmarkHandle.getInstance().getBookById(String.valueOf(id));
            if (mark == null) {
                final Mark book = MarkFactory.fromServerJson(jsonObj);
                BookmarkHandle.getInstance().addBook(book);
                ChannelHandler.getInstance().add(new Channel(book.getBookId() + "", referUrl));
                ChannelConfig.setCurChannel(new Channel(book.getBookId() + "", referUrl));
                AppPrefs.addNewBookId(String.valueOf(book.getBookId()));
                BinderPoolUtil.showToast(ReaderApplication.getInstance(), ReaderApplication.getInstance().getResources().getString(2131689918), Toast.LENGTH_SHORT);

                getIconFromUrl(book);
                if (BaseLoginManager.Companion.isLogin()) {
                    AddBookAction action = new AddBookAction(id, 1, 0, 0L);
                    CloudActionManager.getInstance(ReaderApplication.getInstance()).addAction(action, false, null);
                }
            } else {
                BinderPoolUtil.showToast(ReaderApplication.getInstance(), ReaderApplication.getInstance().getResources().getString(2131689928), Toast.LENGTH_SHORT);
            }

        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Queues a download from the book's image URI to its image path and returns at once; the shelf
     * entry does not wait for the cover.
     */
    public void getIconFromUrl(final Mark book) {
        ReaderDownloadTask task = new ReaderDownloadTask(ReaderApplication.getInstance(), book.getImagePath(), book.getImageURI());
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Adds unconditionally, with no duplicate check, no login check and no channel or new-book
     * record. Any exception, including a parse failure, is logged and nothing is queued after the
     * point of failure.
     */
    public void addBook(String json) {

        try {

            JSONObject bookJson = new JSONObject(json);
            Mark mark = MarkFactory.fromServerJson(bookJson);
            BookmarkHandle.getInstance().addBook(mark);
            AddBookAction action = new AddBookAction(mark.getBookId(), 1, 0, 0L);
            CloudActionManager.getInstance(ReaderApplication.getInstance().getApplicationContext()).addAction(action, false, null);

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    /**
     * Expects a JSON array of book objects. When logged out, nothing is parsed and login is
     * started with mContext instead.
     */
    public void addBooks(String json) {
        try {
            if (BaseLoginManager.Companion.isLogin()) {
                JSONArray booksJson = new JSONArray(json);
                // An entry that fails to parse stops the loop; entries added before it stay added,
                // and the toast is skipped.
                for (int i = 0; i < booksJson.length(); i++) {
                    JSONObject bookJson = booksJson.getJSONObject(i);
                    Mark mark = MarkFactory.fromServerJson(bookJson);
                    BookmarkHandle.getInstance().addBook(mark);
                    AddBookAction action = new AddBookAction(mark.getBookId(), 1, 0, 0L);
                    CloudActionManager.getInstance(ReaderApplication.getInstance().getApplicationContext()).addAction(action, false, null);
                }
                // Shown once after the loop, even for an empty array.
                BinderPoolUtil.showToast(ReaderApplication.getInstance(), ReaderApplication.getInstance().getResources().getString(2131689918), Toast.LENGTH_SHORT);
            } else {
                BinderPoolUtil.startLogin(mContext);
            }

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    /**
     * Blank ids return early: "  " trims to length 0 and starts no request.
     */
    public void addById(String id) {

        if (id == null || id.trim().length() <= 0) {
            return;
        }
        QueryBookIntroTask task = new QueryBookIntroTask(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonStr, long length) {
                try {
                    // 主线程添加书
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {

                        @Override
                        public void run() {
                            add2(jsonStr);
                        }

                    };
                    mainHandler.post(myRunnable);
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
            }
        }, id);
        ReaderTaskHandler.getInstance().addTask(task);
    }
}
