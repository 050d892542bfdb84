/*
 * Creates a JSON protocol task that calls unfocusManito for one author on COMMON_PROTOCOL_URL,
 * always sending platform=3 alongside the author id.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class UnFocusAuthorTask extends ReaderProtocolJSONTask
{
	public UnFocusAuthorTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String authorId)
	{
		super(readerJSONNetTaskListener);
		
		mUrl = ServerUrl.COMMON_PROTOCOL_URL + "unfocusManito?"+ "authorId=" + authorId + "&platform=3";
	}
}
