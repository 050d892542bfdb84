/*
 * Holds fixed column ids and builds the native detail-page link for an audiobook. Some ids are
 * ints and some are Strings, so callers must compare them with the matching type.
 */
package com.qq.reader.audiobook.home.dataitem;

import com.qq.reader.common.config.FlavorConfig;

public class DataItemColumn {

    public static final int COLUMN_BUSINESS_ID = 20923;

    public static final int COLUMN_LIKE_ID = 20924;

    public static final int COLUMN_RANK_ID = 104204;

    public static final String COLUMN_FREE_ID = "21053";

    public static final String COLUMN_DISCOUNTED_ID = "21054";

    public static final String COLUMN_GIFT_PACKAGE_ID = "104190";
    public static final String COLUMN_GIFT_PACKAGE_ACTIVITY_ID = "2019041202";
    public static final String COLUMN_NEWBOOK_ID = "20921";
    public static String getAudioBookDetailQURL(
            String mediaBookId,
            int isRich) {

        String url = FlavorConfig.mDomain.QULSCHEME + "://nativepage/audiobook/detail?mediaBookId=";
        // For example, ("123", 1) gives the scheme followed by
        // "://nativepage/audiobook/detail?mediaBookId=123&isRich=1". The id is not encoded, and a
        // null id becomes "null".
        url += (mediaBookId + "&isRich=" + isRich);
        return  url;
    }
    
    public static String getAudioBookDetailQURL(
            String mediaBookId) {

        String url = FlavorConfig.mDomain.QULSCHEME + "://nativepage/audiobook/detail?mediaBookId=";
        // Leaves out the isRich parameter entirely.
        url += (mediaBookId);
        return  url;
    }

}
