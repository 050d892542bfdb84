package com.ixlefen.cooperate.adsdk.interf.model;

import com.ixlefen.cooperate.adsdk.model.AdRequestParam;

/**
 * 创建广告请求参数对象
 */
public interface IAdParamWrapper {
    /**
     * @return 获取广告请求参数对象
     */
    public AdRequestParam getAdRequestParam() ;

    /**
     * 设置广告请求参数对象
     *
     * @param adRequestParam
     */
    public void setAdRequestParam(AdRequestParam adRequestParam);

    /**
     * @return 获取广告类型
     */
    public String getAdType() ;

    /**
     * @param adType 广告类型
     */
    public void setAdType(String adType) ;

    /**
     * @return 获取广告详细策略实体类型对象
     */
    public IAdSelectStrategyBean getAdSelectStrategyBean() ;

    /**
     * @param adSelectStrategyBean 设置广告详细策略实体类型对象
     */
    public void setAdSelectStrategyBean(IAdSelectStrategyBean adSelectStrategyBean) ;

    /**
     * 获取广告对象的唯一 id
     * @return
     */
    public String getUniqueAdId() ;

    /**
     * 设置广告对象的唯一 id
     * @param uniqueAdId
     */
    public void setUniqueAdId(String uniqueAdId) ;
}
