/*
 * Fetches hot search words for listening by appending the caller's query to a fixed URL and
 * logging the result.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ListenSearchHotWordsTask extends ReaderProtocolJSONTask
{

	public ListenSearchHotWordsTask(ProtocolTaskListener protocoltasklistener, String queryStr)
	{
		super(protocoltasklistener);
		// The query is joined without change, so the caller supplies any separator or encoding.
		mUrl = AppConfig.LISTEN_SEARCH_HOT_WORDS_URL + queryStr;
		MonitorLog.printLog("ListenSearchHotWordsTask", " mUrl : " + mUrl);
	}

}
