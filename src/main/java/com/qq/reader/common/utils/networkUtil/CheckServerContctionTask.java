/*
 * Wraps a caller-supplied URL in a protocol JSON network task that reports to the given listener.
 */
package com.qq.reader.common.utils.networkUtil;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class CheckServerContctionTask extends ReaderProtocolJSONTask
{

    public CheckServerContctionTask(String url, ReaderJSONNetTaskListener listener)
    {
        super(listener);
        // Sets the inherited request target once the listener is registered.
        mUrl = url;
    }
}
