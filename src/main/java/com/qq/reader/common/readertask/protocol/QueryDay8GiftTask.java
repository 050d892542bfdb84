/*
 * Builds a JSON request to the fixed QUERY_DAY8_GIFT address and reports the answer to the given
 * listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryDay8GiftTask extends ReaderProtocolJSONTask {

    public QueryDay8GiftTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        this.mUrl = ServerUrl.QUERY_DAY8_GIFT;
    }

}
