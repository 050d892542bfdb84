package com.huawei.hms.framework.network.grs;

import java.util.Map;

/**
 * Stand-in for the Huawei GRS (global route service) SDK, which no registry serves.
 */
public interface IQueryUrlsCallBack {

    void onCallBackSuccess(Map<String, String> urls);

    void onCallBackFail(int errorCode);
}
