/*
 * Builds the charge-list request and puts the channel id and the caller's preValue into the URL.
 * getParamsMap adds the device screen resolution as an extra parameter.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.HashMap;

/**
 * 查询Charge的列表
 */
public class QueryChargeListTask extends ReaderProtocolJSONTask
{

    public QueryChargeListTask(int preValue)
    {
        super();
        mUrl = ServerUrl.QQREADER_GET_CHARGE_LIST_URL + "?channel=" + CommonUtility.getChannelId() + "&prevalue="
                + preValue;
    }

    @Override
    public HashMap<String, String> getParamsMap()
    {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The resolution is sent as width*height, for example "1080*1920" for a 1080 by 1920
        // screen.
        hashMap.put("resolution", AppConstant.screenWidth + "*" + AppConstant.screenHeight);
        return hashMap;
    }

}
