/*
 * Builds the JSON request to getAcctInfo under SERVER_DATA_RUL, which ProfileInfoManager queues to
 * load the account profile.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ProfileNetTask extends ReaderProtocolJSONTask{
    public ProfileNetTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        this.mUrl = ServerUrl.SERVER_DATA_RUL+"/getAcctInfo";
    }
    
}
