/*
 * Sets only the request URL; the listener receives the server's JSON.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 领取看完激励视频后的奖励，返回体里的body.coinsNum为获得的书币数
 */
public class GetAdvRewardTask extends ReaderProtocolJSONTask {

    public GetAdvRewardTask(long bookPositionId, ReaderJSONNetTaskListener netTaskListener) {
        super(netTaskListener);
        // The long id is appended unescaped, which digits need not be: 42 gives
        // freeAd/reward?bookPositionId=42.
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "freeAd/reward?bookPositionId=" + bookPositionId;
    }
}
