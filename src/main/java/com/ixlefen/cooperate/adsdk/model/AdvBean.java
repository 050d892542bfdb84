/*
 * Describes one ad ready for display: the platform and template ids given at construction, plus
 * the ad configuration, the click action, the main material, extra materials, tracking entries and
 * the ad size. Most parts are attached by setters after construction and read through the IAdvBean
 * interface. recordEvent reaches into the main material's original ad object to tell the ad
 * library that display has started and that an impression happened.
 */
package com.ixlefen.cooperate.adsdk.model;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSizeWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvActionBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvMaterialBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvTrackingBean;

import java.io.Serializable;
import java.util.List;

public class AdvBean extends BaseBean implements Serializable, IAdvBean {

    public int platform;                               //广告平台
    public int styleId;                                //模板信息
    public IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IAdConfig adConfig; //广告配置
    public IAdvActionBean action;                      //广告跳转数据以及行为数据
    public AdvMaterialBean material;                   //广告标题封面文本信息
    public List<IAdvTrackingBean> trackings;           //广告点击等上报数据
    //更多图片素材
    public List<AdvMaterialBean> materialList;
    //广告尺寸
    public IAdSizeWrapper adSizeWrapper;

    public AdvBean(int platform,int styleId) {
        this.platform = platform;
        this.styleId = styleId;
    }

    @Override
    public IAdvActionBean getAction() {
        return action;
    }
    public IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IAdConfig getAdConfig() {
        return adConfig;
    }

    @Override
    public IAdSizeWrapper getAdSizeWrapper() {
        return adSizeWrapper;
    }

    @Override
    public AdvMaterialBean getMaterial() {
        return material;
    }

    public List<AdvMaterialBean> getMaterialList() {
        return materialList;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public int getStyleId() {
        return styleId;
    }

    @Override
    public List<IAdvTrackingBean> getTrackings() {
        return trackings;
    }

    //记录展示开始与曝光事件
    @Override
    public void recordEvent(Context context) {
        // Requires material to be set and its origin data to be an INativeAd; otherwise this line
        // throws NullPointerException or ClassCastException.
        INativeAd nativeAd = (INativeAd) getMaterial().getOriginAdData();
        // Records the show-start event before the impression event, passing the given Context and
        // a null second argument to each.
        nativeAd.recordShowStartEvent(context, null);
        nativeAd.recordImpressionEvent(context, null);
    }

    @Override
    public void setAction(IAdvActionBean action) {
        this.action = action;
    }

    public void setAdConfig(IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IAdConfig adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public void setAdSizeWrapper(IAdSizeWrapper adSizeWrapper) {
        this.adSizeWrapper = adSizeWrapper;
    }

    @Override
    public void setMaterial(IAdvMaterialBean material) {
        this.material = (AdvMaterialBean) material;
    }

    public void setMaterialList(List<? extends IAdvMaterialBean> materialList) {
        // This cast is unchecked, so the list is stored as given. An element of another
        // IAdvMaterialBean type fails only later, when it is read as an AdvMaterialBean.
        this.materialList = (List<AdvMaterialBean>) materialList;
    }

    @Override
    public void setTrackings(List<IAdvTrackingBean> trackings) {
        this.trackings = trackings;
    }

    @Override
    public String toString() {
        return "AdvBean{" +
                "platform=" + platform +
                ", styleId=" + styleId +
                ", action=" + action +
                ", material=" + material +
                ", trackings=" + trackings +
                ", materialList=" + materialList +
                ", adSizeWrapper=" + adSizeWrapper +
                '}';
    }
}
