/*
 * Builds a request to the usersign/lottery path on PROTOCOL_SERVER_URL and passes the JSON answer
 * to the given listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class LuckyDrawTask extends ReaderProtocolJSONTask {
    public LuckyDrawTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        mUrl = new StringBuffer().append(ServerUrl.PROTOCOL_SERVER_URL).append("usersign/lottery").toString();
    }

    /**
     * Overridden so the request is sent as POST. No request body is built in this class.
     */
    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
