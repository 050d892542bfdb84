package com.huawei.hms.support.api.entity.pay;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * Asks for wallet information (queryFlag names the entry, e.g. "hcoin").
 */
public class HwWalletInfoRequest {
    public String merchantId;
    public String queryFlag;
}
