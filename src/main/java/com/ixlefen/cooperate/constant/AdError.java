package com.ixlefen.cooperate.constant;

/**
 * 内部的错误码
 */
public interface AdError {
    //基础错误 300
    /**
     * 平台服务正在请求广告
     */
    int RESPONSE_1 = 301;
    /**
     * 广告获取失败
     */
    int RESPONSE_2 = 302;

    //前置错误 400
    /**
     * errorType(-1) appId(-2) pos(-3) adType(-4) widht(-5) height(-6) 唯一标记
     */
    int ADD_1 = 401;
    /**
     * 渠道包为空
     */
    int ADD_2 = 402;
    /**
     * 渠道获取未打开
     */
    int ADD_3 = 403;
    /**
     * 渠道商初始化失败
     */
    int ADD_4 = 404;
    /**
     * 渠道商获取失败
     */
    int ADD_5 = 405;
    /**
     * 渠道商SDKkey未配置
     */
    int ADD_6 = 406;
    /**
     * 渠道商app未配置
     */
    int ADD_7 = 407;

    // 1000 未知错误
    /**
     * 未知错误
     */
    int UNKNOWN_1 = 1001;

    /**
     * 跳转第三方APP失败
     */
    int UNKNOWN_2 = 1002;

    /**
     * JSON解析错误
     */
    int UNKNOWN_3 = 1003;

    /**
     * context 为 null 获取广告
     */
    int UNKNOWN_4 = 1004;
}
