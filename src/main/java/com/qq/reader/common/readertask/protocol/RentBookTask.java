/*
 * Creates a JSON protocol task that calls the rentBook endpoint for a single book, so bid 42
 * becomes PROTOCOL_SERVER_URL + "rentBook?bid=42".
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class RentBookTask extends ReaderProtocolJSONTask
{

    public RentBookTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, long l)
    {
        super(readerJSONNetTaskListener);
        mUrl = (new StringBuilder()).append(ServerUrl.PROTOCOL_SERVER_URL).append("rentBook?bid=").append(l).toString();
    }
}
