/*
 * Builds a request to BUY_CHAPTERS_RECORD with the book id as bid.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryChapterBuyInfoTask extends ReaderProtocolJSONTask
{
	public QueryChapterBuyInfoTask(String bookId)
	{
		super();
		this.mUrl = ServerUrl.BUY_CHAPTERS_RECORD + "bid=" + bookId;
	}
}
