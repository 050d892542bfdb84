package com.ixlefen.cooperate.adsdk.interf;

/**
 * 弹窗广告监听
 */
public interface IInteractionadListener extends IAdBaseErrorListener {

    /**
     * @param type 1 展示，2 点击，3 关闭
     */
    void onCallBack(int type);
}
