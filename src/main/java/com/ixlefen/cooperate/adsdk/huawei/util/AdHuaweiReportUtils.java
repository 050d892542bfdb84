/*
 * Maps an SDK creative type code to the ad type string sent in reports.
 */
package com.ixlefen.cooperate.adsdk.huawei.util;

import com.ixlefen.cooperate.adsdk.huawei.contants.HuaweiImgType;

public class AdHuaweiReportUtils {


    public static String getHuaweiAdType(int creativeType) {

        // Codes 101 to 103 and 106 to 108 all report "2". Any other code, including 104 and 105,
        // reports "1".
        switch (creativeType) {
            case 101:
            case 102:
            case HuaweiImgType.HUAWEI_IMG_TYPE_BIG_IMG:
            case HuaweiImgType.HUAWEI_IMG_TYPE_MULTI_IMG:
            case HuaweiImgType.HUAWEI_IMG_TYPE_SMALL_IMG:
            case HuaweiImgType.HUAWEI_NATIVE_VIDEO_TYPE:
                return "2";
            default:
                return "1";

        }
    }


}
