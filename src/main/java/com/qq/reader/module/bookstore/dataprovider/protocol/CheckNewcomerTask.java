/*
 * Builds a JSON protocol task that reports to the given listener and targets the common service's
 * newcomer entrance-check path, set as mUrl in the constructor.
 */
package com.qq.reader.module.bookstore.dataprovider.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class CheckNewcomerTask extends ReaderProtocolJSONTask {
	public CheckNewcomerTask(ReaderJSONNetTaskListener listener) {
		super(listener);
		mUrl = ServerUrl.COMMON_SERVICE_URL + "coop-new-user/check-entrance";
	}
}
