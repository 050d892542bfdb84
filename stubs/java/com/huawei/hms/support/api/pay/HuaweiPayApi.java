package com.huawei.hms.support.api.pay;

import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.pay.HwWalletInfoRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 */
public interface HuaweiPayApi {

    PendingResult<PayResult> pay(HuaweiApiClient client, PayReq payReq);

    PendingResult<PayResult> addWithholdingPlan(HuaweiApiClient client, WithholdRequest withholdRequest);

    PayResultInfo getPayResultInfoFromIntent(Intent intent);

    PendingResult<HwWalletInfoResult> queryWalletInfo(HuaweiApiClient client, HwWalletInfoRequest request);

    PendingResult<GetWalletUiIntentResult> getWalletUiIntent(HuaweiApiClient client, int type);
}
