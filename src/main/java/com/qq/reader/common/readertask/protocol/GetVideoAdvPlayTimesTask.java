/*
 * Sets only the URL; the query names the same ad position id as the reward request.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 查询广告位已播放的视频次数，与SendVideoAdvPlayTimesTask上报的次数对应
 */
public class GetVideoAdvPlayTimesTask extends ReaderProtocolJSONTask {

    public GetVideoAdvPlayTimesTask(long bookPositionId, ReaderJSONNetTaskListener netTaskListener) {
        super(netTaskListener);
        // Example: id 42 gives freeAd/query?bookPositionId=42, the long needing no escaping.
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "freeAd/query?bookPositionId=" + bookPositionId;
    }
}
