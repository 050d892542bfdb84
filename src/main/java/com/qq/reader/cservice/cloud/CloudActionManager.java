/*
 * Queues cloud sync requests for single books and for the shelf, and routes each answer to a
 * listener. Both add paths first put the action into mPending under the instance lock, which drops
 * a repeat of an action still waiting. They then build a commit POST or an update GET and hand it
 * to ReaderTaskHandler. When the task runs, its Callback moves the action from Prepared to
 * Running, or stops it if cancel has already marked it Canceled. On the answer, the action leaves
 * mPending, becomes Success or Failed, and is reported to its own listener or to the one
 * registered under its tag.
 */
package com.qq.reader.cservice.cloud;

import android.content.Context;
import android.util.SparseArray;

import app.cloud.sync.CloudAction;
import app.cloud.version.NoteOperationListener;
import app.cloud.version.NoteSyncResult;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.cservice.cloud.action.CloudBatDelBookAction;
import com.qq.reader.cservice.cloud.action.CloudSyncAction;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends book shelf / reading progress changes to the cloud and fetches them back.
 * <p>
 * Commit actions (method add, update, delete, batdel) are posted as JSON to the cloud commit
 * service; an action without a commit method asks the cloud for the stored state instead (book
 * progress for a book action, the shelf for a shelf action). Equal actions already waiting are not
 * queued twice. Results go to the listener given with the action, or else to the listener
 * registered under the action's tag.
 */
public class CloudActionManager {

    private static final String TAG = "CloudActionManager";
    private static volatile CloudActionManager sInstance;

    private final Context mContext;
    private final SparseArray<CloudActionListener> mTaskListeners = new SparseArray<>();
    private final SparseArray<NoteOperationListener> mNoteListeners = new SparseArray<>();
    /** Actions queued or running. */
    private final List<Object> mPending = new ArrayList<>();

