package com.ixlefen.cooperate.constant;

/**
 * 广告Logo类型
 */
public interface AdLogoType {
    /**
     * 本地文字logo
     */
    int AD_LOGO_TEXT_TYPE = 1;
    /**
     * 网络文字logo
     */
    int AD_LOGO_TEXT_IMAGE_TYPE = 2;
    /**
     * 网络图片logo
     */
    int AD_LOGO_IMAGE_TYPE = 3;
}
