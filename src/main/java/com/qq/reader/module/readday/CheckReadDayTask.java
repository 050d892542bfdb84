/*
 * Request task whose only set-up is pointing the JSON protocol request at the read-day check URL.
 */
package com.qq.reader.module.readday;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class CheckReadDayTask extends ReaderProtocolJSONTask {

    public CheckReadDayTask() {
        mUrl = ServerUrl.READ_DAY_CHECK;
    }

}
