/*
 * Sends no parameters: the URL is a fixed constant and the answer goes to the listener as JSON.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * Reads the growth progress of the user's coupon tree.
 */
public class GetTreeProgressTask extends ReaderProtocolJSONTask {

    public GetTreeProgressTask(ReaderJSONNetTaskListener listener) {
        super(listener);
        mUrl = ServerUrl.GET_TREE_PROGRESS;
    }

    /**
     * Returns true so the task is flagged as one that needs a logged-in user.
     */
    @Override
    public boolean isNeedLogin() {
        return true;
    }
}
