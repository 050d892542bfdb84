/*
 * Builds the list request under LIMIT_TIME_TWO_LEVEL_URL, passing the stored web user preference
 * as the sex parameter.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class LimitTimeDiscountQueryTask extends ReaderProtocolJSONTask {

    public LimitTimeDiscountQueryTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        // seq is fixed at 0, and getWebUserLike is read only once, when the task is built.
        this.mUrl = ServerUrl.LIMIT_TIME_TWO_LEVEL_URL+"/list?seq=0&sex="+ CommonConfig.getWebUserLike();
    }
}
