/*
 * Fills the URL_SAVE_APP_ADV_RECORD template with the string, long and int arguments, in that
 * order, to get this task's address; mismatched placeholders make String.format throw.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class SaveAppAdvRecordTask extends ReaderProtocolJSONTask
{

    public SaveAppAdvRecordTask(String s, long l, int i, ReaderJSONNetTaskListener readerjsonnettasklistener)
    {
        super(readerjsonnettasklistener);
        mUrl = String.format(ServerUrl.URL_SAVE_APP_ADV_RECORD, new Object[] {
            s, Long.valueOf(l), Integer.valueOf(i)
        });
    }
}
