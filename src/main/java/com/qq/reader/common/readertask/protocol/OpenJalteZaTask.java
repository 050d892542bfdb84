/*
 * Builds the open request on QQREAER_OPEN_VIP from a month count and an auto-renew flag.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 开通包月
 * 
 */
public class OpenJalteZaTask extends ReaderProtocolJSONTask
{

    /**
     *
     * @param month
     * @param autoOpen true表示包月会自动续费，false表示不自动续费
     */
    public OpenJalteZaTask( int month, boolean autoOpen)
    {
        super();
        // The flag becomes autoOpen=1 or autoOpen=0, so month 3 with true appends
        // "month=3&autoOpen=1". QQREAER_OPEN_VIP must already end where a query pair can follow.
        if(autoOpen) {
            this.mUrl = ServerUrl.QQREAER_OPEN_VIP + "month=" + month+"&autoOpen=1";
        }
        else
        {
            this.mUrl = ServerUrl.QQREAER_OPEN_VIP + "month=" + month+"&autoOpen=0";
        }
    }
}
