/*
 * Builds media and listening-time server addresses by appending fixed paths to the reader domain;
 * the %s entries are templates for String.format, while buyWholeUrl ends in a slash so a value can
 * be appended directly.
 */
package app.audio.media;

import com.qq.reader.common.utils.ServerUrl;

public class MediaUrls {
    public static String audioReportUrl = ServerUrl.DOMAINNAME_ANDROID_READER+"audio/listentime/report";
    public static String audioGetUrl = ServerUrl.DOMAINNAME_ANDROID_READER+"audio/listentime/get";

    public static String mediaInfoUrl = ServerUrl.DOMAINNAME_ANDROID_READER+"media/info/%s";
    public static String mediaIndexUrl = ServerUrl.DOMAINNAME_ANDROID_READER+"media/index/%s";
    public static String mediaAuthUrl = ServerUrl.DOMAINNAME_ANDROID_READER+"media/auth/%s";
    public static String buyWholeUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "media/buyWhole/";
    public static String ifBookBuyedUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "media/ifBookBuyed/%s";
}
