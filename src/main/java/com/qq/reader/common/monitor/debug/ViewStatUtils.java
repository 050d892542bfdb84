/*
 * Builds JSON snapshots of a view for click and touch statistics, logs them at debug level and
 * returns them. Each snapshot holds the view's class name, id, resource name and hit rectangle in
 * its parent's coordinates. The touch variant also records the event text, its action and the
 * touch point relative to the view.
 */
package com.qq.reader.common.monitor.debug;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewStatUtils
{
	public static final String TAG = "ViewStatUtils";

	public static JSONObject statViewClick(View v)
	{
		int[] location = new int[2];
		Rect r = new Rect();
		// getHitRect fills the view's bounds in its parent's coordinate system.
		v.getHitRect(r);
		String className = v.getClass().getName();
		int resourceId = v.getId();
		String resourceName = "";
		try
		{
			// views without an id have no resource name to look up
			resourceName = resourceId > 0 ? BaseApplication.Companion.getINSTANCE().getResources().getResourceName(resourceId) : "";
		}
		catch (Resources.NotFoundException e)
		{
			// A failed lookup leaves resourceName empty, and the JSON below is still built.
			Log.printErrStackTrace(TAG, e, null, null);
		}
		JSONObject json = new JSONObject();
		try
		{
			json.put("touchpointx", location[0]);
			json.put("touchpointy", location[1]);
			json.put("class", className);
			json.put("resourceid", resourceId);
			json.put("resourcename", resourceName);
			json.put("location", r);

		}
		catch (JSONException e)
		{
			Log.printErrStackTrace(TAG, e, null, null);
		}
		Log.d(TAG, "" + json.toString());
		return json;
	}

	public static JSONObject statViewTouch(View v, MotionEvent event)
	{
		int[] location = new int[2];
		Rect r = new Rect();
		v.getHitRect(r);
		// Coordinates are truncated to whole pixels; for example, 12.7 becomes 12.
		location[0] = (int) event.getX();
		location[1] = (int) event.getY();
		int iAction = event.getAction();
		String className = v.getClass().getName();
		int resourceId = v.getId();
		JSONObject json = new JSONObject();
		try
		{
			String resourceName = "";
			// Ids of zero or less, such as View.NO_ID (-1), skip the resource lookup.
			if (resourceId > 0)
			{
				resourceName = BaseApplication.Companion.getINSTANCE().getResources().getResourceName(resourceId);
			}
			json.put("event", event.toString());
			json.put("action", iAction);
			json.put("touchpointx", location[0]);
			json.put("touchpointy", location[1]);
			json.put("class", className);
			json.put("resourceid", resourceId);
			json.put("resourcename", resourceName);
			json.put("location", r);
		}
		catch (JSONException e)
		{
			Log.printErrStackTrace(TAG, e, null, null);
		}
		catch (Resources.NotFoundException e)
		{
			Log.printErrStackTrace(TAG, e, null, null);
		}
		Log.d(TAG, "" + json.toString());
		return json;
	}

}
