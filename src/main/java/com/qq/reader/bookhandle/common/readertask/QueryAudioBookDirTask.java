/*
 * Builds a request for an audio book's directory by putting the book id into the media index URL
 * template, then logs the result. The request method and body come from the base JSON task.
 */
package com.qq.reader.bookhandle.common.readertask;

import app.audio.media.MediaUrls;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class QueryAudioBookDirTask extends ReaderProtocolJSONTask {

	public QueryAudioBookDirTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String bookid) {
		super(readerJSONNetTaskListener);
		mUrl = String.format(MediaUrls.mediaIndexUrl, bookid);
		Log.d("QueryAudioBookDirTask", "audio book mUrl = " + mUrl);
	}

}
