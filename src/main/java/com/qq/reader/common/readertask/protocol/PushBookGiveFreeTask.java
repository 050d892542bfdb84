/*
 * Posts a list of book ids as a JSON array to the give_free_books path taken from the domain JSON.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;

public class PushBookGiveFreeTask extends ReaderProtocolJSONTask
{
	/**
	 * This public array is read only when the body is built, so changing it before the request is
	 * sent changes what is posted.
	 */
	public String[] bookIds;

	public PushBookGiveFreeTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String[] bookIds)
	{
		super(readerJSONNetTaskListener);
		this.mUrl = ServerUrl.COMMON_SERVICE_URL + DomainInitializerImpl.getDomainJson().optString("give_free_books");
		this.bookIds = bookIds;
	}

	@Override
	public String getContentType()
	{
		return "application/json";
	}

	@Override
	public String getRequestContent()
	{
		// Serialises the ids as a JSON array: {"11","12"} becomes ["11","12"]. On a JSONException
		// the error is logged and the superclass body is used instead.
		try
		{
			JSONArray array = new JSONArray(bookIds);
			return array.toString();
		}
		catch (JSONException e)
		{
			Log.printErrStackTrace(e, null, null);
		}
		return super.getRequestContent();
	}

	/**
	 * POST is required here, because the id array is sent as the request body.
	 */
	@Override
	public String getRequestMethod()
	{
		return "POST";
	}

}
