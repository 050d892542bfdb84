/*
 * Builds the audiobook endpoint URLs by appending fixed paths to
 * ServerUrl.DOMAINNAME_ANDROID_READER, once, when the class loads. Values ending in %s are
 * String.format templates that need one argument filled in before use.
 */
package app.audiobook.config;

import com.qq.reader.common.utils.ServerUrl;

/**
 * Fields are public and not final. HOME_GIFT_URL takes a copy of sendGiftUrl's value during class
 * initialization, so changing sendGiftUrl later does not change HOME_GIFT_URL.
 */
public class AudioUrlConfig {
    /**
     * 有声书首页
     */
    public static String audioHomeUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "audio/home";

    /**
     * listDispatch
     */
    public static String listDispatchUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "listDispatch";

    /**
     * 有声书介绍页的url
     */
    public static String introUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "media/intro/";

    /**
     * 主题推荐下所有有声书的列表
     */
    public static String recommendColumnUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "media/recommendcolumn/";
    /**
     * 主题推荐下所有有声书的列表-ADID逻辑
     */
    public static String recommendColumnAdUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "media/recommendcolumn/?adid=%s";

    /**
     * 有声书鉴权接口
     */
    public static String authUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "media/auth/%s";

    static {
        // 图书是否已购买的接口地址，当前未被使用
        String ifBookBuyedUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "media/ifBookBuyed/%s";
    }

    /*
     * 发送礼物
     */
    public static String sendGiftUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "audio/sendGift";

    /*
     * 有声书首页福利卡领取礼物，与发送礼物是同一接口
     */
    public static String HOME_GIFT_URL = sendGiftUrl;

}
