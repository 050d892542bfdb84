/*
 * Contract that the cloud proxy facade forwards to. Only initialize receives a context and
 * handler; the sync methods get the cloud id, the uin and an untyped setting.
 */
package com.qq.reader.service.cloudProxy;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICloudProxyService extends IProvider {

    public void initialize(Context ctx, Handler mHandler);

    public void doCloudSynCommitBook(long cloudid, String uin, Object setting);

    public void doCloudSynUpdateBook(long cloudid, String uin, Object setting);

    public void initCurCloudTag(Object setting);

    public void release();
}
