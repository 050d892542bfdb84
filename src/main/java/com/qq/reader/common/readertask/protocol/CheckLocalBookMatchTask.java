/*
 * Queries the local-book match endpoint by GET, appending the search string after "encryption="
 * exactly as given, so the caller must supply it in final form.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class CheckLocalBookMatchTask extends ReaderProtocolJSONTask
{

    public CheckLocalBookMatchTask(ReaderJSONNetTaskListener netTaskListener, String search)
    {
        super(netTaskListener);
        mUrl = ServerUrl.URL_LOCAL_BOOK_MATCH + "?encryption=" + search;
    }

    @Override
    public String getRequestMethod()
    {
        return "GET";
    }
}
