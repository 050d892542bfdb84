/*
 * Fetches auto-complete suggestions for the listen search by appending the caller's query to a
 * base URL, then logs the full URL.
 */
package com.qq.reader.common.readertask.protocol;

import android.util.Log;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ListenSearchAutoCompleteTask extends ReaderProtocolJSONTask
{

	public ListenSearchAutoCompleteTask(ProtocolTaskListener protocoltasklistener, String queryStr)
	{
		super(protocoltasklistener);
		// queryStr is appended exactly as given, so any separator or encoding is up to the caller;
		// a null becomes the text "null".
		mUrl = AppConfig.LISTEN_SEARCH_AUTO_COMPLETE_URL + queryStr;
	    Log.d("ListenSearchAuto", "mUrl = " + mUrl);
	}

}
