/*
 * Task that fetches an operation query from the server, with category4MVipFlag fixed at 0, and
 * reports to the listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class JalteZaBookJsonTask extends ReaderProtocolJSONTask
{
	public JalteZaBookJsonTask(ProtocolTaskListener listener) {
				super(listener);
				mUrl = (AppConfig.SERVER_URL + "queryOperation?category4MVipFlag=0");
			}
}
