/*
 * Builds a topic/getVote request on DOMAINNAME_ANDROID_READER, passing the vote id as voteId.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QueryGetTopicVoteTask extends ReaderProtocolJSONTask
{
	public QueryGetTopicVoteTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String voteId)
	{
		super(readerJSONNetTaskListener);
		this.mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "topic/getVote?voteId=" + voteId;
	}
}
