package com.ixlefen.cooperate.adsdk.interf;

/**
 * 广告错误监听
 */
public interface IAdBaseErrorListener {

    /**
     * 错误回调
     *
     * @param errorMessage 错误信息
     */
    void onFail(String errorMessage);
}
