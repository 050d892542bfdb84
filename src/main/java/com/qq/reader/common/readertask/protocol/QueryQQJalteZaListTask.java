/*
 * Builds a JSON request to the fixed QQREADER_QUERY_OPEN_VIP_MONTH_QQ address, with no listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 查询QQ包月套餐列表
 * 
 */
public class QueryQQJalteZaListTask extends ReaderProtocolJSONTask
{

	public QueryQQJalteZaListTask()
	{
		super();
		this.mUrl = ServerUrl.QQREADER_QUERY_OPEN_VIP_MONTH_QQ;
	}
}
