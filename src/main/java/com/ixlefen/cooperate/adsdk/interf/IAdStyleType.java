/*
 * Sorts an ad into the layout kinds drawn for it, using its ad mold and style type. The kinds are
 * image variants, icon and list styles, native, vertical, banner, videos without a cover, reward
 * video and bottom ads. The four isMplus checks look only at the mold, and the other predicates
 * need both values. getSplashStyle maps a style type alone to a splash style number.
 */
package com.ixlefen.cooperate.adsdk.interf;

public interface IAdStyleType {

    boolean isMplusImg(int adMold);

    boolean isMplusMultiImg(int adMold);

    boolean isMplusTextImg(int adMold);

    boolean isMplusImgText(int adMold);

    /**
     * 第1-5种广告位风格
     */
    boolean isOnlyBigImgType(int adMold,int styleType);

    /**
     * 第6种广告位风格
     */
    boolean isIconImgType(int adMold,int styleType);

    /**
     * 第7种广告位风格
     */
    boolean isIconListType(int adMold,int styleType);
    /**
     * 第8种广告位风格
     */
    boolean isSmallImgStype(int adMold,int styleType);

    /**
     * 第9种广告位风格
     */
    boolean isBigImgStype(int adMold,int styleType);

    /**
     * 第10种广告位风格
     */
    boolean isGroupImgStype(int adMold,int styleType);

    /**
     * 是信息流广告
     */
    boolean isNative(int adMold,int styleType);

    /**
     * 竖板信息流
     */
    boolean isVerticalImgType(int adMold,int styleType);

    /**
     * 是大卡曝光
     * */
    boolean isBanner(int adMold,int styleType);

    /**
     * 无封面大卡
     * */
    boolean isNativeVideoVertical(int adMold,int styleType);

    /**
     * 无封面大卡
     * */
    boolean isNativeVideoHorizontal(int adMold,int styleType);

    /**
     * 是激励视频广告
     */
    boolean isRewardVideo(int adMold,int styleType);

    /**
     * Returns an int rather than a boolean, so callers branch on the returned splash style.
     */
    int getSplashStyle(int styleType);

    /**
     * 是否底部广告类型
     * @param adMold
     * @param styleType
     * @return
     */
    boolean isBottomAdType(int adMold, int styleType);

}
