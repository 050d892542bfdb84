/*
 * Network task that requests one skin by appending the trimmed id to the skin server address.
 */
package com.qq.reader.pluginmodule.skin.core.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class SkinNetTask extends ReaderProtocolJSONTask {

    public SkinNetTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String mSkinId) {
        super(readerJSONNetTaskListener);
        // Surrounding whitespace is dropped, and a null id throws NullPointerException here,
        // before any request is made.
        mUrl = ServerUrl.QQREADER_SKIN_SERVER_URL+mSkinId.trim();
    }

}
