/*
 * Marks a book-club reply through a URL carrying the book id, reply id, top value and content
 * type; the request needs a logged-in user.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class BestReplyTask extends ReaderProtocolJSONTask
{


    public BestReplyTask(String bid, String replyid, int top,int ctype)
    {
        mUrl = ServerUrl.BOOKCLUB_BEST_REPLY + "bid="
                + bid + "&replyid=" + replyid + "&top=" + top+"&ctype="+ctype;
    }

    @Override
    public boolean isNeedLogin()
    {
        return true;
    }
}
