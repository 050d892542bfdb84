/*
 * Posts a reply to a book-club comment. The constructor encodes the ids into the query string of
 * the reply URL and wraps the reply text as the body. Requests need login and are gzip-compressed.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class AddReplyTask extends ReaderProtocolJSONTask {

    public AddReplyTask(String bid, int replytype, String commentid,
                        String replyid, String replyuid, String countext,
                        long signal, int chapterid, long chapterUuid, int ctype) {

        // Only replytype 1 adds replyid and replyuid. Every other value adds chapterid instead and
        // drops those two.
        if (replytype == 1) {
            mUrl = ServerUrl.BOOKCLUB_ADD_REPLY + "bid="
                    + bid + "&replytype=" + replytype
                    + "&commentid=" + commentid + "&replyid=" + replyid
                    + "&replyuid=" + replyuid
                    + "&signal=" + signal + "&ctype=" + ctype
                    + "&chapterUuid=" + chapterUuid
            ;
        } else {
            mUrl = ServerUrl.BOOKCLUB_ADD_REPLY + "bid="
                    + bid + "&replytype=" + replytype
                    + "&commentid=" + commentid
                    + "&signal=" + signal
                    + "&chapterid=" + chapterid
                    + "&ctype=" + ctype
                    + "&chapterUuid=" + chapterUuid
            ;

        }

        mRequest = wrapJsonData(countext);
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

    /**
     * Combines URL and body, so two replies with the same URL but different text give different
     * keys.
     */
    @Override
    public String generateTaskKey() {
        return mUrl + mRequest;
    }

    /**
     * Compares URLs only and ignores the body; a null URL on this task never matches.
     */
    @Override
    public boolean isSameKindofTask(ReaderTask other) {
        if (!(other instanceof AddReplyTask)) {
            return false;
        }
        if (mUrl != null && mUrl.equals(((AddReplyTask) other).getUrl())) {
            return true;
        }
        return false;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public boolean isRequestGzip() {
        return true;
    }

    /**
     * Stores the string as given, without wrapping it, and the task key changes with it.
     */
    public void setRequest(String request) {
        this.mRequest = request;
    }
}
