package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * Casts votes (tickets) for a book: type of ticket, book, chapter (-1 for the whole book) and the
 * number of tickets.
 */
public class VoteTask extends ReaderProtocolJSONTask {

    public VoteTask(int type, long bookId, int chapterId, int count, ReaderJSONNetTaskListener listener) {
        super(listener);
        mUrl = ServerUrl.PROTOCOL_SERVER_URL + "vote?type=" + type + "&bid=" + bookId + "&cid=" + chapterId
                + "&num=" + count;
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }
}
