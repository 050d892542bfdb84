// Stand-in for the QQ wallet (mobile QQ open pay) SDK: a pay request (order token, merchant and signature).
package com.tencent.mobileqq.openpay.data.pay;

import android.text.TextUtils;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class PayApi extends BaseApi {
    public String serialNumber;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    /** True when the fields the request needs are all present. */
    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(serialNumber) && !TextUtils.isEmpty(callbackScheme)
                && !TextUtils.isEmpty(tokenId) && !TextUtils.isEmpty(bargainorId) && !TextUtils.isEmpty(nonce)
                && !TextUtils.isEmpty(sig) && !TextUtils.isEmpty(sigType) && timeStamp > 0;
    }
}
