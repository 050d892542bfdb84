/*
 * POST task that queries the account's real-name authentication info and passes the response to
 * the listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class GetBindNumberStatusTask extends ReaderProtocolJSONTask
{

	public GetBindNumberStatusTask(ProtocolTaskListener protocoltasklistener)
	{
		super(protocoltasklistener);
		// No parameters are added; the path alone selects the query.
		mUrl = AppConfig.SERVER_URL + "realNameAuth/queryAuthInfo";
	}

	public String getRequestMethod()
	{
		return "POST";
	}

}
