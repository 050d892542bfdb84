/*
 * Sends progress download and upload actions for one book to CloudActionManager, each tagged with
 * this object's hashCode. Their results come back through one listener, registered under that tag
 * between resume and pause. Both sync methods do nothing when the user is signed out or when no
 * positive book id can be found. The id, chapter and offset come from the tag when it is a Mark or
 * an OnlineTag; otherwise the id comes from the IBook, with chapter 1 and offset 0. When a
 * successful result is newer than the local auto bookmark's sync time, the listener sends
 * MESSAGE_CLOUD_AHEAD carrying that result to the handler.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.cservice.cloud.CloudActionListener;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.cservice.cloud.CloudNoteResult;
import com.qq.reader.cservice.cloud.CloudSynTaskResult;
import com.qq.reader.cservice.cloud.action.CloudProgressDownLoadAction;
import com.qq.reader.cservice.cloud.action.CloudProgressUpLoadAction;
import com.qq.reader.cservice.cloud.action.CloudSyncAction;
import com.qq.reader.cservice.onlineread.OnlineTag;
import com.qq.reader.service.login.LoginRouterService;
import com.qq.reader.talmero.model.IBook;

/**
 * Keeps the play / read progress of one book in step with the cloud: syncUpdateBook fetches the
 * cloud progress (the handler gets 2000 with the CloudSynTaskResult when the cloud is ahead),
 * syncCommitBook uploads the local progress. Results arrive while the syncer is resumed.
 */
public class CloudSyncer {

    public static final int MESSAGE_CLOUD_AHEAD = 2000;

    private final Context mContext;
    private final Handler mHandler;
    /** Kind of book synced (2: audio book). */
    private final int mBookType;
    private final CloudActionListener mListener;

    public CloudSyncer(Context context, Handler handler, int bookType) {
        mContext = context;
        mHandler = handler;
        mBookType = bookType;
        mListener = new CloudActionListener() {
            @Override
            public void synDone(CloudSynTaskResult result, boolean success) {
                // Only a successful result of type 0 with code 0 goes on to the comparison; any
                // other type or non-zero code is ignored.
                if (!success || result == null || result.getType() != 0 || result.getCode() != 0) {
                    return;
                }
                Mark local = BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(result.getBookid()), true);
                // A book with no local auto bookmark counts as time 0, so any positive cloud time
                // is ahead. For example, a cloud time of 1500 against a local 1200 sends the
                // message, while 1200 against 1200 does not.
                long localTime = local == null ? 0 : local.getCloudSynTime();
                // With a null handler the comparison still runs, but nothing is sent.
                if (result.getUpdateTime() > localTime && mHandler != null) {
                    Message msg = mHandler.obtainMessage(MESSAGE_CLOUD_AHEAD);
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void synNoteDone(CloudNoteResult result) {
            }
        };
    }

    public int getBookType() {
        return mBookType;
    }

    public void resume() {
        // The same hashCode tags both this registration and every action, so pause removes only
        // this syncer's listener.
        CloudActionManager.getInstance(mContext).registerTaskListenerWithTag(hashCode(), mListener);
    }

    public void pause() {
        CloudActionManager.getInstance(mContext).unRegisterTaskListenerWithTag(hashCode());
    }

    /**
     * Asks the cloud for the progress of the book (tag: a Mark or an OnlineTag).
     */
    public void syncUpdateBook(Object core, IBook book, Object tag) {
        if (!LoginRouterService.isLogin(mContext)) {
            return;
        }
        long bookId = bookIdOf(book, tag);
        // No positive id means no action is queued; a non-numeric OnlineTag id ends here as 0.
        if (bookId <= 0) {
            return;
        }
        CloudSyncAction action = new CloudProgressDownLoadAction(bookId, chapterOf(tag), offsetOf(tag),
                synTimeOf(bookId));
        action.setListenerTag(hashCode());
        CloudActionManager.getInstance(mContext).addCloudSyncTask(action, false, mListener);
    }

    /**
     * Uploads the progress of the book (tag: a Mark or an OnlineTag).
     */
    public void syncCommitBook(Object core, IBook book, Object tag) {
        if (!LoginRouterService.isLogin(mContext)) {
            return;
        }
        long bookId = bookIdOf(book, tag);
        if (bookId <= 0) {
            return;
        }
        CloudSyncAction action = new CloudProgressUpLoadAction(bookId, chapterOf(tag), offsetOf(tag),
                synTimeOf(bookId));
        action.setListenerTag(hashCode());
        CloudActionManager.getInstance(mContext).addCloudSyncTask(action, false, mListener);
    }

    private static long bookIdOf(IBook book, Object tag) {
        if (tag instanceof Mark) {
            return ((Mark) tag).getBookId();
        }
        if (tag instanceof OnlineTag) {
            try {
                // An OnlineTag carries its id as text; an id that does not parse becomes 0, which
                // stops the sync.
                return Long.parseLong(((OnlineTag) tag).getBookId());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        // The IBook is used only when the tag is neither kind; a null book gives 0.
        return book == null ? 0 : book.getBookNetId();
    }

    private static int chapterOf(Object tag) {
        if (tag instanceof Mark) {
            return ((Mark) tag).getCurChapterId();
        }
        if (tag instanceof OnlineTag) {
            return ((OnlineTag) tag).getCurChapterId();
        }
        // With no usable tag, the progress is reported as chapter 1 at offset 0.
        return 1;
    }

    private static int offsetOf(Object tag) {
        if (tag instanceof Mark) {
            // The start point is narrowed to int, so a value above Integer.MAX_VALUE wraps to a
            // negative offset.
            return (int) ((Mark) tag).getStartPoint();
        }
        if (tag instanceof OnlineTag) {
            return (int) ((OnlineTag) tag).getOffset();
        }
        return 0;
    }

    private static long synTimeOf(long bookId) {
        Mark local = BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(bookId), true);
        return local == null ? 0 : local.getCloudSynTime();
    }
}
