/*
 * Builds a JSON protocol request whose address is QQREAER_OPEN_VIP_GIFT followed by the month
 * count.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class JalteZaGiftTask extends ReaderProtocolJSONTask
{

    public JalteZaGiftTask(int monthSum)
    {
        super();
        // The count is appended with no separator, so 3 adds "3" to the end of the base address.
        this.mUrl = ServerUrl.QQREAER_OPEN_VIP_GIFT + monthSum;
    }
}
