/*
 * Network task that requests the purchase of one skin, building its URL from the given skin id
 * sent as the id query parameter.
 */
package com.qq.reader.pluginmodule.skin.core.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 按皮肤 id 购买皮肤
 */
public class SkinBuyByIdNetTask extends ReaderProtocolJSONTask {
    public String mSkinId;

    public SkinBuyByIdNetTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String mSkinId) {
        super(readerJSONNetTaskListener);
        this.mSkinId=mSkinId;
        // The id is appended as-is, with no trimming or encoding, so a null id ends the URL with
        // the text null.
        mUrl = ServerUrl.PROTOCOL_SERVER_URL + "nativepage/theme/pay?id="+mSkinId;
    }
}
