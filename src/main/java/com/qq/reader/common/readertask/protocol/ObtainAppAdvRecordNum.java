/*
 * Builds a JSON request to the fixed URL_OBTAIN_APP_ADV_RECORD_NUM address and reports the answer
 * to the given listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ObtainAppAdvRecordNum extends ReaderProtocolJSONTask {

    public ObtainAppAdvRecordNum(
            ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        this.mUrl = ServerUrl.URL_OBTAIN_APP_ADV_RECORD_NUM;
    }

}
