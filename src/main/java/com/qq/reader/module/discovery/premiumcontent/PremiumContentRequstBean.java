/*
 * Carries request parameters for the premium content provider; the shown fragment sets only the
 * fragment type, taken from its arguments.
 */
package com.qq.reader.module.discovery.premiumcontent;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

public class PremiumContentRequstBean extends BaseProviderRequestBean {

    public String FragmentType;
    public String Platform;
    /**
     * Has no accessors and is read or written directly as a field.
     */
    public int pageIndex;
    public String preSignal;


    public String getFragmentType() {
        return FragmentType;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setFragmentType(String fragmentType) {
        FragmentType = fragmentType;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public String getPreSignal() {
        return preSignal;
    }

    public void setPreSignal(String preSignal) {
        this.preSignal = preSignal;
    }
}
