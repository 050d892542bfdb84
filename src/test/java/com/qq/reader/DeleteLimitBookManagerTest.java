package com.qq.reader;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A limited-free book past its time: its downloaded file goes, its shelf entry stays; each book is deleted once. */
@RunWith(RobolectricTestRunner.class)
public class DeleteLimitBookManagerTest {
    @Test
    public void expiredLimitFreeBookLosesItsFileOnce() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "800077.txt");
        Files.write(file.toPath(), "Chapter 1".getBytes());
        Mark mark = new Mark().setType(2).setBookId(800077L).setBookName("Lantern Street").setBookPath(file.getPath())
                .setLimitFreeEndTime("2020-01-01 00:00:00").setOperateTime(System.currentTimeMillis());
        BookmarkHandle.getInstance().addMark(mark);
        DeleteLimitBookManager.getInstance().clear();

        DeleteLimitBookManager.getInstance().recordAndDeleteBook(mark);
        // the work runs on the app's database task thread
        com.qq.reader.Launcher.idleUntil(() -> "".equals(BookmarkHandle.getInstance().getAutoBookMark("800077", true).getLimitFreeEndTime()), "the limit's end cleared");
        Mark kept = BookmarkHandle.getInstance().getAutoBookMark("800077", true);
        assertFalse(file.exists());
        assertEquals("", kept.getLimitFreeEndTime());

        // downloaded again: the recorded book is not deleted a second time
        Files.write(file.toPath(), "Chapter 1".getBytes());
        DeleteLimitBookManager.getInstance().recordAndDeleteBook(mark);
        Thread.sleep(500);
        assertTrue(file.exists());
        BookmarkHandle.getInstance().delAutoBookmark(kept.getId());
    }
}
