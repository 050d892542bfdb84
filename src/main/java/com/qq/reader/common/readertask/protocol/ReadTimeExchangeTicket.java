/*
 * Task that calls the read-time ticket exchange endpoint with no parameters and delivers the
 * response to the listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ReadTimeExchangeTicket extends ReaderProtocolJSONTask
{

	public ReadTimeExchangeTicket(ProtocolTaskListener protocoltasklistener)
	{
		super(protocoltasklistener);
		mUrl = AppConfig.READ_TIME_EXCHANGE_TICKET_URL;
	}

}
