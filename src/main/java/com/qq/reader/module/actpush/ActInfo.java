/*
 * Holds one activity's push record: its id, start and end times, click state, shown count and
 * flags, and writes part of it to a JSON object.
 */
package com.qq.reader.module.actpush;

import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ActInfo {
	public String mId;
	public long mStartTime;
	public long mEndTime;
	public boolean mClicked = false;
	public int mShowTime;// 已显示次数
	public boolean mActivated = true;// 有效
	public boolean mNotifyOnce = false;

	/**
	 * mClicked and mActivated are not set here, so they keep their defaults of false and true.
	 */
	public ActInfo(String id, long startTime, long endTime, int showTime, boolean notifyOnce) {
		mId = id;
		mStartTime = startTime;
		mEndTime = endTime;
		mShowTime = showTime;
		mNotifyOnce = notifyOnce;
	}

	/**
	 * Writes only id, startTime, endTime, clicked and showTime. If a put throws, it logs the error
	 * and returns null.
	 */
	public JSONObject toJSON() {
		JSONObject object = new JSONObject();
		try {
			object.put("id", mId);
			object.put("startTime", mStartTime);
			object.put("endTime", mEndTime);
			object.put("clicked", mClicked);
			object.put("showTime", mShowTime);
			return object;
		} catch (JSONException e) {
			Log.printErrStackTrace("ActInfo", e, null, null);
			e.printStackTrace();
		}
		return null;
	}
}
