package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 开通QQ包月书城VIP包月
 * 
 */
public class OpenQQJalteZaTask extends ReaderProtocolJSONTask
{

    /**
     * 是否自动续费,true为自动续费，否则不自动续费
     *
     * @param month
     * @param autoOpen
     */
    public OpenQQJalteZaTask( int month, boolean autoOpen)
    {
        super();
        // This builds the same query as OpenJalteZaTask against the QQ endpoint. Month 12 with
        // autoOpen false appends "month=12&autoOpen=0".
        if(autoOpen)
            this.mUrl = ServerUrl.QQREAER_OPEN_VIP_QQ + "month=" + month+"&autoOpen=1";
        else
            this.mUrl = ServerUrl.QQREAER_OPEN_VIP_QQ + "month=" + month+"&autoOpen=0";
    }
}
