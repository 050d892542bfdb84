/*
 * Requests a rank-list update check. The listener receives the JSON reply.
 */
package com.qq.reader.common.reddot.task;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class RankUpdateTask extends ReaderProtocolJSONTask {

    /**
     * 请求榜单新服务器的根地址
     */
    public final static String NEW_RANK_URL = "rank";

    /**
     * 榜单更新检测
     */
    public static final String UPDATE_CHECK = NEW_RANK_URL + "/inventoryCheck";

    public RankUpdateTask(ReaderJSONNetTaskListener mListener, String rankTimes) {
        super(mListener);
        // The caller's string goes into the URL as the time parameter unencoded. For example,
        // "123" ends the URL with rank/inventoryCheck?time=123.
        mUrl = ServerUrl.RANK_NEW_SERVER_URL + UPDATE_CHECK + "?time=" + rankTimes;
    }


}
