/*
 * Builds a reward request by formatting the ad id into URL_OBTAIN_ADV_REWARD, and lets callers add
 * more query pairs before sending.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ObtainAdvRewardTask extends ReaderProtocolJSONTask {

    public ObtainAdvRewardTask(String advId,
            ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        this.mUrl = String.format(ServerUrl.URL_OBTAIN_ADV_REWARD, advId);
    }

    /**
     * Appends "&key=value" exactly as given, with no encoding. It changes mUrl, so it has effect
     * only if called before the task is sent.
     */
    public void appendParam(String key, String value) {
        this.mUrl = this.mUrl + "&" + key + "=" + value;
    }

}
