/*
 * Posts caller-supplied follow content to the query-new server address. The string is sent as the
 * request body exactly as given, and the content type is left to the base JSON task.
 */
package com.qq.reader.bookhandle.common.readertask;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryNewTask extends ReaderProtocolJSONTask{

	public QueryNewTask(ReaderJSONNetTaskListener readerjsonnettasklistener,  String followContent) {
		super(readerjsonnettasklistener);
		mFollowContent = followContent;
		mUrl = ServerUrl.QQREADER_QUERYNEW_SERVER_URL;
	}

	public String mFollowContent;

	@Override
	public String getRequestContent() {
		// The field is read at request time, so reassigning mFollowContent before then changes
		// what is sent.
		return mFollowContent;
	}

	@Override
	public String getRequestMethod() {
		return "POST";
	}
}
