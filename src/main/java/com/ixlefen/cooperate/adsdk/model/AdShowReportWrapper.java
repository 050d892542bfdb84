/*
 * Bundles what a display report needs for one shown ad: the request that asked for it, the
 * strategy choice that served it, the ad style string, and the per-ad data. The constructor sets
 * the request, the choice and the style. realAdId, pos and mData are filled in later through
 * setters and stay null until then.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdShowReportWrapper;

public class AdShowReportWrapper extends BaseBean implements IAdShowReportWrapper {
    public AdRequestParam adRequestParam;
    public IAdSelectStrategyBean adSelectStrategyBean;
    //ad_type 广告样式
    public String adType;
    //每个广告需要的数据
    public Object mData;
    public String realAdId;
    public String pos;

    /**
     * Takes the concrete strategy bean but keeps it behind the interface type, so later readers
     * see only the interface.
     */
    public AdShowReportWrapper(AdRequestParam adRequestParam, AdSelectStrategyBean adSelectStrategyBean,String adType) {
        this.adRequestParam = adRequestParam;
        this.adSelectStrategyBean = adSelectStrategyBean;
        this.adType = adType;
    }

    @Override
    public AdRequestParam getAdRequestParam() {
        return adRequestParam;
    }

    @Override
    public IAdSelectStrategyBean getAdSelectStrategyBean() {
        return adSelectStrategyBean;
    }

    @Override
    public String getAdType() {
        return adType;
    }

    @Override
    public String getBookId(){
        if(adRequestParam!=null){
            return adRequestParam.getBookId();
        }
        return null;
    }

    @Override
    public String getPos() {
        return pos;
    }

    @Override
    public String getRealAdId() {
        return realAdId;
    }

    @Override
    public Object getmData() {
        return mData;
    }

    @Override
    public void setPos(String pos) {
        this.pos = pos;
    }

    @Override
    public void setRealAdId(String realAdId) {
        this.realAdId = realAdId;
    }

    @Override
    public void setmData(Object mData) {
        this.mData = mData;
    }

    @Override
    public String toString() {
        return "AdShowReportWrapper{" +
                "adRequestParam=" + adRequestParam +
                ", adSelectStrategyBean=" + adSelectStrategyBean +
                ", adType='" + adType + '\'' +
                ", mData=" + mData +
                ", realAdId='" + realAdId + '\'' +
                ", pos='" + pos + '\'' +
                '}';
    }
}
