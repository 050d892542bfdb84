/*
 * Creates a JSON protocol task that sends an agree state for one reply via
 * nativepage/comment/agreereply, always with ctype=15; bookId 7, topicId "r1" and state 1 give
 * "bid=7&replyid=r1&agree=1&ctype=15".
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class TopicPraiseTask extends ReaderProtocolJSONTask
{

    public TopicPraiseTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, long bookId, String topicId, int praiseState)
    {
        super(readerJSONNetTaskListener);
        mUrl = (new StringBuilder()).append(ServerUrl.PROTOCOL_SERVER_URL).append("nativepage/comment/agreereply?")
        		.append("bid=").append(bookId).append("&replyid=").append(topicId).append("&agree=").append(praiseState).append("&ctype=15").toString();
    }
}
