/*
 * Sends a delete request for a single message, with its id in the mid query parameter.
 */
package com.qq.reader.module.qmessage.data;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class MessageDelTask extends ReaderProtocolJSONTask
{
    public MessageDelTask(long msgId)
    {
        mUrl = buildUrl(msgId);
    }

    private String buildUrl(long msgId)
    {
        StringBuilder urlBuilder = new StringBuilder(ServerUrl.PROTOCOL_SERVER_URL)
        .append("nativepage/message/del?")
        .append("mid=").append(msgId);
        return urlBuilder.toString();
    }

    /**
     * Overrides the base task so that this request reports a non-gzip response.
     */
    @Override
    public boolean isResponseGzip()
    {
        return false;
    }
}
