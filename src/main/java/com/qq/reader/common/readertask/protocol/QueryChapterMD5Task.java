/*
 * Builds a chapter/verify request on COMMON_SERVICE_URL, passing the book id and chapter id as bid
 * and cid.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryChapterMD5Task extends ReaderProtocolJSONTask
{
	/** 验证校验和 */
	public QueryChapterMD5Task(long bookId, int chapterId)
	{
		super();
		this.mUrl = ServerUrl.COMMON_SERVICE_URL + "chapter/verify" + "?bid=" + bookId + "&cid=" + chapterId;
	}

}
