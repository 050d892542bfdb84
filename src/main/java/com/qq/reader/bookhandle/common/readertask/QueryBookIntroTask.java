/*
 * Builds a book-information query whose URL comes from QUERY_BOOKINFO_URL filled with a book id
 * and three numbers. One constructor takes only an id; the other also takes update time, full
 * download size and update content.
 */
package com.qq.reader.bookhandle.common.readertask;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 网络任务：书籍信息查询
 */
public class QueryBookIntroTask extends ReaderProtocolJSONTask {
    public final static int QUERYBOOKINFO_TID_BOOKTYPE = -100;
    public final static int QUERYBOOKINFO_TID_SYNC_CHAPTERINFO = -101;

	public QueryBookIntroTask(ReaderJSONNetTaskListener readerjsonnettasklistener, String bookID) {
		super(readerjsonnettasklistener);
        // This form passes zero for the three trailing values, so bookID "123" fills the template
        // as ("123", 0, 0, 0).
        mUrl = String.format(ServerUrl.QUERY_BOOKINFO_URL, bookID, 0, 0, 0);
	}

    public QueryBookIntroTask(ReaderJSONNetTaskListener listener, long bookId, long updateTime,
            long fullDownloadSize, long updateContent) {
        super(listener);
        mUrl = String.format(ServerUrl.QUERY_BOOKINFO_URL, bookId, updateTime, fullDownloadSize,
               updateContent);
    }
	
	@Override
	public boolean interuptNoConn() {
		return true;
	}
}
