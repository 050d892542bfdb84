package com.qq.reader.core.readertask.tasks;

/**
 * Protocol task callbacks that receive the response as a string.
 */
public interface ReaderJSONNetTaskListener {
	
	/**protocol网络连接接收到数据回调函数
	 * @param task 任务候选
	 * @param JSONStr 文本流
	 */
	public void onConnectionRecieveData(ReaderProtocolTask task, String JSONStr,long nStart);
	
	/**protocol网络连接出错回调函数
	 * @param task
	 * @param e
	 */
	public void onConnectionError(ReaderProtocolTask task, Exception e);
}
