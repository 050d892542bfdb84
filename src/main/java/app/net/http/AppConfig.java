/*
 * Collects the client identity values sent with network requests. Each is copied once at class
 * load from BrandInfo or BuildConfig, or fixed as a literal.
 */
package app.net.http;

import app.facade.BrandInfo;

import com.qq.reader.BuildConfig;

/**
 * 网络请求中携带的客户端信息：平台、版本、渠道等
 */
public class AppConfig {

    /** 平台号：华为 3，荣耀 4 */
    public static final String platform = String.valueOf(BrandInfo.platformCode);

    /**
     * Same value as platform, under a second name.
     */
    public static final String PLATFORM = platform;

    /** 客户端类型（User-Agent 中平台号之后的一段） */
    public static final String appType = "1";

    public static final String productId = BrandInfo.appId;

    public static final String clientId = BrandInfo.channelCode;

    public static final String channel = BrandInfo.vendor;

    /** 带品牌前缀的版本标识，如 hnreader_8.2.2.300_android_huawei */
    public static final String versionTag = BrandInfo.versionName;

    /**
     * versionName and appVersion both hold the plain build version, without the brand prefix that
     * versionTag carries.
     */
    public static final String versionName = BuildConfig.VERSION_NAME;

    public static final String appVersion = BuildConfig.VERSION_NAME;

    /** 搜索热词的类型参数 */
    public static final String hotKeyType = "1";
}
