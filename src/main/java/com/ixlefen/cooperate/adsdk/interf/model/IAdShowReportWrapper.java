package com.ixlefen.cooperate.adsdk.interf.model;

import com.ixlefen.cooperate.adsdk.model.AdRequestParam;

/**
 * 广告展示上报所需的信息
 */
public interface IAdShowReportWrapper {
    /**
     * @return 获取广告请求参数对象
     */
    public AdRequestParam getAdRequestParam();

    /**
     * @return 获取广告详细策略实体类型对象
     */
    public IAdSelectStrategyBean getAdSelectStrategyBean();

    /**
     * 设置实际展示出来的广告id
     *
     * @param bindingAdId
     */
    public void setRealAdId(String bindingAdId) ;

    /**
     * 获取实际展示出来的广告id
     *
     * @return
     */
    public String getRealAdId();

    /**
     * @return 获取广告对应的展示位置
     */
    public String getPos() ;

    /**
     * @param pos 设置广告对应的展示位置
     */
    public void setPos(String pos);

    /**
     * @return 获取广告的类型
     */
    public String getAdType();

    /**
     * 设置每个广告自己类型的实体类
     *
     * @param data
     */
    public void setmData(Object data);

    /**
     * @return 获取每个广告自己类型的实体类
     */
    public Object getmData();

    /**
     * @return 获取当前书籍的bookId
     */
    public String getBookId();
}
