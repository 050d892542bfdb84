/*
 * Login POST to the account server that sends the signature and openid as headers and, when
 * present, the avatar URL as a query parameter.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.net.URLEncoder;

public class HuaweiUserInfoTask extends ReaderProtocolJSONTask
{

	public HuaweiUserInfoTask(String signStr, String iconUrl, String openId, boolean upateYwkey) {
		// A null or empty icon leaves out the avatar parameter; otherwise the icon is URL-encoded.
		if ((iconUrl != null) && (!"".equalsIgnoreCase(iconUrl))) {
			this.mUrl = (AppConfig.ACCOUNT_SERVER_URL + "base/login?&avatar=" + URLEncoder.encode(iconUrl));
		} else
			this.mUrl = (AppConfig.ACCOUNT_SERVER_URL + "base/login");
		addHeader("usid", signStr);
		addHeader("openid", openId);
		DebugLog.log("HuaweiUserInfoTask", "upateYwkey = " + upateYwkey);
		// When set, an extra uid header with value 0 is sent.
		if (upateYwkey)
			addHeader("uid", "0");
		
	}

	public String getRequestMethod()
	{
		return "POST";
	}
}
