package com.huawei.hms.support.api.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.api.entity.pay.HwWalletInfoRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * Huawei pay. Without a connected client a payment fails at once. With one (a test made HMS
 * available), the payment status carries the cashier as resolution; "showing" it hands the
 * activity RESULT_OK with a PayResultInfo: by default the user cancelled (returnCode 30000, nothing
 * paid). A test may set another result with setCashierResult.
 */
public class HuaweiPay {
    public static final Api<Api.ApiOptions.NoOptions> PAY_API = new Api<>("HuaweiPay.API");
    public static final Scope SCOPE_IAP_QUERY_WALLETINFO = new Scope("https://www.huawei.com/auth/pay/walletinfo");

    private static volatile PayResultInfo cashierResult;

    /**
     * The result the cashier hands back for the following payments; null restores "user
     * cancelled".
     */
    public static void setCashierResult(PayResultInfo result) {
        cashierResult = result;
    }

    public static final HuaweiPayApi HuaweiPayApi = new HuaweiPayApi() {
        @Override
        public PendingResult<PayResult> pay(HuaweiApiClient client, PayReq payReq) {
            return startPay(client);
        }

        @Override
        public PendingResult<PayResult> addWithholdingPlan(HuaweiApiClient client, WithholdRequest withholdRequest) {
            return startPay(client);
        }

        @Override
        public PayResultInfo getPayResultInfoFromIntent(Intent intent) {
            return PayResultInfo.readFrom(intent);
        }

        @Override
        public PendingResult<HwWalletInfoResult> queryWalletInfo(HuaweiApiClient client, HwWalletInfoRequest request) {
            if (client == null || !client.isConnected()) {
                return new PendingResult<>(new HwWalletInfoResult(new Status(Status.NOT_CONNECTED, "client not connected"), null));
            }
            return new PendingResult<>(new HwWalletInfoResult(Status.SUCCESS, "{}"));
        }

        @Override
        public PendingResult<GetWalletUiIntentResult> getWalletUiIntent(HuaweiApiClient client, int type) {
            if (client == null || !client.isConnected()) {
                return new PendingResult<>(new GetWalletUiIntentResult(new Status(Status.NOT_CONNECTED, "client not connected"), null));
            }
            return new PendingResult<>(new GetWalletUiIntentResult(new Status(Status.INTERNAL_ERROR, "no wallet"), null));
        }
    };

    private static PendingResult<PayResult> startPay(HuaweiApiClient client) {
        if (client == null || !client.isConnected()) {
            return new PendingResult<>(new PayResult(new Status(Status.NOT_CONNECTED, "client not connected")));
        }
        Status status = new Status(Status.SUCCESS_CODE, "cashier", new Status.Resolution() {
            @Override
            public void start(final Activity activity, final int requestCode) throws IntentSender.SendIntentException {
                PayResultInfo info = cashierResult;
                if (info == null) {
                    info = new PayResultInfo();
                    info.setReturnCode(PayResultInfo.RETURN_CODE_USER_CANCEL);
                    info.setErrMsg("user cancel");
                }
                final Intent data = new Intent();
                info.writeTo(data);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Status.deliverActivityResult(activity, requestCode, Activity.RESULT_OK, data);
                    }
                });
            }
        });
        return new PendingResult<>(new PayResult(status));
    }
}
