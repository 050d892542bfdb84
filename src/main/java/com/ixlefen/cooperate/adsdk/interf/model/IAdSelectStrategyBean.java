/*
 * Records the outcome of choosing a strategy for a position: the position, the chosen strategy,
 * the strategies not chosen and a size wrapper. The not-chosen list is a concrete
 * List<IStrategiesBean>, so unlike the wildcard strategy list of a position, it accepts additions.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse.IPositionsBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse.IPositionsBean.IStrategiesBean;

import java.util.List;

/**
 * 广告的选中策略信息
 */
public interface IAdSelectStrategyBean {


    /**
     * @return 获取广告的 AdPositionsBean对象
     */
    public IPositionsBean getPositionsBean();

    /**
     * @param positionsBean 设置广告的 AdPositionsBean对象
     */
    public void setPositionsBean(IPositionsBean positionsBean);

    /**
     * @return 获取选中的广告策略实体类型
     */
    public IStrategiesBean getSelectedStrategy();

    /**
     * @param selectedStrategy 设置选中的广告策略实体类型
     */
    public void setSelectedStrategy(IStrategiesBean selectedStrategy);

    /**
     * The same IAdSizeWrapper type also appears on IAdvBean with its own getter and setter.
     */
    public IAdSizeWrapper getAdSizeWrapper();

    public void setAdSizeWrapper(IAdSizeWrapper adSizeWrapper) ;

    /**
     * 获取未被选取的广告策略
     * @return
     */
    List<IStrategiesBean> getUnSelectStrategyList();

    /**
     * 设置未被选取的广告策略
     * @param unSelectStrategyList
     */
    void setUnSelectStrategyList(List<IStrategiesBean> unSelectStrategyList);
}
