/*
 * Stores a local mark for a file in the app's files directory with group 3 and sort index 2. It
 * then broadcasts the dbupdate action carrying a second mark for the same path that sets only a
 * start point of 4096. After the main looper is idled, the mark read back by path must have the
 * new start point while still holding group 3 and index 2. The test deletes the mark at the end.
 */
package com.qq.reader.common.receiver;

import android.content.Intent;
import android.os.Looper;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.LocalBookHelper;
import com.qq.reader.common.mark.Mark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mark-database update broadcast: a changed local mark is stored by its path, keeping its group and pin. */
@RunWith(RobolectricTestRunner.class)
public class DBMarkReceiverTest {
    @Test
    public void broadcastUpdatesTheStoredMarkByPath() {
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/Quiet Hills.txt";
        Mark stored = LocalBookHelper.buildLocalMark("Quiet Hills.txt", path).setCategoryID(3).setSortIndex(2);
        BookmarkHandle.getInstance().addMark(stored);

        // another process read on: same path, new position, no group of its own
        Mark read = LocalBookHelper.buildLocalMark("Quiet Hills.txt", path).setStartPoint(4096L);
        // setPackage makes the intent explicit to the app's own package, so the app's receiver
        // gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.qq.reader.dbupdate")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("com.qq.reader.mark", read));
        // Robolectric delivers broadcasts on the main looper. Without idling it, the reads below
        // would run before the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        Mark now = BookmarkHandle.getInstance().getMarkById(path, false);
        assertEquals(4096L, now.getStartPoint());
        assertEquals(3, now.getCategoryID());
        assertEquals(2, now.getSortIndex());
        BookmarkHandle.getInstance().deleteMarkByPath(path, false);
    }
}
