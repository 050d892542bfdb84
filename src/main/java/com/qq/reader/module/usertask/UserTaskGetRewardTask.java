/*
 * Request task that targets the /receive path under the user-task base URL; every other part of
 * the request comes from the ReaderProtocolJSONTask defaults.
 */
package com.qq.reader.module.usertask;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 领取用户任务奖励
 */
public class UserTaskGetRewardTask extends ReaderProtocolJSONTask {
    public UserTaskGetRewardTask() {
        mUrl = ServerUrl.USERTASK + "/receive"; //请求地址
    }
}
