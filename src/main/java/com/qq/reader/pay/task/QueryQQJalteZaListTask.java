/*
 * Requests the QQ open-VIP month list from a fixed URL and adds the screen resolution as its only
 * parameter.
 */
package com.qq.reader.pay.task;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.HashMap;

public class QueryQQJalteZaListTask extends ReaderProtocolJSONTask {
    public QueryQQJalteZaListTask() {
        mUrl = ServerUrl.QQREADER_QUERY_OPEN_VIP_MONTH_QQ;
    }

    @Override
    public HashMap<String, String> getParamsMap() {
        HashMap<String, String> params = new HashMap<>();
        // Written as width*height, for example 1080*1920.
        params.put("resolution", AppConstant.screenWidth + "*" + AppConstant.screenHeight);
        return params;
    }


}
