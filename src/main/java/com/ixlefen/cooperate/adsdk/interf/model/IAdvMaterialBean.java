/*
 * Holds the creative content of an ad: title and content text, icon and image URLs, a video URL or
 * video View, a logo as URL or Bitmap, button texts, app details and sizes. getAppInfo and
 * getUniqueId have no setter here, so those values come from the implementing object. Two separate
 * size pairs are kept: width/height and styleWidth/styleHeight.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface IAdvMaterialBean {
    List<String> getIconUrls();

    void setIconUrls(List<String> iconUrls);

    String getTitle();

    void setTitle(String title);

    String getContent();

    void setContent(String content);

    int getAdLogoType();

    void setAdLogoType(int adLogoType);

    String getAdLogoUrl();

    void setAdLogoUrl(String adLogoUrl);

    String getAdLabel();

    void setAdLabel(String adLabel);

    /**
     * Image URLs are an array, while icon URLs are a List.
     */
    String[] getImageUrls();

    void setImageUrls(String[] imageUrls);

    String getVideoUrl();

    void setVideoUrl(String videoUrl);

    String getAppPackageName();

    void setAppPackageName(String appPackageName);

    String getButtonText();

    void setButtonText(String buttonText);

    IAdvAppInfo getAppInfo();

    String getLabel();

    void setLabel(String label);

    String getExtra();

    void setExtra(String extra);

    String getAdType();

    void setAdType(String adType);

    String getUniqueId();

    String getClickBtnText();

    void setClickBtnText(String clickBtnText);

    /**
     * 设置原始广告对象
     */
    void setOriginAdData(Object originAdData);

    /**
     * Returned as Object, so a caller has to cast it to the platform's own ad type before using
     * its members.
     */
    Object getOriginAdData();

    /**
     * The logo can be held as a Bitmap here, beside the URL from getAdLogoUrl.
     */
    Bitmap getLogoBitmap();

    void setLogoBitmap(Bitmap logoBitmap);

    /**
     * Set independently of styleWidth and styleHeight further down.
     */
    int getWidth();

    void setWidth(int width);

    int getHeight();

    void setHeight(int height);

    /**
     * 获取广告样式宽度
     *
     * @return
     */
    int getStyleWidth();

    /**
     * 设置广告样式宽度
     *
     * @param styleWidth
     */
    void setStyleWidth(int styleWidth);

    /**
     * 获取广告样式高度
     *
     * @return
     */
    int getStyleHeight();

    /**
     * 设置广告样式高度
     *
     * @param styleHeight
     */
    void setStyleHeight(int styleHeight);

    /**
     * @return 获取应用标题
     */
    public String getAppTitle();

    /**
     * 设置应用标题
     *
     * @param appTitle
     */
    public void setAppTitle(String appTitle);

    /**
     * @return 获取应用描述
     */
    public String getAppDesc();

    /**
     * 设置应用描述
     *
     * @param appDesc
     */
    public void setAppDesc(String appDesc);

    /**
     * 获取视频素材
     */
    View getVideo();

    /**
     * 设置视频素材
     */
    void setVideo(View videoView);
}
