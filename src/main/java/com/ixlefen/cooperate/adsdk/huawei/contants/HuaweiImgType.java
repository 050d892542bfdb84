/*
 * Creative type codes that AdHuaweiReportUtils compares against an ad's creative type when
 * choosing the reported ad type.
 */
package com.ixlefen.cooperate.adsdk.huawei.contants;

public interface HuaweiImgType {

    /**
     * 视频广告类型
     */
    int HUAWEI_NATIVE_VIDEO_TYPE = 106;

    /**
     * 大图
     */
    int HUAWEI_IMG_TYPE_BIG_IMG = 103;

    /**
     * 单张小图
     */
    int HUAWEI_IMG_TYPE_SMALL_IMG = 107;

    /**
     * 多图
     */
    int HUAWEI_IMG_TYPE_MULTI_IMG = 108;
}
