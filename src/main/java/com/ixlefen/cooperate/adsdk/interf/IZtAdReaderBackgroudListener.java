package com.ixlefen.cooperate.adsdk.interf;

import com.ixlefen.cooperate.adsdk.interf.model.IZtAdResponseBean;

/**
 * 请求掌阅的阅读页背景图
 */
public interface IZtAdReaderBackgroudListener extends IAdBaseErrorListener {

    /**
     * 数据获取成功
     *
     * @param readerBackground 阅读页背景地址
     */
    void onSuccess(String readerBackground, IZtAdResponseBean.IZtAdBean adBean);
}
