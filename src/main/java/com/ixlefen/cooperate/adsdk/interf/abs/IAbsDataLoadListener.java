package com.ixlefen.cooperate.adsdk.interf.abs;

import com.ixlefen.cooperate.adsdk.interf.IAdBaseErrorListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSelectStrategyBean;

/**
 * 广告数据请求装载监听
 */
public interface IAbsDataLoadListener extends IAdBaseErrorListener {

    /**
     * 数据成功装载回调
     */
    void onLoadSuccess(IAdSelectStrategyBean iAdSelectStrategyBean);

}
