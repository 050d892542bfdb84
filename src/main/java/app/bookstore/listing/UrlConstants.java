/*
 * Holds bookstore endpoint URLs, each the common server domain plus a path. All but the navbar one
 * end in "?" and take appended parameters; the navbar one ends in "sex=" and expects the value
 * appended.
 */
package app.bookstore.listing;

import com.qq.reader.common.utils.ServerUrl;

public class UrlConstants {
    // bp推荐
    public static String bpUrl = ServerUrl.DOMAINNAME_COMMON + "bookstore/getbp?";

    // 推荐信息流 url
    public static String streamInfoUrl = ServerUrl.DOMAINNAME_COMMON + "bookstore/recommend-info-stream?";

    // 自由流 url
    public static String freeStreamUrl = ServerUrl.DOMAINNAME_COMMON + "bookstore/freestream?";

    // 推荐feed流 url
    public static String feedUrl = ServerUrl.DOMAINNAME_COMMON + "bookstore/feed?";

    // 动态navbar
    public static String navbarUrl = ServerUrl.DOMAINNAME_COMMON + "recommend/getnavbar?sex=";

    // 根据ID 获取单个书籍url
    public static String bookGetUrl = ServerUrl.DOMAINNAME_COMMON + "bookstore/get?";

}
