/*
 * Defines a JSON protocol network task that sends the given listener to the base task and targets
 * the month-vip ticket-giving path on the Android reader domain.
 */
package com.qq.reader.module.bookstore.dataprovider;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 领取月票任务
 */
public class GetDaylyBookTicketTask extends ReaderProtocolJSONTask {

    public GetDaylyBookTicketTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        this.mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "month-vip/giveHeyTapTicket";
    }

}
