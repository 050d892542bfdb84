package com.ixlefen.cooperate.adsdk.interf;

/**
 * Download button style handed through the host; the ad SDK's own style object sits behind it.
 */
public interface IAdvAppDownloadButtonStyle {

    /**
     * The ad SDK's style object (an AppDownloadButtonStyle for Huawei ads).
     */
    Object getAppDownloadButtonStyle();
}
