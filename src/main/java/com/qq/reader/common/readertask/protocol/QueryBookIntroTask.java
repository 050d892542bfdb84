/*
 * Fetches a book's info by filling a URL template with the book id and three numeric options, and
 * reports connection outcomes to the event monitor. Both constructors fill the same four slots;
 * the short form passes zeros for all three numbers. Each sets the failure type to the same values
 * before the task runs.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.ReaderApplication;
import com.qq.reader.config.AppConfig;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.HashMap;
import java.util.Map;

public class QueryBookIntroTask extends ReaderProtocolJSONTask
{
	public static final int QUERYBOOKINFO_TID_SYNC_CHAPTERINFO = -101;
	public static final int QUERYBOOKINFO_TID_BOOKTYPE = -100;

	public QueryBookIntroTask(ProtocolTaskListener protocolIListener, String queryBookID)
	{
		super(protocolIListener);
		mUrl = String.format(AppConfig.QUERY_BOOK_INFO_URL, new Object[] { queryBookID, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0) });
		setFailedType(1, 3);
	}
	
	public QueryBookIntroTask(ProtocolTaskListener protocoltasklistener, String bookId, long bitWise, long relatedOutLimit,long paramBitMap)
	{
		super(protocoltasklistener);

		// Slots are filled in the order bookId, bitWise, relatedOutLimit, paramBitMap; passing 0,
		// 0, 0 gives the same URL as the short constructor.
		mUrl = String.format(AppConfig.QUERY_BOOK_INFO_URL, new Object[] { bookId, Long.valueOf(bitWise), Long.valueOf(relatedOutLimit),Long.valueOf(paramBitMap) });
		setFailedType(1, 3);
	}
	
	protected void doConnectionSuccessToRDM(boolean isSucess)
	{
		// Base reporting runs first, then a book-info success event with the measured execution
		// time.
		super.doConnectionSuccessToRDM(isSucess);
		// 上传联网信息
		EventMonitor.reportEvent(
				"event_query_bookinfo",
				true, getTaskExecTime(), null, ReaderApplication.getInstance()
				);
	}
	
	protected void doConnectionErrorToRDM(boolean isSucess, Exception e) {
		super.doConnectionErrorToRDM(isSucess, e);
		// The error event is sent only when the flag is true; otherwise only the base handler
		// runs. The exception text is attached when an exception is present.
		if(isSucess){
			Map<String, String> data = new HashMap<String, String>();
			if(e != null){
				data.put("querybookinfo", e.toString());
			}
			// 上传联网信息
			EventMonitor.reportEvent("event_query_bookinfo",
            false, getTaskExecTime(), 0L, data, true, 
		    false, ReaderApplication.getInstance());
		}
	}
}
