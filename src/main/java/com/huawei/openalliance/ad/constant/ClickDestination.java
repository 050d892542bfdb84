/*
 * String values for where an ad click leads. Some values differ from their constant names, such as
 * FASTAPP being "quickapp", AGMINIMARKET being "appminimarket" and AR_PAGE being "arDetail".
 */
package com.huawei.openalliance.ad.constant;

public interface ClickDestination {

    // 点击打开应用市场
    String APPMARKET = "appmarket";

    // 点击打开快应用
    String FASTAPP = "quickapp";

    // 点击打开应用
    String APP = "app";

    // 点击打开web页面
    String WEB = "web";

    // 点击直接下载
    String DOWNLOAD = "download";

    // 点击打开广告内容界面
    String ADCONTENTINTERFACE = "adcontentinterface";

    //点击打开jssdk界面
    String JS_SDK_INTERFACE = "jssdkinterface";

    // 点击打开迷你应用市场
    String AGMINIMARKET = "appminimarket";

    // 点击打开ar详情页面
    String AR_PAGE = "arDetail";

    // 点击打开HMS ar详情页面
    String AR_HMS_PAGE = "arHmsDetail";
}
