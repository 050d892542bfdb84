/*
 * Plain holder for a report of a failed domain lookup: domain, package, failure type and failing
 * IP, each tied by JsonKey to a capitalised JSON key.
 */
package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.annotations.JsonKey;

public class DNKeeperReq {

    @JsonKey(value = "DomainName")
    public String domainName;

    @JsonKey(value = "ApkName")
    public String apkName;

    @JsonKey(value = "DnsFailType")
    public String dnsFailType;

    @JsonKey(value = "FailIP")
    public String failIP;

    public DNKeeperReq(String domainName, String apkName, String dnsFailType, String failIP) {
        this.domainName = domainName;
        this.apkName = apkName;
        this.dnsFailType = dnsFailType;
        this.failIP = failIP;
    }

    /**
     * Leaves all four fields null.
     */
    public DNKeeperReq() {

    }

}
