/*
 * Extends the JSON network task listener with a callback that receives a protocol task together
 * with a title and URL.
 */
package web.offline.task;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

public abstract class OfflineTaskListener implements ReaderJSONNetTaskListener {
    public abstract void onTaskCallback(ReaderProtocolTask readerProtocolTask, String title, String url);
}
