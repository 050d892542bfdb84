/*
 * Builds a GET request for the discovery feed whose query carries the first-entry flag as 1 or 0
 * and the two last-pull times. For example, true, 0 and 0 append
 * ?firstenter=1&lastpullvotetime=0&lastpullarticleTime=0 to ServerUrl.URL_DISCOVERY_FEED.
 */
package com.qq.reader.module.discovery.loader;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class DiscoveryDataTask extends ReaderProtocolJSONTask {

    public DiscoveryDataTask(boolean firstEnter, long lastpullvotetime, long lastpullarticleTime) {
        buildUrl(firstEnter, lastpullvotetime, lastpullarticleTime);
    }

    private void buildUrl(boolean firstEnter, long lastpullvotetime, long lastpullarticleTime) {
        mUrl = ServerUrl.URL_DISCOVERY_FEED + "?firstenter=" + (firstEnter ? 1 : 0)
                + "&lastpullvotetime=" + lastpullvotetime
                + "&lastpullarticleTime=" + lastpullarticleTime;
        com.tencent.mars.xlog.Log.d("DiscoveryDataTask", "mUrl " + mUrl);
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }
}
