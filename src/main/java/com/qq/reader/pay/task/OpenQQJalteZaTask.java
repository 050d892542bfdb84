package com.qq.reader.pay.task;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class OpenQQJalteZaTask extends ReaderProtocolJSONTask {
    /**
     * Same shape as OpenJalteZaTask but without clientCost. The base URL must end ready for
     * "month=".
     */
    public OpenQQJalteZaTask(int month, boolean autoOpen) {
        if (autoOpen){
            mUrl = ServerUrl.QQREAER_OPEN_VIP_QQ + "month=" + month +"&autoOpen=1";
        }else{
            mUrl = ServerUrl.QQREAER_OPEN_VIP_QQ + "month=" + month +"&autoOpen=0";
        }
    }
}
