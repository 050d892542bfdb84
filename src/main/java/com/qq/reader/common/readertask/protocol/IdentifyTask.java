package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

/**
 * Asks the server for the DRM licence of a book; the (encrypted) answer is passed on as a stream.
 */
public class IdentifyTask extends ReaderProtocolTask {

    private final String mBookId;
    private boolean mTrial = false;

    public IdentifyTask(ReaderNetTaskListener listener, String bookId) {
        super(listener);
        mBookId = bookId;
        mUrl = buildUrl();
    }

    /**
     * Trial licence (first chapters only) instead of the full book.
     */
    public void setTrial(boolean trial) {
        mTrial = trial;
        mUrl = buildUrl();
    }

    private String buildUrl() {
        return ServerUrl.QQREADER_IDENTIFY_SERVER_URL + "?bid=" + mBookId + "&trial=" + (mTrial ? 1 : 0);
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }
}
