/*
 * Builds a JSON protocol request to the fixed QQREAER_OPEN_VIP_EXP address, with no listener and
 * no parameters.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class JalteZaExpTask extends ReaderProtocolJSONTask
{

    public JalteZaExpTask()
    {
        super();
        this.mUrl = ServerUrl.QQREAER_OPEN_VIP_EXP;
    }

}
