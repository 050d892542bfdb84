package com.ixlefen.cooperate.constant;

/**
 * 顶层广告类型
 */
public interface AdType {
    /**
     * 展示类广告
     */
    String AD_TYPE_SHOW = "1";
    /**
     * 下载类广告
     */
    String AD_TYPE_DOWNLOAD = "2";
    /**
     * 页面类广告
     */
    String AD_TYPE_PAGE = "3";
    /**
     * 二跳类广告
     */
    String AD_TYPE_DEEPLINK = "4";
}
