package com.qq.reader.pay.task;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class JalteZaGiftTask extends ReaderProtocolJSONTask {
    public JalteZaGiftTask(int giftId) {
        // giftId is appended directly, so the base constant must already end where the id belongs.
        mUrl = ServerUrl.QQREAER_OPEN_VIP_GIFT + giftId;
    }
}
