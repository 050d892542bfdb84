/*
 * Task that queries the read-time endpoint with no parameters and passes the response to the given
 * listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ReadTimeQueryTask extends ReaderProtocolJSONTask
{

	public ReadTimeQueryTask(ProtocolTaskListener protocoltasklistener)
	{
		super(protocoltasklistener);
		mUrl = AppConfig.READ_TIME_QUERY_URL;
	}

}
