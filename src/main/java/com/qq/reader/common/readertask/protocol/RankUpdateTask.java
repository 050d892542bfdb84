/*
 * Builds the rank inventory-check request. The caller's time string goes into the URL unencoded,
 * and the class overrides neither the request method nor the login requirement.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 获取榜单更新信息
 * 
 * time是上次获取时间
 */

public class RankUpdateTask extends ReaderProtocolJSONTask {

    public RankUpdateTask(ReaderJSONNetTaskListener msgCallback, String time) {
        super(msgCallback);
        mUrl = ServerUrl.RANK_NEW_SERVER_URL + "rank/inventoryCheck?time=" + time;
    }

}
