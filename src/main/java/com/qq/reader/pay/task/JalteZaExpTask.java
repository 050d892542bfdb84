/*
 * Points a JSON task at the fixed VIP-experience URL, with no parameters of its own.
 */
package com.qq.reader.pay.task;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class JalteZaExpTask extends ReaderProtocolJSONTask {
    public JalteZaExpTask() {
        mUrl = ServerUrl.QQREAER_OPEN_VIP_EXP ;
    }
}
