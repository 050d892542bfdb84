/*
 * Task built without a listener that requests the new-user gift from the paying-guide endpoint.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ObtainNewUserBenefitTask extends ReaderProtocolJSONTask
{

	public ObtainNewUserBenefitTask()
	{
		mUrl = AppConfig.SERVER_URL + "payingGuide/newUserGift";
	}

}
