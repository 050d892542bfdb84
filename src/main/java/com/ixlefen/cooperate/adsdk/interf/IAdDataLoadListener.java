package com.ixlefen.cooperate.adsdk.interf;

import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;

/**
 * 广告数据请求装载监听
 */
public interface IAdDataLoadListener extends IAdBaseErrorListener {

    /**
     * 数据成功装载回调
     */
    void onLoadSuccess(IAdParamWrapper adParamWrapper);

}
