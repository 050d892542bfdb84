package com.huawei.hms.support.api.entity.pay;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * A one-off payment request.
 */
public class PayReq {
    public String productName;
    public String productDesc;
    public String merchantId;
    public String applicationID;
    public String amount;
    public String requestId;
    public int sdkChannel;
    public String sign;
    public String url;
    public String merchantName;
    public String serviceCatalog;
    public String extReserved;
    public String currency;
    public String country;
    public String urlVer;
}
