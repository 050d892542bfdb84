package com.ixlefen.cooperate.adsdk.interf;

/**
 * 广告展示后的监听
 */
public interface IAdShowListenter extends IAdBaseErrorListener {

    /**
     * 点击
     * @param adCoverType 类型
     */
    void onClick(int adCoverType);

    /**
     * 展示
     */
    void onShow();

    /**
     * 完成操作
     */
    void onComplete();

}
