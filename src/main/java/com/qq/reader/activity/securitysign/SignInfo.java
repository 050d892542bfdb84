/*
 * Plain data bean for one agreement-signing record, with a getter and a setter per field. No
 * method validates or derives anything, so callers must keep the version, flags and type
 * consistent themselves.
 */
package com.qq.reader.activity.securitysign;

import com.qq.reader.common.gsonbean.BaseBean;

public class SignInfo extends BaseBean {

    /**
     * version and latestVersion start as empty strings, so reading them gives null only after a
     * setter stores null. country, language and branchId start null.
     */
    public String version = "";
    public long signTime;
    public String country;
    public String language;
    public String branchId;
    public boolean isAgree;
    public boolean needSign;
    public String latestVersion = "";
    /**
     * agrType, like signTime and both flags, starts at its zero or false default until a setter
     * runs.
     */
    public int agrType;

    public int getAgrType() {
        return agrType;
    }

    public void setAgrType(int agrType) {
        this.agrType = agrType;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        this.isAgree = agree;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isNeedSign() {
        return needSign;
    }

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }
}
