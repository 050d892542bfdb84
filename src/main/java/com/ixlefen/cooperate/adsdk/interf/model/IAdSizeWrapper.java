package com.ixlefen.cooperate.adsdk.interf.model;

/**
 * @describe 广告的边距信息
 */
public interface IAdSizeWrapper {

    /**
     * 设置距离顶部的距离
     *
     * @param topMargin
     */
    public void setMarginTop(int topMargin);

    /**
     * 获取距离顶部的距离
     *
     * @return
     */
    public int getMarginTop() ;

    /**
     * 设置距离左侧的距离
     *
     * @param leftMargin
     */
    public void setMarginLeft(int leftMargin);

    /**
     * 获取距离左侧的距离
     *
     */
    public float getMarginLeft() ;

    /**
     * 设置距离右侧侧的距离
     *
     * @param rightMargin
     */
    public void setMarginRgiht(int rightMargin) ;

    /**
     * 获取距离右侧侧的距离
     *
     * @return
     */
    public int getMarginRgiht() ;

    /**
     * 设置距离底部的距离
     *
     * @param bottomMargin
     */
    public void setMarginBottom(int bottomMargin) ;

    /**
     * 获取距离底部的距离
     *
     * @return
     */
    public int getMarginBottom();
}
