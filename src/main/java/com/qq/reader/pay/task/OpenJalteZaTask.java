/*
 * Builds the open-VIP URL from the month count, the client-side cost and an auto-open flag.
 */
package com.qq.reader.pay.task;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class OpenJalteZaTask extends ReaderProtocolJSONTask {
    public OpenJalteZaTask(int month, boolean autoOpen, int clientCost) {
        if (autoOpen){
            // autoOpen is sent as 1 or 0; the two branches differ only in that digit.
            mUrl = ServerUrl.QQREAER_OPEN_VIP + "month=" + month + "&clientCost=" + clientCost +  "&autoOpen=1";
        }else{
            mUrl = ServerUrl.QQREAER_OPEN_VIP + "month=" + month + "&clientCost=" + clientCost +  "&autoOpen=0";
        }
    }
}
