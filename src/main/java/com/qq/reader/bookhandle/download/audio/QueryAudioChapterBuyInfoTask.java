package com.qq.reader.bookhandle.download.audio;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 查询有声书已购买的章节（返回 retCode 与 cids）
 */
public class QueryAudioChapterBuyInfoTask extends ReaderProtocolJSONTask {

    public QueryAudioChapterBuyInfoTask(long bookId, ReaderJSONNetTaskListener listener) {
        super(listener);
        // BUY_TING_BOOK_RECORD ends with "?", so the parameter is appended directly.
        mUrl = ServerUrl.BUY_TING_BOOK_RECORD + "bid=" + bookId;
    }
}
