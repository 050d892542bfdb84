/*
 * Wraps a caller-supplied, fully built address in a JSON protocol task and logs it at error level;
 * no parameters are added.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class SearchHotWordsTask  extends ReaderProtocolJSONTask {

	public SearchHotWordsTask(ReaderJSONNetTaskListener listener, String url) {
		super(listener);
		this.mUrl = url;
		Log.e("SearchHotWordsTask", " mUrl : " + mUrl);
	}

}
