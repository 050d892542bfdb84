/*
 * Queries the batch-purchase discount for one book through a JSON task whose URL carries the book
 * id as a query parameter.
 */
package com.qq.reader.bookhandle.common.readertask;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class QueryBatchDiscountTask extends ReaderProtocolJSONTask {

    public QueryBatchDiscountTask(ReaderJSONNetTaskListener readerjsonnettasklistener, String bookId) {
        super(readerjsonnettasklistener);
        // The id is appended without encoding. bookId "123" gives DOMAINNAME_ANDROID_READER +
        // "batch-buy/discount?bid=123", and null gives "bid=null".
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "batch-buy/discount?bid=" + bookId;
        Log.i("QueryBatchDiscountTask", "requestBatDiscount:" + mUrl);
    }

    @Override
    public boolean interuptNoConn() {
        return true;
    }
}
