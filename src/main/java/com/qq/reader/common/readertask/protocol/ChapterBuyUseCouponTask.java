/*
 * Task that asks the server to buy one chapter with a coupon and passes the response to the given
 * listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ChapterBuyUseCouponTask extends ReaderProtocolJSONTask
{

	public ChapterBuyUseCouponTask(ProtocolTaskListener protocoltasklistener, int chapterId, long bookId,
		long instId)
	{
		super(protocoltasklistener);
		// The three ids go into the query string as plain numbers, e.g. instId 5, bookId 100,
		// chapterId 3 ends the URL with instId=5&bookId=100&chapterId=3.
		mUrl =AppConfig.SERVER_URL + "coupon/buyChapter?&instId=" + instId + "&bookId=" + bookId + "&chapterId=" + chapterId;
	}

}
