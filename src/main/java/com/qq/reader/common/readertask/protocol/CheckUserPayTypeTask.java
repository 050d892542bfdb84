/*
 * Requests the user's payment type by putting openId into the URL_CHECK_USER_PAY_TYPE format
 * string at construction; all other request settings come from the base task.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 获取用户支付类型的请求
 */

public class CheckUserPayTypeTask extends ReaderProtocolJSONTask {

    public CheckUserPayTypeTask(String openId, ReaderJSONNetTaskListener netTaskListener) {
        super(netTaskListener);
        mUrl = String.format(ServerUrl.URL_CHECK_USER_PAY_TYPE, openId);
    }
}
