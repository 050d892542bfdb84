package com.qq.reader.common.adv;

/**
 * @描述: 广告SDK回调
 * @可以做出的改变: 广告SDK回调
 */
public interface AdvSdkCallBack {
    /**
     * @说明: 广告加载成功事件
     */
    public void onAdSuccess(AdvSdkData advSdkData);
}
