/*
 * Builds the request URL for a JSON protocol task that asks the server whether the notice and
 * interaction red dots should show. Each start time goes in its own query parameter.
 */
package com.qq.reader.module.qmessage.data;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class CheckMessageRedDotTask extends ReaderProtocolJSONTask
{
    public static final String KEY_DISPLAY_NOTICE_RED = "displayNoticeRed";
    public static final String KEY_DISPLAY_INTERACTION_RED = "displayInteractionRed";

    public CheckMessageRedDotTask(long noticeStartTime, long interactionStartTime)
    {
        mUrl = buildUrl(noticeStartTime, interactionStartTime);
    }

    private String buildUrl(long noticeStartTime, long interactionStartTime)
    {
        // endtime is fixed at Long.MAX_VALUE (9223372036854775807), so only the two start times
        // narrow the query.
        StringBuilder urlBuilder = new StringBuilder(ServerUrl.PROTOCOL_SERVER_URL)
        .append("nativepage/message/red?")
        .append("endtime=").append(Long.MAX_VALUE)
        .append("&noticeStartTime=").append(noticeStartTime)
        .append("&interactionStartTime=").append(interactionStartTime);
        return urlBuilder.toString();
    }
}
