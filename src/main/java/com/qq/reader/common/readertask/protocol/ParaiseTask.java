package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * Likes a book comment (the discovery feed's comment card): bid, comment id and comment type.
 */
public class ParaiseTask extends ReaderProtocolJSONTask
{
    public ParaiseTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, long bookId, String commentId, int ctype)
    {
        super(readerJSONNetTaskListener);
        mUrl = (new StringBuilder()).append(ServerUrl.PROTOCOL_SERVER_URL).append("nativepage/comment/agree?")
        		.append("bid=").append(bookId).append("&commentid=").append(commentId).append("&agree=1&ctype=").append(ctype).toString();
    }
}
