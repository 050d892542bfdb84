package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryReadGeneListTask extends ReaderProtocolJSONTask {
    /**
     * version is appended unencoded as the "version" query value. The request needs login and uses
     * GET.
     */
    public QueryReadGeneListTask(ReaderJSONNetTaskListener httpCallBack, String version) {
        super(httpCallBack);
        this.mUrl = ServerUrl.QUERY_READ_GENE + "/taglist?version=" + version;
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
