/*
 * Opens a book at a given chapter and offset through its bookmark. If a local Mark exists, it is
 * updated, saved and opened at once. Otherwise the book intro is loaded, and its success callback
 * opens the Mark built from it, with the online-chapter flag set. The intent carries
 * FLAG_ACTIVITY_CLEAR_TOP in both paths.
 */
package audio.bookmark.jump;

import android.content.Context;
import android.content.Intent;

import audio.detail.util.AudioDetailHelper;
import app.book.intro.BookIntroLoader;
import app.reader.open.BookOpener;

import com.qq.reader.audiobook.R;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.qurl.JumpActivityParameter;

import org.json.JSONObject;

public class ChapterJumper {

    public static void openBookmark(final Context context, final String bookId,
                                          final int chapterId,
                                          final long startPoint) {
        final Intent intent = new Intent();
        final JumpActivityParameter jumpActivityParameter = new JumpActivityParameter();
        jumpActivityParameter.setJumpType(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(jumpActivityParameter.getJumpType());

        final Mark mark = BookmarkHandle.getInstance().queryMark(bookId, false);
        if (null != mark) {
            // Only a positive chapterId changes the saved mark; otherwise the stored chapter and
            // point are kept. A positive chapterId with a non-positive startPoint starts at 0.
            // Example: chapterId 5 and startPoint -1 give chapter 5, point 0.
            if ((chapterId > 0)) {
                mark.setCurChapterId(chapterId);
                if (startPoint > 0) {
                    mark.setStartPoint(startPoint);
                } else {
                    mark.setStartPoint(0);
                }
            }
            BookmarkHandle.getInstance().saveMark(mark, true);
            intent.putExtra("com.qq.reader.mark", mark);
            AudioDetailHelper.track(R.anim.slide_in_right, R.anim.slide_out_left);
            BookOpener.openMark(intent, context);
        } else {
            // On the remote path, values are clamped instead: a chapter below 1 becomes 1 and a
            // negative point becomes 0. Example: chapterId 0 and startPoint 300 give chapter 1,
            // point 300.
            final int chapter = (chapterId < 1) ? 1 : chapterId;
            final long position = (startPoint < 0) ? 0 : startPoint;

            final BookIntroLoader loader = new BookIntroLoader(bookId);
            loader.setListener(new BookIntroLoader.IntroCallback() {
                @Override
                public void onQuerySuccess(JSONObject intro) {
                    Mark mark = loader.getMark();
                    // If the loader yields no mark, nothing opens and nothing is reported to the
                    // caller.
                    if (null != mark) {
                        mark.setCurChapterId(chapter).setStartPoint(position);
                        intent.putExtra("com.qq.reader.mark", mark);
                        intent.putExtra("com.qq.reader.OnlineTag.web.chapter", true);
                        BookOpener.openMark(intent, context);
                    }
                }
            });
        }
    }

    public static boolean isPositiveId(long value) {
        return value > 0;
    }

}
