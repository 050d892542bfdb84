/*
 * Holds the display settings attached to a strategy through StrategiesBean.adConfig: a most-shown
 * count, an ad type code, a button animation value and a click-area action string. The fields are
 * public, so they can be written directly as well as through the interface setters, and each
 * getter returns the stored value unchanged.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;

public class AdConfig extends BaseBean implements IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IAdConfig {
    public int adMostShow;
    public int adType;
    public int buttonAnimate;
    public String optClickAreaAction;

    @Override
    public int getAdMostShow() {
        return this.adMostShow;
    }

    @Override
    public int getAdType() {
        return this.adType;
    }

    @Override
    public int getButtonAnimate() {
        return this.buttonAnimate;
    }

    @Override
    public String getOptClickAreaAction() {
        return this.optClickAreaAction;
    }

    @Override
    public void setAdMostShow(int adMostShow) {
        this.adMostShow = adMostShow;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public void setButtonAnimate(int buttonAnimate) {
        this.buttonAnimate = buttonAnimate;
    }

    @Override
    public void setOptClickAreaAction(String optClickAreaAction) {
        this.optClickAreaAction = optClickAreaAction;
    }
}
