/*
 * Creates a JSON protocol task for the skin list by appending the version string directly to
 * QQREADER_SKIN_LIST_SERVER_URL, with no separator or parameter name added.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class SkinListNetTask extends ReaderProtocolJSONTask {

    public SkinListNetTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String version) {
        super(readerJSONNetTaskListener);
        mUrl = ServerUrl.QQREADER_SKIN_LIST_SERVER_URL + version;
    }
}
