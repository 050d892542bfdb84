/*
 * Builds the request that asks the server whether the activity zone has anything new since a given
 * time. The time starts as the last update time of the "activityZoneNewUser" red-dot record. While
 * the zone is still unclicked, it is replaced by the time saved in user config.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.appconfig.Config;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class CheckActivityAreaReddotTask extends ReaderProtocolJSONTask {
    public CheckActivityAreaReddotTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        long requestTime = DiscoveryPageReddotHandler.getInstance().getReddotData("activityZoneNewUser", false).getLastUpdateTime();
        boolean clicked = Config.UserConfig.getActivityZoneClicked();
        // until the activity zone has been clicked, use the stored request time
        if (!clicked) {
            requestTime = Config.UserConfig.getActivityZoneRequestTime();
        }

        // The URL is fixed when the task is built, so a click that happens later does not change
        // the time value this task sends.
        mUrl = ServerUrl.PROTOCOL_SERVER_URL + "activityCheck?time=" + requestTime;
        Log.d("CheckActivityAreaReddotTask", "CheckActivityAreaReddotTask mUrl=" + mUrl);
    }
}
