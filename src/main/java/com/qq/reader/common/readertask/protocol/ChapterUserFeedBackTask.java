/*
 * Sends a user's chapter feedback to the feedback endpoint as a JSON POST body with the gzip flag
 * set. Each connection outcome is reported to the event monitor under the same event name. The
 * JSON object is kept by reference and only turned into text when the body is read, so edits made
 * to it before that point show up in the request.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.ReaderApplication;
import com.qq.reader.config.AppConfig;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChapterUserFeedBackTask extends ReaderProtocolJSONTask
{
	/**
	 * Feedback payload, serialized only when getRequestContent is called.
	 */
	private JSONObject mJsonObject;

	public ChapterUserFeedBackTask(ProtocolTaskListener listener, JSONObject feedback) {
		super(listener);
		this.mJsonObject = feedback;
		this.mUrl = AppConfig.CHAPTER_USER_FEEDBACK_URL;
	}

	protected void doConnectionSuccessToRDM(boolean success)
	{
		// The success flag passed in is ignored; this always logs the event as a success.
		EventMonitor.reportEvent("event_chapter_user_feed_back", true, 0L, 0L, null, false, true, 
	      ReaderApplication.getInstance().getApplicationContext());
	}

	protected void doConnectionErrorToRDM(boolean success, Exception exception)
	{
		// The exception text goes into the properties only when an exception was given; a null
		// exception sends an empty map.
		Map properties = new HashMap();
		if (exception != null)
		{
			properties.put("Exception", exception
				.toString() + " || " + exception.getMessage());
		}
		EventMonitor.reportEvent("event_chapter_user_feed_back", false, 0L, 0L, properties, true, true, 
	      ReaderApplication.getInstance().getApplicationContext());
	}

	public String getRequestMethod()
	{
		return "POST";
	}

	public String getRequestContent()
	{
		return this.mJsonObject.toString();
	}

	public String getContentType()
	{
		return "application/json";
	}

	protected boolean interuptNoConn() {
		return true;
	}

	public boolean isRequestGzip() {
		return true;
	}
}
