/*
 * Plain holder for four margins, set and read through the size-wrapper interface with no range
 * checks and no unit conversion.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSizeWrapper;

/**
 * 广告的边距信息
 */
public class AdSizeWrapper extends BaseBean implements IAdSizeWrapper {
    public int marginTop;
    public int marginLeft;
    public int marginRight;
    public int marginBottom;

    @Override
    public void setMarginTop(int topMargin) {
        this.marginTop = topMargin;
    }

    @Override
    public int getMarginTop() {
        return marginTop;
    }

    @Override
    public void setMarginLeft(int leftMargin) {
        this.marginLeft = leftMargin;
    }

    /**
     * The int field is widened to float here, while the other three getters return int.
     */
    @Override
    public float getMarginLeft() {
        return marginLeft;
    }

    /**
     * Pairs with getMarginRgiht; under these spellings both write and read marginRight.
     */
    @Override
    public void setMarginRgiht(int rightMargin) {
        this.marginRight = rightMargin;
    }

    @Override
    public int getMarginRgiht() {
        return marginRight;
    }

    @Override
    public void setMarginBottom(int bottomMargin) {
        this.marginBottom = bottomMargin;
    }

    @Override
    public int getMarginBottom() {
        return marginBottom;
    }
}
