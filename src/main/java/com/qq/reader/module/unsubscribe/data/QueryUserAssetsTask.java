/*
 * Network task that fetches the user's asset summary from the user-auth/userAssets path on the
 * reader domain; parsing into the given class and delivery to the listener are left to
 * ReaderResponseTask.
 */
package com.qq.reader.module.unsubscribe.data;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderResponseTask;
import com.qq.reader.core.readertask.tasks.ReaderResponseTaskListener;

public class QueryUserAssetsTask<T> extends ReaderResponseTask {

    /**
     * 创建一个响应请求
     */
    public QueryUserAssetsTask(Class data, ReaderResponseTaskListener taskListener) {
        super(data, taskListener);
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "user-auth/userAssets";
    }

}
