/*
 * Builds a JSON request to the fixed QQREADER_PLUGIN_LIST_URL address and reports the answer to
 * the given listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class PluginNetListTask extends ReaderProtocolJSONTask {
    public PluginNetListTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        this.mUrl=ServerUrl.QQREADER_PLUGIN_LIST_URL;
    }

}
