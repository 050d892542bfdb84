/*
 * Deletes a book-club reply named by book id, reply id and content type in the query string; the
 * request needs a logged-in user.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class DelReplyTask extends ReaderProtocolJSONTask
{


    public DelReplyTask(String bid, String replyid, int ctype)
    {
        mUrl = ServerUrl.BOOKCLUB_DEL_REPLY + "bid="
                + bid + "&replyid=" + replyid + "&ctype=" +ctype;
    }

    @Override
    public boolean isNeedLogin()
    {
        return true;
    }

}
