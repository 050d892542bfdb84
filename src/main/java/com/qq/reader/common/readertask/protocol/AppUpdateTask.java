/*
 * Requests an update check from the common reader URL, naming the operation only through an
 * action=checkupdate parameter.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.HashMap;

public class AppUpdateTask extends ReaderProtocolJSONTask
{


    public AppUpdateTask(ReaderJSONNetTaskListener netTaskListener)
    {
        super(netTaskListener);
        mUrl = ServerUrl.QQREADER_COMMON_ALL_URL;
    }

    /**
     * Builds a new map on each call, so a caller may change it without affecting later calls.
     */
    @Override
    public HashMap<String, String> getParamsMap()
    {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("action", "checkupdate");
        return map;
    }
}
