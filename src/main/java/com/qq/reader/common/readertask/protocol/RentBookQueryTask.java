/*
 * Creates a JSON protocol task that queries rent information for one book by appending the book id
 * to the getRentInfo endpoint, and logs the address when constructed.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class RentBookQueryTask extends ReaderProtocolJSONTask
{

    public RentBookQueryTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, long l)
    {
        super(readerJSONNetTaskListener);
        mUrl = (new StringBuilder()).append(ServerUrl.PROTOCOL_SERVER_URL).append("getRentInfo?bid=").append(l).toString();
        // Logs at error level; for example, bid 123 gives PROTOCOL_SERVER_URL +
        // "getRentInfo?bid=123".
        Log.e("RentBookQueryTask url", mUrl);
    }
}
