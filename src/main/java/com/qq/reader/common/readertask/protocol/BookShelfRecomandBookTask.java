/*
 * Requests bookshelf recommendations, appending the user preference from CommonConfig as the sex
 * parameter at construction, so a later change of preference is not picked up.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class BookShelfRecomandBookTask extends ReaderProtocolJSONTask
{

    public BookShelfRecomandBookTask(ReaderJSONNetTaskListener netTaskListener)
    {
        super(netTaskListener);
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER
                + "bookshelf/recommend?sex="+ CommonConfig.getWebUserLike();
    }
}
