package com.ixlefen.cooperate.adsdk.interf;

import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;

/**
 * 广告基类数据回调
 */
public interface IAdDataBaseListener{

    /**
     * 数据请求后的回调接口
     * @param iPositionsBean 返回的封装信息
     */
    void onSuccess(IAdConfigDataResponse.IPositionsBean iPositionsBean);
}
