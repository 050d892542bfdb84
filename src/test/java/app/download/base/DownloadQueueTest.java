/*
 * Builds a download queue and a task whose hooks all do nothing, except that the queue's
 * onTaskRemoved records each task it reports. The task is added and then removed. The test then
 * checks that the queue's list no longer holds it and that exactly one removal was reported.
 */
package app.download.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The download queue: a task taken out of the queue leaves its list, and the queue tells of a removal. */
@RunWith(RobolectricTestRunner.class)
public class DownloadQueueTest {
    @Test
    public void removeTaskAtTakesTheTaskOut() {
        List<DownloadTask> removed = new ArrayList<>();
        DownloadQueue queue = new DownloadQueue(false) {
            @Override public void onPauseChanged(boolean pause) { }
            @Override public void onTaskStarted(DownloadTask task) { }
            @Override public void onTaskStateChanged(DownloadTask task, boolean remove) { }
            @Override public void onTaskAdded(DownloadTask task) { }
            // Recording each reported task lets the test count removal notices; a second notice
            // for the same task would make the count 2.
            @Override public void onTaskRemoved(DownloadTask task) { removed.add(task); }
            @Override public void onTaskPending(DownloadTask task) { }
            @Override public void onTaskInserted(DownloadTask task, int index) { }
            @Override public void onTaskUpdated(DownloadTask task) { }
            @Override public void onQueueEmpty() { }
            @Override public void onAllFinished() { }
        };
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        DownloadTask task = new DownloadTask(1, dir, "Quiet Hills.txt", "http://localhost/Quiet Hills.txt") {
            @Override public String getSourceId() { return "1"; }
            // Identity equality keeps contains() from matching any other task that happens to
            // share this one's id or file.
            @Override public boolean equals(Object obj) { return obj == this; }
            @Override public String getDirectory() { return dir; }
            @Override public void notifyChanged() { }
            @Override public void release() { }
            @Override public void onPauseChanged(boolean pause) { }
            @Override public void onTaskStateChanged(DownloadTask receiver, boolean success) { }
            @Override public void prepare() { }
        };
        queue.addTask(task, false);

        queue.removeTaskAt(task);

        assertFalse(queue.getTasks().contains(task));
        // Exactly one notice: zero means the queue never reported the removal, two means it
        // reported it twice.
        assertEquals(1, removed.size());
    }
}
