/*
 * Asks the category service for a book's simple info and sends the numeric book id in the URL
 * query string of a JSON task.
 */
package com.qq.reader.bookhandle.common.readertask;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryBookCategoryInfoTask extends ReaderProtocolJSONTask {

	public QueryBookCategoryInfoTask(long bookId, ReaderJSONNetTaskListener listener) {
		super(listener);
		// bookId is a long, so 42 becomes "...?bookId=42" with nothing to encode.
		mUrl = ServerUrl.QQREADER_SERVER_URL + "category/query-book-simple-info?bookId=" + bookId;
	}

	public transient String jsonString;

	/**
	 * Builds a JSON string such as {"bookId":"42"}, with the id stored as text. If put fails, the
	 * error is logged and the object is serialized as it stands.
	 */
	private String getPostParams(long bookId) {
		JSONObject jsonobject = new JSONObject();
		try {
			jsonobject.put("bookId", String.valueOf(bookId));
		} catch (JSONException e) {
			Log.printErrStackTrace(e, null, null);
		}
		return jsonobject.toString();
	}

	@Override
	public boolean interuptNoConn() {
		return true;
	}
}
