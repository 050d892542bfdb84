/*
 * Abstract network-task listener that adds one callback receiving the task, a result string and
 * one more string.
 */
package com.qq.reader.web.offline.request;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

public abstract class OfflineRequestNetListener implements ReaderJSONNetTaskListener {

    public abstract void onConnectionRecieveData(ReaderProtocolTask task, String result,
                String s);
}
