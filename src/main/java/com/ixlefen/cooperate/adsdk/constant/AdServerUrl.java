package com.ixlefen.cooperate.adsdk.constant;

import com.qq.reader.common.utils.ServerUrl;

/**
 * 广告 url
 */
public class AdServerUrl {

    /**
     * 获取 广告配置数据 url
     */
    public static String AD_CONFIG_DATA_URL = ServerUrl.DOMAINNAME_ANDROID_READER + "ad-serving/config";

    /**
     * 广告上报外链协议 url
     */
    public static String AD_EXTERNAL_PROTOCOL_SERVER_URL = ServerUrl.DOMAINNAME_ANDROID_READER + "ad-serving/mplus";
}
