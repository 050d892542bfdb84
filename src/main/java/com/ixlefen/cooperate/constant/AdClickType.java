package com.ixlefen.cooperate.constant;

/**
 * 广告（非视频）点击
 */
public interface AdClickType {

    /**
     * 接收Ad点击事件
     */
    int AD_CLICK_TYPE_AD = 1;

    /**
     * 开屏的立即查看
     */
    int AD_CLICK_TYPE_SPLASH_GO = 2;
    /**
     * 信息流的点击关闭
     */
    int AD_CLICK_TYPE_BANNER_CLOSE = 3;

    /**
     * 关闭事件类型
     */
    int AD_CLOSE_TYPE = 4;
}
