/*
 * Auto-login request to the account server that carries the stored key in an alk header.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.config.AppConfig;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.HashMap;

public class YWRefreshTokenTask extends ReaderProtocolJSONTask
{
	
	public YWRefreshTokenTask() {
		this.mUrl = AppConfig.ACCOUNT_SERVER_URL + "base/autoLogin";
	
	}

	public HashMap<String, String> getBasicHeader() {
       // The key is read each time headers are built, so the current stored value is sent; it is
       // written into the inherited header map.
       String ywkey=AccountUtils.AccountHelper.getYwKey(ReaderApplication.getInstance().getApplicationContext());
       this.mHeaders.put("alk", ywkey);
       return this.mHeaders;
	}

	
}
