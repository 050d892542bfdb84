package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * Posts a new topic of the book club for a book: the book id goes in the query, the text in the
 * body. Needs a logged-in user.
 */
public class PostTopicTask extends ReaderProtocolJSONTask {

    public PostTopicTask(ReaderJSONNetTaskListener listener, String bid, String content) {
        super(listener);
        mUrl = ServerUrl.BOOKCLUB_POST_TOPIC_URL + "bid=" + bid;
        mRequest = wrapJsonData(content);
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

    @Override
    public String generateTaskKey() {
        return mUrl + mRequest;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public boolean isRequestGzip() {
        return true;
    }
}
