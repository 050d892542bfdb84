package com.qq.reader.bookhandle.common.readertask;

import app.audio.media.MediaUrls;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class QueryAudioBookInfoTask extends ReaderProtocolJSONTask {

	public QueryAudioBookInfoTask(ReaderJSONNetTaskListener readerjsonnettasklistener, String bookid) {
		super(readerjsonnettasklistener);
		// The book id fills the media info template through String.format. The resulting URL is
		// logged at debug level, and the request method and body are inherited from the base JSON
		// task.
		mUrl = String.format(MediaUrls.mediaInfoUrl, bookid);
		Log.d("QueryAudioBookInfoTask", "audio book mUrl = " + mUrl);
	}

}
