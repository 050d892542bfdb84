/*
 * Reports a play count for a book position by POSTing an encrypted JSON body to the freeAd/notify
 * endpoint. The body is built in getRequestContent: bookPositionId, num and the current time are
 * serialized, passed through ParamEncryptor, and only the resulting encrypted key and value are
 * sent.
 */
package com.qq.reader.common.readertask.protocol;

import app.util.text.ParamEncryptor;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.entity.EncryptKVBean;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SendVideoAdvPlayTimesTask extends ReaderProtocolJSONTask
{
	public long bookPositionId;
	public int videoPlayTimes;

	public SendVideoAdvPlayTimesTask(long bookPositionId, int num, ReaderJSONNetTaskListener readerJSONNetTaskListener)
	{
		super(readerJSONNetTaskListener);
		mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "freeAd/notify";
		
		this.bookPositionId = bookPositionId;
		this.videoPlayTimes = num;
	}

	private String getJsonString()
	{
		try
		{
			JSONObject jsonData = new JSONObject();
			jsonData.put("bookPositionId", bookPositionId);
			jsonData.put("num", videoPlayTimes);
			// The timestamp is taken each time the body is built, not at construction.
			jsonData.put("timestamp",  System.currentTimeMillis());

			EncryptKVBean encryData = ParamEncryptor.encryptParams(jsonData.toString());
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("encryptKey", encryData.getEncryptKey());
			jsonObject.put("encryptValue", encryData.getEncryptValue());

			return jsonObject.toString();
		} catch (JSONException e)
		{	
			Log.printErrStackTrace("SendVideoAdvPlayTimesTask", e, null, null);
		}

		// If building the JSON fails, getRequestContent returns an empty body.
		return "";
	}

	@Override
	public String getRequestContent()
	{
		return getJsonString();
	}

	@Override
	public String getContentType()
	{
		return "application/json";
	}

	@Override
	public String getRequestMethod()
	{
		return "POST";
	}

}
