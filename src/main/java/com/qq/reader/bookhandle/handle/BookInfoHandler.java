/*
 * Loads a book's detail JSON, either fetched by id through a queued task or passed in directly,
 * and parses it into an online Mark and a HardCoverChecker. The id constructor queues the fetch.
 * On a reply the JSON is parsed first, then the listener is told of success, while network or JSON
 * errors report -1. The listener is read only when the reply arrives, so it can be set after
 * construction.
 */
package com.qq.reader.bookhandle.handle;

import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.common.mark.HardCoverChecker;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

import org.json.JSONException;
import org.json.JSONObject;

public class BookInfoHandler {
	
	private HardCoverChecker hardCoverChecker;
	private Mark onlineTag;
	private JSONObject bookInfoJson;
	
	private QueryBookInfoListener queryBookInfoListener;
	private boolean parseFinished = false;
	
	//根据bookId从网络获取bookInfo并解析
	public BookInfoHandler(String bookId){
		queryBookInfo(bookId);
	}
	
	//直接解析bookInfo
	public BookInfoHandler(JSONObject datas){
		parseBookInfo(datas);
	}
	
	public void setQueryBookInfoListener(QueryBookInfoListener listener){
		queryBookInfoListener = listener;
	}
	
	//从网络获取bookInfo
	public void queryBookInfo(String bookId) {
		// A null or blank id queues nothing, and no listener callback follows.
		if (bookId == null || bookId.trim().length() <= 0)
			return;

		ReaderJSONNetTaskListener netTaskListener = new ReaderJSONNetTaskListener() {

			@Override
			public void onConnectionRecieveData(ReaderProtocolTask task,
					String data, long spendTime) {
				try {
					JSONObject datas = new JSONObject(data);
					// Parsing runs before onQuerySuccess, so getOnlineTag already returns the new
					// Mark inside the callback.
					parseBookInfo(datas);

					if(queryBookInfoListener != null)
						queryBookInfoListener.onQuerySuccess(datas);

				} catch (JSONException e) {
					// A malformed response is reported as a failure. Earlier parsed state stays as it was.
					e.printStackTrace();
					if(queryBookInfoListener != null)
						queryBookInfoListener.onQueryFailed(-1);
				}
			}

			@Override
			public void onConnectionError(ReaderProtocolTask task, Exception ex) {
				if(queryBookInfoListener != null)
					queryBookInfoListener.onQueryFailed(-1);
			}
		};

		QueryBookIntroTask task = new QueryBookIntroTask(
				netTaskListener, bookId);
		ReaderTaskHandler.getInstance().addTask(task);
	}

	//解析bookinfo
	private void parseBookInfo(JSONObject datas) {
		bookInfoJson = datas;
		onlineTag = MarkBuilder.parseBookInfo(datas);
		// A fresh checker is made on each parse, so data from an earlier book does not carry over.
		hardCoverChecker = new HardCoverChecker();

		// optInt yields 0 when the key is missing or not a number, so such data is treated as type
		// 0 and its downloadinfo is parsed.
		int downloadInfoType = datas.optInt("downloadType");
		if(downloadInfoType ==0 || downloadInfoType == 1)
			hardCoverChecker.parseData(datas.optJSONObject("downloadinfo"));
		parseFinished = true;
	}

	public Mark getOnlineTag() {
		return onlineTag;
	}

	public interface QueryBookInfoListener {
		public void onQuerySuccess(JSONObject datas);

		public void onQueryFailed(int statusCode);
	}

}
