/*
 * Builds a login-required GET request for the user's read genes, with the version fixed to v2 and
 * the sex parameter taken from CommonConfig.getGselect().
 */
package com.qq.reader.mygene.protocol;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryUserReadGeneTask extends ReaderProtocolJSONTask {

    public QueryUserReadGeneTask(ReaderJSONNetTaskListener readerNetTaskListener) {
        super(readerNetTaskListener);

        // The sex value is read once at construction, so a later change to that setting does not
        // alter a task already built.
        mUrl = ServerUrl.QUERY_READ_GENE + "?version=v2&sex=" + CommonConfig.getGselect();
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

}
