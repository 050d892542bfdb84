/*
 * Network task that hands the caller's listener to the superclass and points its request URL at
 * ServerUrl.EXCHANGE_READTIME; the listener does all reply handling.
 */
package com.qq.reader.bookhandle.buy.task;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ReadTimeExchangeTicket extends ReaderProtocolJSONTask {

    public ReadTimeExchangeTicket(ReaderJSONNetTaskListener listener) {
        super(listener);
        mUrl = ServerUrl.EXCHANGE_READTIME;
    }
}
