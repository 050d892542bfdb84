// Stand-in for the QQ wallet (mobile QQ open pay) SDK: the API object that talks to mobile QQ.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public interface IOpenApi {
    boolean isMobileQQInstalled();

    boolean isMobileQQSupportApi(String apiName);

    boolean execApi(BaseApi api);
}
