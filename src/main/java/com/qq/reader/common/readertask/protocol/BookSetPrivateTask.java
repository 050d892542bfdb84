/*
 * Uploads per-book privacy settings as a POST JSON body built once in the constructor. Each
 * selectable item's text becomes a key under "books", and a fixed "plat" value goes alongside.
 */
package com.qq.reader.common.readertask.protocol;

import app.feed.model.SelectableItem;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BookSetPrivateTask extends ReaderProtocolJSONTask
{

	public BookSetPrivateTask(ReaderJSONNetTaskListener l,
			ArrayList<SelectableItem> sets)
	{
		super(l);
		mUrl = ServerUrl.READ_PRIVATE_SETUP_URL;
		jsonString = getJsonString(sets);
	}

	/**
	 * Selected items map to 0 and unselected items to 1, and duplicate texts keep the last item's
	 * value. On a JSONException this returns null, so the request body is null.
	 */
	private String getJsonString(ArrayList<SelectableItem> sets)
	{
		String mRequestString = null;
		try
		{
			JSONObject mSubJson = new JSONObject();
			JSONObject mBookJson = new JSONObject();
			for (SelectableItem item : sets)
			{
				mSubJson.put(item.getText(), item.isSelected() ? 0 : 1);
			}
			mBookJson.put("plat", "10");
			mBookJson.put("books", mSubJson);
			mRequestString = mBookJson.toString();
		} catch (JSONException e)
		{
			Log.printErrStackTrace("BookSetPrivateTask", e, null, null);
		}
		return mRequestString;
	}
    /**
     * Marked transient, so the built body is left out when the task object is serialized.
     */
    public transient String jsonString;
    @Override
    public String getRequestMethod() {
        return "POST";
    }


    @Override
    public boolean interuptNoConn() {
        return true;
    }

	@Override
	public String getRequestContent()
	{
		return jsonString;
	}

	@Override
	public String getContentType()
	{
		return "application/json";
	}


}
