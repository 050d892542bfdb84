/*
 * Bundles what addAdViewToContainer in IAbsAdHandler and IAbsZtAdHandler receives besides the
 * container and the listener: the AdRequestParam, the selected strategy bean, an ad type and a
 * unique ad id.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSelectStrategyBean;

public class AdParamWrapper extends BaseBean implements IAdParamWrapper {
    public AdRequestParam adRequestParam;
    /**
     * Held as the IAdSelectStrategyBean interface, so any implementation can be attached.
     */
    public IAdSelectStrategyBean adSelectStrategyBean;
    /**
     * A String here, unlike the int adType in AdConfig and PositionsBean.
     */
    public String adType;
    public String uniqueAdId;

    @Override
    public AdRequestParam getAdRequestParam() {
        return this.adRequestParam;
    }

    @Override
    public IAdSelectStrategyBean getAdSelectStrategyBean() {
        return this.adSelectStrategyBean;
    }

    @Override
    public String getAdType() {
        return this.adType;
    }

    @Override
    public String getUniqueAdId() {
        return this.uniqueAdId;
    }

    @Override
    public void setAdRequestParam(AdRequestParam adRequestParam) {
        this.adRequestParam = adRequestParam;
    }

    @Override
    public void setAdSelectStrategyBean(IAdSelectStrategyBean adSelectStrategyBean) {
        this.adSelectStrategyBean = adSelectStrategyBean;
    }

    @Override
    public void setAdType(String adType) {
        this.adType = adType;
    }

    @Override
    public void setUniqueAdId(String uniqueAdId) {
        this.uniqueAdId = uniqueAdId;
    }
}
