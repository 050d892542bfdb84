/*
 * Reports the tags a user picked as a login-required POST whose parameters all travel in the URL:
 * the ids are joined into a comma-separated prefer value, followed by sex from
 * CommonConfig.getWebUserLike() and a fixed newtag=1.
 */
package com.qq.reader.mygene.protocol;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.List;

public class ReportUserTagTask extends ReaderProtocolJSONTask {
    public List<String> mPrefer_id_list;

    public ReportUserTagTask(ReaderJSONNetTaskListener readerNetTaskListener, List<String> prefer_id_list) {
        super(readerNetTaskListener);

        mPrefer_id_list = prefer_id_list;

        // Ids are joined in list order with commas between them and none at the end, e.g.
        // ["3","7"] gives prefer=3,7; a null or empty list leaves prefer empty.
        StringBuilder url = new StringBuilder(ServerUrl.REPORT_USER_TAG + "prefer=");
        if (mPrefer_id_list != null) {
            int count = mPrefer_id_list.size();
            for (int i = 0; i < count; i++) {
                url.append(mPrefer_id_list.get(i));
                if (i < (count - 1)) {
                    url.append(",");
                }
            }
        }

        mUrl = ServerUrl.PROTOCOL_SERVER_URL;
        mUrl = url.toString();
        mUrl += "&sex=" + CommonConfig.getWebUserLike();
        mUrl += "&newtag=1";
    }

    /**
     * Every instance returns the same key, whatever ids it carries.
     */
    @Override
    public String generateTaskKey() {
        return ServerUrl.REPORT_USER_TAG;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

}
