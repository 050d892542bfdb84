/*
 * Builds the POST request for one book's reader-page ads, with channel, user preference and book
 * id in the URL query.
 */
package com.qq.reader.adv.task;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/** * 从后台获取阅读页各种广告 */
public class GetReaderPageAdvTask extends ReaderProtocolJSONTask {
    /**
     * The book id is also written into the URL in the constructor, so changing this field
     * afterwards does not change the request.
     */
    public String mBid = "";

    public GetReaderPageAdvTask(ReaderJSONNetTaskListener listener, String bookId) {
        super(listener);
        mUrl = ServerUrl.READPAGE_CHAPTER_OVER_ADV_URL + "?channel=" + CommonUtility.getChannelId();
        mUrl += "&sex=" + CommonConfig.getWebUserLike();
        mBid = bookId;
        mUrl += "&bid=" + mBid;

    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
