/*
 * Builds the login request on SERVER_URL from the client version, the stored SID and the open id
 * passed in.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class QZoneSynTask extends ReaderProtocolJSONTask
{

    public QZoneSynTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String openId)
    {
        super(readerJSONNetTaskListener);
        // The SID is read from AccountConfig when the task is built, so a later change does not
        // reach this task.
        long sid = AccountConfig.getSID();
        this.mUrl = ServerUrl.SERVER_URL + "/login?client=1&version=" + Version.cur_version + "&sid=" + sid + "&usid="
                + openId;
        // sid and usid are left out of the log
        Log.i("QZoneSynTask", " mUrl : " + ServerUrl.SERVER_URL + "/login?client=1&version=" + Version.cur_version);
    }
    
}
