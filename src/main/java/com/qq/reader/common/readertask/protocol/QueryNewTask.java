/*
 * POSTs caller-supplied text as the body to the query-new URL and returns the response to the
 * listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryNewTask extends ReaderProtocolJSONTask
{
	/**
	 * Request body, sent as given and held until getRequestContent reads it.
	 */
	private String mFollowContent;

	public QueryNewTask(ProtocolTaskListener protocoltasklistener, String follow)
	{
		super(protocoltasklistener);
		mFollowContent = follow;
		mUrl = AppConfig.QUERY_NEW_URL;
	}

	public String getRequestMethod()
	{
		return "POST";
	}

	public String getRequestContent()
	{
		return mFollowContent;
	}
}
