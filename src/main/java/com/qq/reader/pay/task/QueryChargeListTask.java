/*
 * Requests the charge list, adding the app's channel id to the query and passing useNewApi as
 * prevalue unchanged.
 */
package com.qq.reader.pay.task;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryChargeListTask extends ReaderProtocolJSONTask {

    public QueryChargeListTask(int useNewApi) {
        // The constant has no "?", so this one is added here before the first parameter.
        mUrl = ServerUrl.QQREADER_GET_CHARGE_LIST_URL + "?channel=" + CommonUtility.getChannelId() +"&prevalue=" + useNewApi;
    }

}
