package com.huawei.hms.support.api.entity.pay;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * A payment that also signs a withholding (auto renewal) contract.
 */
public class WithholdRequest extends PayReq {
    public String tradeType;
}
