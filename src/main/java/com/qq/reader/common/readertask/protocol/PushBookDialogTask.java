/*
 * Builds a request whose path is the free_books entry of the domain JSON, appended to
 * COMMON_SERVICE_URL.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class PushBookDialogTask extends ReaderProtocolJSONTask
{
	public PushBookDialogTask(ReaderJSONNetTaskListener readerJSONNetTaskListener)
	{
		super(readerJSONNetTaskListener);
		// The domain JSON is read once, when the task is built, so later domain changes do not
		// reach this task.
		this.mUrl = ServerUrl.COMMON_SERVICE_URL + DomainInitializerImpl.getDomainJson().optString("free_books");
	}
}
