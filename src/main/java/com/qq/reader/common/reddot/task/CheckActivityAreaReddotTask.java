/*
 * Asks the server whether the activity area has changed since a given time. The time comes from
 * the stored "activityZoneNewUser" red-dot node, or from the saved request time while the activity
 * zone has not been clicked.
 */
package com.qq.reader.common.reddot.task;

import com.qq.reader.common.reddot.ReddotConfig;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class CheckActivityAreaReddotTask extends ReaderProtocolJSONTask {


    public CheckActivityAreaReddotTask(ReaderJSONNetTaskListener mListener) {
        super(mListener);


        long nodeTime =DiscoveryPageReddotHandler.getInstance().getReddotData("activityZoneNewUser",false).getLastUpdateTime();
        // Until the user clicks the activity zone, the time saved from the last server-reported
        // update replaces the node's own time.
        if(!ReddotConfig.getActivityZoneClicked()){
            nodeTime = ReddotConfig.getActivityZoneRequestTime();
        }
        mUrl = ServerUrl.PROTOCOL_SERVER_URL + "activityCheck?time=" + nodeTime;
        Log.d("CheckActivityAreaReddotTask","CheckActivityAreaReddotTask mUrl="+mUrl);
    }


}
