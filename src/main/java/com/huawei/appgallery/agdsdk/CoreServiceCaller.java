/*
 * Single asynchronous entry point that sends a Request to the market core service and delivers the
 * outcome through a binder callback stub.
 */
package com.huawei.appgallery.agdsdk;

import com.huawei.appmarket.framework.coreservice.ICallback;
import com.huawei.appmarket.framework.coreservice.Request;

/**
 * 内部调用接口
 * 内部调用者 需要自己确保 connection是连接后可用的
 */
public interface CoreServiceCaller {
    void callAsync(Request request, ICallback.Stub callback);
}
