/*
 * Creates a JSON protocol task that submits a vote to topic/vote, placing voteId and the optionIds
 * string into the query as given, without encoding.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class TopicVoteTask extends ReaderProtocolJSONTask{

	public TopicVoteTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String voteId,String optionIds){
		super(readerJSONNetTaskListener);
		mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "topic/vote" + "?voteId=" + voteId + "&optionIds=" + optionIds;
	}

}
