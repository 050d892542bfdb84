/*
 * POSTs to comment/del with a JSON body built once in the constructor. The body holds a topic id,
 * a fixed cType of 15 and, when given, a reply id.
 */
package com.qq.reader.common.readertask.protocol;

import android.text.TextUtils;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DelTopicReplyTask extends ReaderProtocolJSONTask
{

	public DelTopicReplyTask( String topicId, String replyId)
	{
		mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "comment/del";
		mJsonString = getJsonString(topicId, replyId);
	}
	public String mJsonString;

	/**
	 * A null or empty replyId leaves out repid, so for example ("t1", "") sends only id and cType.
	 * A JSONException is logged, and the fields put before it are still serialized.
	 */
	private String getJsonString(String topicId, String replyId) {
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject();
			jsonObject.put("id", topicId);
			jsonObject.put("cType", 15);
			if (!TextUtils.isEmpty(replyId))
			{
				jsonObject.put("repid", replyId);
			}
		}
		catch (JSONException e)
		{
			Log.printErrStackTrace(e, null, null);
		}
		return jsonObject.toString();
	}

	@Override
	public String getRequestContent() {
		return mJsonString;
	}

	@Override
	public String getContentType() {
		return "application/json";
	}

	@Override
	public String getRequestMethod() {
		return "POST";
	}

}
