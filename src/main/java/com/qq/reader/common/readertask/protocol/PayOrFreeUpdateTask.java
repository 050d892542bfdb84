/*
 * Builds a label/update request on DOMAINNAME_ANDROID_READER whose isfree flag comes from the
 * reading style.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class PayOrFreeUpdateTask extends ReaderProtocolJSONTask{
    public PayOrFreeUpdateTask(ReaderJSONNetTaskListener readerJSONNetTaskListener,String style) {
        super(readerJSONNetTaskListener);
        // Only the exact style "reader_style_pay" sends isfree=0, and any other value sends 1. A
        // null style throws here.
        String isFree=style.equals("reader_style_pay")?"0":"1";
        this.mUrl = ServerUrl.DOMAINNAME_ANDROID_READER+"label/update?isfree="+isFree;
    }
    
}
