package app.book.online;

import android.content.Context;
import android.os.Handler;

import com.qq.reader.bookhandle.module.bookchapter.online.OnlineChapterHandle;
import com.qq.reader.common.mark.Mark;

/**
 * Loads the chapter directory of an online book for the app screens (the directory loader of
 * the book module). The handler gets 21000 with the ChapterListResult, or 21001 on failure.
 */
public class ChapterDownloadTask extends OnlineChapterHandle {
    public boolean active = true;

    public ChapterDownloadTask(Context context, Mark mark) {
        super(context, mark);
    }

    /**
     * With autoStart the directory is requested right away.
     */
    public void setAutoStart(boolean autoStart) {
        if (autoStart) {
            getChapterList(false);
        }
    }

    /**
     * An inactive task delivers nothing to its handler.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            removeHandler();
        }
    }

    @Override
    public void setHandler(Handler handler) {
        if (active) {
            super.setHandler(handler);
        }
    }

    /**
     * Requests the directory (the chapter list screen's loader).
     */
    public void execute(boolean autoStart) {
        setAutoStart(autoStart);
    }

    /**
     * The screen closed: nothing more is delivered to it.
     */
    public void cancel() {
        setActive(false);
    }

    public void release() {
        removeHandler();
    }

    /**
     * How the book is downloaded (from the local directory header), see getBookChapterBuyType.
     */
    public int getDownloadType() {
        return getBookChapterBuyType();
    }

    /**
     * The directory read last.
     */
    public ChapterListResult getResult() {
        return (ChapterListResult) (Object) getOperator();
    }
}
