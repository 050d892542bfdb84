// Stand-in for the QQ wallet (mobile QQ open pay) SDK: base of the requests sent to mobile QQ.
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseApi {
    public String appId;
    public String callbackScheme;

    public abstract boolean checkParams();
}
