/*
 * Loads an online book's chapter directory twice through ChapterDownloadTask. The first time its
 * stored file is deleted, so the server answers and the file gets written; the second time that
 * file is in place. Each load waits for the task's first handler message.
 */
package app.book.online;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qq.reader.Launcher;
import com.qq.reader.common.mark.Mark;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chapter directory of an online book: fetched from the server once, then read from its cache. */
@RunWith(RobolectricTestRunner.class)
public class ChapterDownloadTaskTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Test
    public void directoryComesFromTheServerThenFromTheCache() throws Exception {
        Mark mark = new Mark().setBookId(100002L).setType(Mark.TYPE_ONLINE_TXT);
        // Removing the stored file first makes the first load come from the server, whatever
        // earlier runs left behind.
        new File(mark.getTocFilePath()).delete();

        ChapterListResult online = load(mark);
        assertEquals(6, online.getChapters().size());
        assertEquals("Chapter 4", online.getChapters().get(3).getChapterName());
        assertTrue(online.getChapters().get(2).getBooleanIsFree() && !online.getChapters().get(3).getBooleanIsFree());
        // the batch-buy tiers came with it
        assertEquals(2, online.getDiscountInfo().discountList.size());
        assertTrue(new File(mark.getTocFilePath()).exists());

        // a second load reads the stored directory first
        ChapterListResult cached = load(mark);
        assertEquals(6, cached.getChapters().size());
    }

    private static ChapterListResult load(Mark mark) throws Exception {
        // A one-slot array lets the anonymous handler pass its message out to this method.
        final Message[] got = new Message[1];
        ChapterDownloadTask task = new ChapterDownloadTask(RuntimeEnvironment.getApplication(), mark);
        task.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message because the original is recycled after
                // handleMessage returns, which would clear what and obj. Only the first message is
                // kept.
                if (got[0] == null) got[0] = Message.obtain(msg);
            }
        });
        task.execute(true);
        Launcher.idleUntil(() -> got[0] != null, "the directory's answer");
        // Any answer with another message code fails here, before its object is cast.
        assertEquals(21000, got[0].what);
        return (ChapterListResult) got[0].obj;
    }
}
