/*
 * Single setter that takes a color int for the mask over ad images.
 */
package com.ixlefen.cooperate.adsdk.interf;

/**
 * 广告图片上的遮罩，日夜间模式切换时改变颜色
 */
public interface IAdCoverView {

    void setAdCoverViewBgColor(int color);
}
