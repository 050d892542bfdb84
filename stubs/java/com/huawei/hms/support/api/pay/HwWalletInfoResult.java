package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * Wallet information as JSON text; null when the query failed.
 */
public class HwWalletInfoResult extends Result {
    private final String result;

    public HwWalletInfoResult(Status status, String result) {
        setStatus(status);
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