    private CloudActionManager(Context context) {
        // Only the application context is kept, so an activity passed in is not retained; a null
        // context is stored as null.
        mContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field; only the context from the first call is used.
     */
    public static CloudActionManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CloudActionManager.class) {
                if (sInstance == null) {
                    sInstance = new CloudActionManager(context);
                }
            }
        }
        return sInstance;
    }

    // ------------------------------------------------------------------ listeners

    public synchronized void registerTaskListenerWithTag(int tag, CloudActionListener listener) {
        // One listener per tag; registering again under the same tag replaces the old one.
        mTaskListeners.put(tag, listener);
    }

    public synchronized void unRegisterTaskListenerWithTag(int tag) {
        mTaskListeners.remove(tag);
    }

    public synchronized void registerListener(int tag, NoteOperationListener listener) {
        mNoteListeners.put(tag, listener);
    }

    public synchronized void unregisterListener(int tag) {
        mNoteListeners.remove(tag);
    }

    /**
     * Drops both listeners registered under tag and the waiting actions bound to it.
     */
    public synchronized void cancel(int tag) {
        mTaskListeners.remove(tag);
        mNoteListeners.remove(tag);
        // Walks backwards so that removing an entry does not skip the one after it.
        for (int i = mPending.size() - 1; i >= 0; i--) {
            Object o = mPending.get(i);
            // Only actions still Prepared are dropped. A Running action is left to finish, and its
            // result then finds no registered listener for this tag unless the action carries its
            // own.
            if (o instanceof CloudSyncAction && ((CloudSyncAction) o).getListenerTag() == tag
                    && ((CloudSyncAction) o).getState() == CloudActionEnum.Prepared) {
                ((CloudSyncAction) o).setmState(CloudActionEnum.Canceled);
                // The queued task still runs later, but onStart sees Canceled and returns false,
                // so no request is sent and no listener is called.
                mPending.remove(i);
            } else if (o instanceof CloudAction && ((CloudAction) o).getResult() == tag
                    && ((CloudAction) o).getState() == CloudActionEnum.Prepared) {
                ((CloudAction) o).setState(CloudActionEnum.Canceled);
                mPending.remove(i);
            }
        }
    }

    // ------------------------------------------------------------------ book sync actions

    /**
     * Queues a book action; immediately (or an action of level LEVEL_IMMEDIATELY) jumps ahead of
     * the normal ones.
     */
    public void addCloudSyncTask(CloudSyncAction action, boolean immediately, CloudActionListener listener) {
        if (action == null) {
            return;
        }
        synchronized (this) {
            // The duplicate check uses the action's equals. When a duplicate is turned away, the
            // listener passed with it is ignored too.
            if (mPending.contains(action)) {
                return;
            }
            mPending.add(action);
        }
        if (listener != null) {
            action.setListener(listener);
        }
        // The state is set before the task is queued, so onStart can tell a canceled action from a
        // fresh one.
        action.setmState(CloudActionEnum.Prepared);
        // Commit methods send the chapter id and the chapter size as chapterId and offset. Any
        // other method asks for the book's cloud progress since its update time.
        ReaderProtocolJSONTask task = isCommit(action.getCommitMethod())
                ? buildCommitTask(action.getCommitMethod(), bookIdsOf(action), action.getChapterId(),
                action.getSizeOfChapter(), action.getUpdateTime(), new SyncActionCallback(action))
                : buildBookUpdateTask(action.getBookId(), action.getUpdateTime(), action.getNoteVersion(),
                action.getNoteNum(), new SyncActionCallback(action));
        // Immediate work is added directly; the rest goes through the addTask overload that takes
        // 1000L.
        if (immediately || action.getLevel() == CloudSyncAction.LEVEL_IMMEDIATELY) {
            ReaderTaskHandler.getInstance().addTask(task);
        } else {
            ReaderTaskHandler.getInstance().addTask(task, 1000L);
        }
    }

    private static List<Long> bookIdsOf(CloudSyncAction action) {
        // A batch delete carries its own list of ids; every other action sends just its one book.
        if (action instanceof CloudBatDelBookAction) {
            return ((CloudBatDelBookAction) action).getBookIds();
        }
        List<Long> ids = new ArrayList<>();
        ids.add(action.getBookId());
        return ids;
    }

    private CloudActionListener listenerOf(CloudSyncAction action) {
        // The listener given with the action is used first; the tag registry is read only when
        // there is none.
        CloudActionListener l = action.getListener();
        if (l == null) {
            synchronized (this) {
                l = mTaskListeners.get(action.getListenerTag());
            }
        }
        return l;
    }

    private class SyncActionCallback implements Callback {
        private final CloudSyncAction mAction;

        SyncActionCallback(CloudSyncAction action) {
            mAction = action;
        }

        @Override
        public boolean onStart() {
            // The check and the move to Running share the lock with cancel, so an action cannot be
            // canceled between the two steps.
            synchronized (CloudActionManager.this) {
                if (mAction.getState() == CloudActionEnum.Canceled) {
                    return false;
                }
                mAction.setmState(CloudActionEnum.Running);
            }
            return true;
        }

        @Override
        public void onResult(int code, JSONObject json) {
            synchronized (CloudActionManager.this) {
                // The action is removed first, so an equal action can be queued again even while
                // listeners run.
                mPending.remove(mAction);
            }
            boolean success = code == 0;
            mAction.setmState(success ? CloudActionEnum.Success : CloudActionEnum.Failed);
            CloudSynTaskResult result;
            // The time comes from the answer's updateTime, else from the action's own time. On a
            // network or parse error json is null, and the time is 0.
            long time = json == null ? 0L : json.optLong("updateTime", mAction.getUpdateTime());
            if (isCommit(mAction.getCommitMethod())) {
                // Commit results carry only the book id, method and time. Update results also
                // carry the cloud chapter, offset, title and max chapter, which stay 0 or unset
                // when there is no body.
                result = new CloudSynTaskResult(CloudSynTaskResult.TYPE_CLOUD_SYN_COMMIT_BOOK, 0, code, time);
                result.setBookid(mAction.getBookId());
                result.setCommitMethod(mAction.getCommitMethod());
            } else {
                result = new CloudSynTaskResult(CloudSynTaskResult.TYPE_CLOUD_SYN_UPDATE_BOOK, 0, code,
                        mAction.getBookId(), json == null ? 0 : json.optInt("chapterId"),
                        json == null ? 0 : json.optInt("offset"), time);
                if (json != null) {
                    result.setChapterTitle(json.optString("chapterTitle"));
                    result.setMaxChapter(json.optInt("maxChapter"));
                }
            }
            CloudActionListener l = listenerOf(mAction);
            // The listener is called directly from the task's answer callback; no Handler is used
            // here.
            if (l != null) {
                l.synDone(result, success);
            }
        }
    }

    // ------------------------------------------------------------------ shelf actions

    public void addAction(CloudAction action, boolean immediately, NoteOperationListener listener) {
        // addAction and submitAction both just forward to executeAction.
        executeAction(action, immediately, listener);
    }

    public void submitAction(CloudAction action, boolean immediately, NoteOperationListener listener) {
        executeAction(action, immediately, listener);
    }

    /**
     * Runs a shelf action; its result tag (getResult) names the registered listener to tell when
     * no listener is given.
     */
    public void executeAction(final CloudAction action, boolean immediately, NoteOperationListener listener) {
        if (action == null) {
            return;
        }
        synchronized (this) {
            if (mPending.contains(action)) {
                return;
            }
            mPending.add(action);
        }
        if (listener != null) {
            // setOwner stores the listener on the action, where onResult looks for it first.
            action.setOwner(listener);
        }
        action.setState(CloudActionEnum.Prepared);
        ActionCallback callback = new ActionCallback(action);
        ReaderProtocolJSONTask task;
        if (isCommit(action.getMethod())) {
            List<Long> ids = new ArrayList<>();
            // Shelf commits send the action id as the only book, with its mode and count in the
            // chapterId and offset fields.
            ids.add(action.getId());
            task = buildCommitTask(action.getMethod(), ids, action.getMode(), action.getCount(),
                    action.getTimestamp(), callback);
        } else {
            task = buildShelfUpdateTask(action.getTimestamp(), callback);
        }
        // Any level above 0 is sent at once, the same as immediately.
        if (immediately || action.getLevel() > 0) {
            ReaderTaskHandler.getInstance().addTask(task);
        } else {
            ReaderTaskHandler.getInstance().addTask(task, 1000L);
        }
    }

    private class ActionCallback implements Callback {
        private final CloudAction mAction;

        ActionCallback(CloudAction action) {
            mAction = action;
        }

        @Override
        public boolean onStart() {
            synchronized (CloudActionManager.this) {
                if (mAction.getState() == CloudActionEnum.Canceled) {
                    return false;
                }
                mAction.setState(CloudActionEnum.Running);
            }
            return true;
        }

        @Override
        public void onResult(int code, JSONObject json) {
            synchronized (CloudActionManager.this) {
                mPending.remove(mAction);
            }
            mAction.setState(code == 0 ? CloudActionEnum.Success : CloudActionEnum.Failed);
            // The owner is used first, then the note listener registered under the action's result
            // tag. The NoteSyncResult carries only the mode and the code.
            NoteOperationListener l = mAction.getOwner();
            if (l == null) {
                synchronized (CloudActionManager.this) {
                    l = mNoteListeners.get(mAction.getResult());
                }
            }
            if (l != null) {
                l.onSyncResult(new NoteSyncResult(mAction.getMode(), code, null));
            }
        }
    }

    // ------------------------------------------------------------------ requests

    private interface Callback {
        /** Returns false when the action was canceled; the request is then not sent. */
        boolean onStart();

        /** code 0 is success; json is the answer (null on a network error). */
        void onResult(int code, JSONObject json);
    }

    private static boolean isCommit(String method) {
        // Any other method, including null, counts as a fetch rather than a commit.
        return "add".equals(method) || "update".equals(method) || "delete".equals(method)
                || CloudBatDelBookAction.COMMIT_METHOD.equals(method);
    }

    private static ReaderJSONNetTaskListener wrap(final Callback callback) {
        return new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String response, long time) {
                JSONObject json = null;
                // A body that is not JSON leaves code -1 and json null, the same as a network
                // error. A body without a code also gives -1.
                int code = -1;
                try {
                    json = new JSONObject(response);
                    code = json.optInt("code", -1);
                } catch (JSONException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
                callback.onResult(code, json);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.e(TAG, "cloud request failed " + e);
                // The exception is only logged; listeners see it as code -1 with no body.
                callback.onResult(-1, null);
            }
        };
    }

    /**
     * POST {"method": m, "books": [{"bookId", "chapterId", "offset", "updateTime"}]} to the commit
     * service.
     */
    private static ReaderProtocolJSONTask buildCommitTask(String method, List<Long> bookIds, int chapterId,
                                                          int offset, long updateTime, final Callback callback) {
        final JSONObject body = new JSONObject();
        try {
            body.put("method", method);
            JSONArray books = new JSONArray();
            // A null id list still sends an empty books array. Every book in a batch gets the same
            // chapterId, offset and updateTime, so two ids make two entries that differ only in
            // bookId.
            if (bookIds != null) {
                for (Long id : bookIds) {
                    JSONObject book = new JSONObject();
                    book.put("bookId", id);
                    book.put("chapterId", chapterId);
                    book.put("offset", offset);
                    book.put("updateTime", updateTime);
                    books.put(book);
                }
            }
            body.put("books", books);
        } catch (JSONException e) {
            // A failed put is only logged, and the partly built body is still sent.
            Log.printErrStackTrace(TAG, e, null, null);
        }
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(wrap(callback)) {
            @Override
            public void run() {
                // Every task built here checks onStart before the network call; this is how cancel
                // stops a queued task.
                if (!callback.onStart()) {
                    return;
                }
                super.run();
            }

            @Override
            public String getRequestMethod() {
                return "POST";
            }

            @Override
            protected String getRequestContent() {
                return body.toString();
            }

            @Override
            public String getContentType() {
                return "application/json";
            }

            @Override
            public boolean isNeedLogin() {
                return true;
            }
        };
        // The URL carries no query; all data travels in the JSON body.
        task.mUrl = ServerUrl.QQREADER_CLOUD_BOOK_SYN_COMMIT;
        return task;
    }

    /**
     * GET the cloud progress of one book (and its note version).
     */
    private static ReaderProtocolJSONTask buildBookUpdateTask(long bookId, long updateTime, int noteVersion,
                                                              int noteNum, final Callback callback) {
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(wrap(callback)) {
            @Override
            public void run() {
                if (!callback.onStart()) {
                    return;
                }
                super.run();
            }

            @Override
            public boolean isNeedLogin() {
                return true;
            }
        };
        // Book 42 with time 0, note version 3 and 7 notes adds
        // "bid=42&time=0&noteVersion=3&noteNum=7".
        task.mUrl = ServerUrl.QQREADER_CLOUD_BOOK_SYN_UPDATE + "bid=" + bookId + "&time=" + updateTime
                + "&noteVersion=" + noteVersion + "&noteNum=" + noteNum;
        return task;
    }

    /**
     * GET the shelf changes since time.
     */
    private static ReaderProtocolJSONTask buildShelfUpdateTask(long time, final Callback callback) {
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(wrap(callback)) {
            @Override
            public void run() {
                if (!callback.onStart()) {
                    return;
                }
                super.run();
            }

            @Override
            public boolean isNeedLogin() {
                return true;
            }
        };
        // Only the time filter is sent, and ActionCallback passes on just the answer's code.
        task.mUrl = ServerUrl.QQREADER_CLOUD_SHELF_UPDATE1 + "time=" + time;
        return task;
    }
}
