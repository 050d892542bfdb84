/*
 * Holds the outcome of choosing a strategy for one ad position: the position from the
 * configuration response, the strategy unit that was picked, the units that were not picked, and
 * the ad size to use. Every part is exposed through the interface, so code outside the model can
 * read and set it without knowing the concrete class.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSizeWrapper;

import java.io.Serializable;
import java.util.List;

public class AdSelectStrategyBean extends BaseBean implements Serializable, IAdSelectStrategyBean {

    public IAdConfigDataResponse.IPositionsBean positionsBean;//广告位

    public IAdConfigDataResponse.IPositionsBean.IStrategiesBean selectedStrategy;//策略单元
    //未中选策略单元
    public List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean> unSelectStrategyList;
    //广告尺寸
    public IAdSizeWrapper adSizeWrapper;

    @Override
    public IAdSizeWrapper getAdSizeWrapper() {
        return adSizeWrapper;
    }

    @Override
    public IAdConfigDataResponse.IPositionsBean getPositionsBean() {
        return positionsBean;
    }

    @Override
    public IAdConfigDataResponse.IPositionsBean.IStrategiesBean getSelectedStrategy() {
        return selectedStrategy;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes show up here. It is
     * null until the setter runs.
     */
    @Override
    public List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean> getUnSelectStrategyList() {
        return unSelectStrategyList;
    }

    @Override
    public void setAdSizeWrapper(IAdSizeWrapper adSizeWrapper) {
        this.adSizeWrapper = adSizeWrapper;
    }

    @Override
    public void setPositionsBean(IAdConfigDataResponse.IPositionsBean positionsBean) {
        this.positionsBean = positionsBean;
    }

    @Override
    public void setSelectedStrategy(IAdConfigDataResponse.IPositionsBean.IStrategiesBean selectedStrategy) {
        this.selectedStrategy = selectedStrategy;
    }

    /**
     * A call made with the concrete strategies bean binds to this overload rather than the
     * interface setter. Both overloads write the same field, so the result is identical either
     * way.
     */
    public void setSelectedStrategy(AdConfigDataResponse.PositionsBean.StrategiesBean selectedStrategy) {
        this.selectedStrategy = selectedStrategy;
    }

    @Override
    public void setUnSelectStrategyList(List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean> unSelectStrategyList) {
        this.unSelectStrategyList = unSelectStrategyList;
    }

    @Override
    public String toString() {
        return "AdSelectStrategyBean{" +
                "positionsBean=" + positionsBean +
                ", selectedStrategy=" + selectedStrategy +
                ", unSelectStrategyList=" + unSelectStrategyList +
                '}';
    }
}
