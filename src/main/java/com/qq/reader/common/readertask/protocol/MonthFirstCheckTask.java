/*
 * Builds a JSON request to gear/month/first-check on DOMAINNAME_ANDROID_READER and reports to the
 * given listener. It takes no parameters.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class MonthFirstCheckTask extends ReaderProtocolJSONTask {
    public MonthFirstCheckTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        this.mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "gear/month/first-check";
    }
}
