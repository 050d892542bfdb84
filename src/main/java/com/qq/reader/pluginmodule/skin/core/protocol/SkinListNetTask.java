/*
 * Network task that fetches skin list data from the skin list server address with the given id
 * appended directly, with no separator added.
 */
package com.qq.reader.pluginmodule.skin.core.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 获取皮肤列表数据
 */
public class SkinListNetTask extends ReaderProtocolJSONTask {
    public SkinListNetTask(ReaderJSONNetTaskListener readerJSONNetTaskListener,String mSkinId) {
        super(readerJSONNetTaskListener);
        // Unlike SkinNetTask, no trim is applied, and a null id yields the text null at the end.
        mUrl = ServerUrl.QQREADER_SKIN_LIST_SERVER_URL + mSkinId;
    }
}
