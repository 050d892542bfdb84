package com.qq.reader.core.readertask.tasks;

import java.io.InputStream;

/**
 * Same callbacks as the JSON listener, but passes the raw InputStream.
 */
public interface ReaderNetTaskListener {
	
	/**protocol网络连接接收到数据回调函数
	 * @param task 任务候选
	 * @param stream 文本流
	 */
	public void onConnectionRecieveData(ReaderProtocolTask task, InputStream stream,long nStart);
	
	/**protocol网络连接出错回调函数
	 * @param task
	 * @param e
	 */
	public void onConnectionError(ReaderProtocolTask task, Exception e);
}
