package com.huawei.openalliance.ad.constant;

public interface Config {

    // 广告请求服务URL
    String REQUEST_URL = "adxServer";

    // 事件上报服务URL
    String REPORT_URL = "eventServer";

    //分析上报服务URL
    String ANALYSIS_REPORT_URL = "analyticsServer";

    //应用数据传输服务URL
    String APP_DATA_REPORT_URL = "appDataServer";

    // 配置服务URL
    String CONFIG_URL = "configServer";

    //权限请求服务URL
    String PERMISSION_REQUEST_URL = "permissionServer";

    // DNKeeper服务URL
    String DNKEEPER_URL = "dnkeeperServer";

    // 合规配置服务URL
    String CONSENT_CONFIG_URL = "consentConfigServer";

    // 应用安装列表配置服务URL
    String APP_INSLIST_CONFIG_URL = "appInsListConfigServer";

    // SDK版本号
    String SDK_VERSION = "13.4.47.302";

    // SDK版本码
    int SDK_VERSION_CODE = 130447302;
}
