/*
 * Same POST task shape as QueryUrlVersion. The caller stores the form-encoded body with
 * setRequestContent before the task runs, and getRequestContent logs it under the sign tag and
 * returns it, or null if it was never set.
 */
package com.qq.reader.activity.securitysign;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class SecuritySignTask extends ReaderProtocolJSONTask {

	public String mRequestContent;

	public SecuritySignTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
		super(readerJSONNetTaskListener);
	}

	@Override
	public String getRequestContent() {
		Log.e("sign","getRequestContent = " + mRequestContent);
		return mRequestContent;
	}

	public void setRequestContent(String requestContent){
		this.mRequestContent = requestContent;
	}

	@Override
	public String getContentType() {
		return "application/x-www-form-urlencoded";
	}

	@Override
	public String getRequestMethod() {
		return "POST";
	}
}
