/*
 * Request bean for a consent lookup that carries version, package, country, language and a debug
 * flag. Its overrides of the ReqBean hooks return fixed values: action "consentlookup", path
 * "/sdkserver/consentlookup" and service id "100005". The fields are filled either one by one or
 * by copying from the consent SDK's network request bean.
 */
package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.annotations.DataKeep;
import com.huawei.openalliance.ad.beans.base.ReqBean;

@DataKeep
public class ConsentConfigReq extends ReqBean {

    public String consentVersion;
    public String pkgName;
    public String countryCode;
    public String langCode;
    public Integer debugFlag;

    /**
     * Leaves every field null; the version can be filled in afterwards through setConsentVersion.
     */
    public ConsentConfigReq() {

    }

    public void setConsentVersion(String consentVersion) {
        this.consentVersion = consentVersion;
    }

    /**
     * Copies all five fields from the consent SDK bean of the same simple name; passing null
     * throws NullPointerException on the first getter call.
     */
    public ConsentConfigReq(
            com.huawei.hms.ads.consent.bean.network.ConsentConfigReq req) {
        this.consentVersion = req.getConsentVersion();
        this.pkgName = req.getPkgName();
        this.countryCode = req.getCountryCode();
        this.langCode = req.getLangCode();
        this.debugFlag = req.getDebugFlag();
    }

    @Override
    public String getActionName() {
        return "consentlookup";
    }

    @Override
    public String getEncodedValue() {
        return "837db6bf47e8056ee20a85f3e49b896b0873fc231dcea0629884470f4d891be5f35eb104ef2667229a06779d37c96a621eb427ec575e71dc58c7367d28c03a35b30b604ffa1ff9a8";
    }

    @Override
    public String getPath() {
        return "/sdkserver/consentlookup";
    }

    @Override
    public String getServiceId() {
        return "100005";
    }

    public String getConsentVersion() {
        return consentVersion;
    }
}
