/*
 * Builds a login-required GET request for the read-gene tag list, adding the caller's version
 * string to the read-gene base URL under a taglist path.
 */
package com.qq.reader.mygene.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryReadGeneListTask extends ReaderProtocolJSONTask {

    public QueryReadGeneListTask(ReaderJSONNetTaskListener readerNetTaskListener, String version) {
        super(readerNetTaskListener);

        // The version is joined by plain string concatenation, so a null becomes the text null in
        // the URL.
        mUrl = ServerUrl.QUERY_READ_GENE + "/taglist?version=" + version;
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
