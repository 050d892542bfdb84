/*
 * Builds a request to READPAGE_CHAPTER_OVER_URL with the book id, a chapter id and a chapter uuid.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.List;

public class QueryChapterMoreInfoTask extends ReaderProtocolJSONTask
{
	public QueryChapterMoreInfoTask(String bid, List<Integer> selectChapterIds, long chapterId)
	{
		super();
		// Only the first selected id is sent as cid, so an empty list throws here.
		this.mUrl = ServerUrl.READPAGE_CHAPTER_OVER_URL + "bid=" + bid + "&cid=" + selectChapterIds.get(0) + "&chapterUuid="
				+ chapterId;
	}
}
