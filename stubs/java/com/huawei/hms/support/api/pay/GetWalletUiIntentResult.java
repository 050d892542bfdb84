package com.huawei.hms.support.api.pay;

import android.app.PendingIntent;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * The intent that opens the wallet screen (name as in the SDK: getPindingIntent).
 */
public class GetWalletUiIntentResult extends Result {
    private final PendingIntent pendingIntent;

    public GetWalletUiIntentResult(Status status, PendingIntent pendingIntent) {
        setStatus(status);
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPindingIntent() {
        return pendingIntent;
    }

    @Override
    public String toString() {
        return "GetWalletUiIntentResult{status=" + getStatus() + ", pendingIntent=" + pendingIntent + '}';
    }
}
