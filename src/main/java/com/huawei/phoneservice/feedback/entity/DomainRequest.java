package com.huawei.phoneservice.feedback.entity;

/**
 * Base body of the log server calls: the device's hashed serial number and its country.
 */
public class DomainRequest {
    private String shaSN;
    private String countryCode;

    public DomainRequest(String shaSN, String countryCode) {
        this.shaSN = shaSN;
        this.countryCode = countryCode;
    }

    public String getShaSN() {
        return shaSN;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
