/*
 * Creates a JSON protocol task for search suggestions by appending the keyword to the search/match
 * address exactly as passed, with no encoding step here.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

//search/match?key=keyword
public class SearchAutoCompleteTask extends ReaderProtocolJSONTask{

	public SearchAutoCompleteTask(ReaderJSONNetTaskListener listener,String keyword) {
		super(listener);
		mUrl = ServerUrl.PROTOCOL_SERVER_URL+"search/match?key="+keyword;
	}

}
