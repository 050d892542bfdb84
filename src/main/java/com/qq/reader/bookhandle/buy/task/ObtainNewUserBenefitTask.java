/*
 * Network task that points its inherited request URL at the payingGuide/userGift/810 path on the
 * protocol server, and sets no response listener of its own.
 */
package com.qq.reader.bookhandle.buy.task;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ObtainNewUserBenefitTask extends ReaderProtocolJSONTask
{
    public ObtainNewUserBenefitTask()
    {
        mUrl = ServerUrl.PROTOCOL_SERVER_URL + "payingGuide/userGift/810";
    }
}
