/*
 * Opens the text edition of a book at a requested chapter and offset. When a local auto bookmark
 * exists, it is updated, saved, and opened at once with a slide transition. Otherwise, book info
 * is queried asynchronously and the reader opens from the online tag on success; a failed query
 * opens nothing. isValidBid treats any positive id as valid.
 */
package com.qq.reader.audiobook.player.utils;

import android.content.Context;
import android.content.Intent;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.utils.AnimationComm;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.handle.BookInfoHandler;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.qurl.JumpActivityParameter;

import org.json.JSONObject;

public class AudioPlayerUtils {

    public static void jumpToTextBook(final Context context ,final String bookId, final int chapterId, final long startPoint) {
        final Intent intent = new Intent();
        JumpActivityParameter jumpActivityParameter = new JumpActivityParameter();
        // The clear-top flag is set through JumpActivityParameter and then copied onto the intent
        // used by both branches.
        jumpActivityParameter.setFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(jumpActivityParameter.getFlag());
        Mark autoBookMark = BookmarkHandle.getInstance().getAutoBookMark(bookId, false);
        if (autoBookMark != null) {
            // A chapterId of 0 or less keeps the bookmark's saved chapter and offset. A positive
            // chapter with a non-positive offset starts at 0, e.g. chapter 5 with offset -1
            // becomes chapter 5 at 0.
            if (chapterId > 0) {
                autoBookMark.setCurChapterId(chapterId);
                if (startPoint > 0) {
                    autoBookMark.setStartPoint(startPoint);
                } else {
                    autoBookMark.setStartPoint(0);
                }
            }
            // Saved before opening, so the reader reads back the updated position.
            BookmarkHandle.getInstance().addAutoBookMark(autoBookMark, true);
            intent.putExtra("com.qq.reader.mark", autoBookMark);
            AnimationComm.overridePendingTransition( R.anim.slide_in_right,  R.anim.slide_out_left);
            OpenBook.openBook(intent,context);
        } else {
            // Normalized here and captured by the listener: chapter 0 becomes 1 and offset -20
            // becomes 0.
            final int chapter = chapterId < 1 ? 1 : chapterId;
            final long point = startPoint < 0 ? 0 : startPoint;
            final BookInfoHandler handler = new BookInfoHandler(bookId);
            handler.setQueryBookInfoListener(new BookInfoHandler.QueryBookInfoListener() {
                @Override
                public void onQuerySuccess(JSONObject json) {
                    // Without an online tag there is no position to open, so nothing happens.
                    Mark onlineTag = handler.getOnlineTag();
                    if (onlineTag == null) {
                        return;
                    }
                    onlineTag.setCurChapterId(chapter).setStartPoint(point);
                    intent.putExtra("com.qq.reader.mark", onlineTag);
                    OpenBook.openBook(intent, context);
                }

                // A failed query produces no navigation and no feedback to the user.
                @Override
                public void onQueryFailed(int errId) {
                }
            });
        }

    }

    public static boolean isValidBid(long bid) {
        return bid > 0;
    }
}
