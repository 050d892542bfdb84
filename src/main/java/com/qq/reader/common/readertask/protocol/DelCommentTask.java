/*
 * Deletes a book-club comment through a URL carrying the book id, comment id and content type, all
 * built once at construction.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class DelCommentTask extends ReaderProtocolJSONTask {

    public DelCommentTask(String bid, String commentid, int ctype) {
        mUrl = ServerUrl.BOOKCLUB_DEL_COMMENT_URL
                + "bid=" + bid + "&commentid=" + commentid + "&ctype=" + ctype
        ;

    }
}
