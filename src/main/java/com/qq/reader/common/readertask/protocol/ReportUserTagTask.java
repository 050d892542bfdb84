/*
 * Builds a POST request that needs login and reports the user's chosen tag ids. The ids are joined
 * with commas into the "prefer" value, followed by the web-side choice from CommonConfig as "sex"
 * and a fixed "newtag=1".
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.List;

/**
 * 用户上传兴趣标签列表的请求
 */
public class ReportUserTagTask extends ReaderProtocolJSONTask {

    /**
     * Holds the caller's list reference itself, not a copy, so later changes to that list show up
     * here.
     */
    public List<String> mPrefer_id_list;

    public ReportUserTagTask(ReaderJSONNetTaskListener msgCallBack, List<String> list) {
        super(msgCallBack);
        mPrefer_id_list = list;
        StringBuilder builder = new StringBuilder(ServerUrl.REPORT_USER_TAG + "prefer=");
        // A null or empty list still sends "prefer=" with no value. The list ["a","b","c"] becomes
        // "prefer=a,b,c", with no comma after the last id.
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                builder.append(list.get(i));
                if (i < size - 1) {
                    builder.append(",");
                }
            }
        }
        mUrl = ServerUrl.PROTOCOL_SERVER_URL;
        mUrl = builder.toString();
        mUrl += "&sex=" + CommonConfig.getWebUserLike();// web返回的用户选择结果，不是客户端保存的兴趣标签
        mUrl += "&newtag=1";
    }

    @Override
    protected String generateTaskKey() {
        // Every instance returns the same key whatever its list holds, so two reports with
        // different tags share one task key.
        return ServerUrl.REPORT_USER_TAG;
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

}
