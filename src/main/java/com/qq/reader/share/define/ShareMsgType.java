/*
 * Message codes for the success or failure of a shared-book local query.
 */
package com.qq.reader.share.define;

public class ShareMsgType {

    //查询本地是否可阅读书籍成功
    public static final int SHARE_BOOK_QUERYDONE = 100005;
    public static final int SHARE_BOOK_QUERYERROR = 100006;
}
