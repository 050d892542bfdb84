/*
 * Builds a request for a range of a book's chapters by formatting QQREADER_ONLINE_CHAPTER_GET.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class OnlineChapterTask extends ReaderProtocolJSONTask {

    public OnlineChapterTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String bookId, long start, long end) {
        super(readerJSONNetTaskListener);
        // The values go in this order: book id, the fixed -1 and 0, then start and end. The format
        // string must therefore take five values in that order.
        this.mUrl = String.format(ServerUrl.QQREADER_ONLINE_CHAPTER_GET,
                bookId,
                -1,
                0,
                start,
                end);
    }

}
