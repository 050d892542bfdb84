/*
 * Keeps one process-wide current channel and hands its channel string only to callers asking about
 * the same book id. Every method is synchronized on the class, so setting, clearing and reading
 * never interleave. For the bookshelf book id, get strips the alg and itemid keys from the channel
 * JSON before returning it.
 */
package com.qq.reader.common.monitor.channel;

import android.text.TextUtils;

import com.qq.reader.common.utils.CommonConstant;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class ChannelConfig
{
	private static final String TAG = "ChannelConfig";
	/**
	 * Null until setCurChannel runs, and again after clear.
	 */
	public static Channel curChannel;

	public static synchronized void clear()
	{
		curChannel = null;
	}

	/**
	 * 过滤掉alg和itemId
	 */
	public static synchronized String filterAlgAndItemId(String channel)
	{
		if (TextUtils.isEmpty(channel))
		{
			return channel;
		}
		try
		{
			JSONObject jsonObject = new JSONObject(channel);
			String alg = jsonObject.optString("alg");
			String itemId = jsonObject.optString("itemid");
			// optString yields empty text for a missing key, so remove runs only when the key
			// holds non-empty text.
			if (!TextUtils.isEmpty(alg))
			{
				jsonObject.remove("alg");
			}
			if (!TextUtils.isEmpty(itemId))
			{
				jsonObject.remove("itemid");
			}
			return jsonObject.toString();
		}
		catch (Exception e)
		{
			Log.printErrStackTrace(TAG, e, null, null);
			Log.e(TAG, e.getMessage());
			// Input that is not a JSON object, such as a plain channel name, comes back unchanged.
			return channel;
		}
	}

	public static synchronized String get(String bookId)
	{
		// Empty text when nothing is set or the ids differ; for example, after setting book A, get
		// for book B returns empty.
		if (curChannel == null || bookId == null || !bookId.equals(curChannel.getBookId()))
		{
			return "";
		}
		if (!TextUtils.isEmpty(bookId) && bookId.equals(CommonConstant.BID_ENTERED_FROM_BOOK_SHELF))
		{
			String channel = curChannel.getChannel();
			try
			{
				channel = filterAlgAndItemId(channel);
			}
			catch (Exception e)
			{
				Log.printErrStackTrace(TAG, e, null, null);
				Log.e(TAG, e.getMessage());
			}
			return channel;
		}
		else
		{
			return curChannel.getChannel();
		}
	}

	public static synchronized void setCurChannel(Channel channel)
	{
		curChannel = channel;
	}
}
