/*
 * Fetches VIP level data from a fixed endpoint with no parameters, and reports the result to the
 * given listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class BookMelsaZaDataTask extends ReaderProtocolJSONTask {

    public BookMelsaZaDataTask(ReaderJSONNetTaskListener netTaskListener) {
        super(netTaskListener);
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "gear/heytapVip/level";
    }
}
