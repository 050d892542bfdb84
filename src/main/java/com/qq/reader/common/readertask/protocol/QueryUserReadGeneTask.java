/*
 * Builds a GET request to the read-gene endpoint that needs login. It asks for version v2 and
 * sends the stored gender selection from CommonConfig as the "sex" value.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 查询用户的基因标识和男女属性
 */

public class QueryUserReadGeneTask extends ReaderProtocolJSONTask {

    public QueryUserReadGeneTask(ReaderJSONNetTaskListener msgCallback) {
        super (msgCallback);
        // The gender selection is read once, here in the constructor, and is not read again when
        // the request is sent.
        mUrl = ServerUrl.QUERY_READ_GENE + "?version=v2&sex=" + CommonConfig.getGselect();
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }
}
