/*
 * Creates a JSON protocol task for the rank list from listDispatch, with action tag and action id
 * read from utility classes at construction, action=rank and a fixed page size of 15.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class SearchRankTask extends ReaderProtocolJSONTask
{
	
	 public SearchRankTask()
	    {
	        mUrl = (new StringBuilder()).append(ServerUrl.PROTOCOL_SERVER_URL).append("listDispatch?actionTag=").append(CommonUtility.getWebUserLikeUrlActionTag()).append("&actionId=").append(Utility.getActionId()).append("&action=rank").append("&pagesize=15").toString();
	    }

}
