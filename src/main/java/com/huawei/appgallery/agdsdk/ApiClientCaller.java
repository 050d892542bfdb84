/*
 * Contract for code that issues a request through an AgdApiClient and reports the result to a
 * binder callback stub.
 */
package com.huawei.appgallery.agdsdk;

import com.huawei.appgallery.agd.api.AgdApiClient;
import com.huawei.appmarket.framework.coreservice.ICallback;

public interface ApiClientCaller {
    void callApi(AgdApiClient agdApiClient, ICallback.Stub callback);
}
