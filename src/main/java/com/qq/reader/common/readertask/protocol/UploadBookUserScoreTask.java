/*
 * Creates a JSON protocol task that uploads a score for a book to UPLOAD_BOOKSCORE; the float uses
 * Java's default string form, so 4 becomes "4.0".
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class UploadBookUserScoreTask extends ReaderProtocolJSONTask{

	public UploadBookUserScoreTask(long bookId, float score, final ReaderJSONNetTaskListener readerJSONNetTaskListener) {
		super(readerJSONNetTaskListener);
		this.mUrl = ServerUrl.UPLOAD_BOOKSCORE+"?bid="+bookId+"&score="+score;
	}
}
