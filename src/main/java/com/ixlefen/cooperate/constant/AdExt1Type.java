package com.ixlefen.cooperate.constant;

/**
 * 广告类型
 */
public interface AdExt1Type {
    /**
     * 广告类型——拨打电话
     */
    int AD_EXT1_TYPE_CALL = 0;
    /**
     * 下载应用
     */
    int AD_EXT1_TYPE_DOWNLOAD = 1;
    /**
     * 发送邮件
     */
    int AD_EXT1_TYPE_EMAIL = 2;
    /**
     * 发送消息
     */
    int AD_EXT1_TYPE_MESSAGE = 3;
    /**
     * 视频
     */
    int AD_EXT1_TYPE_VIDEO = 4;
    /**
     * iOS独有的日历类型
     */
    int AD_EXT1_TYPE_CALENDAR = 5;
    /**
     * 展开广告类型
     */
    int AD_EXT1_TYPE_EXPAND =6;
    /**
     * 跳转页面
     */
    int AD_EXT1_TYPE_PAGE =7;
    /**
     * 中屏使用的二跳
     */
    int AD_EXT1_TYPE_DEEPLINK =8;
}
