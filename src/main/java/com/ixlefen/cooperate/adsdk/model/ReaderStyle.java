/*
 * Holds the reader's display settings as a plain mutable value with getters and setters: night
 * mode, text and background colors, an icon color filter, and whether page turns animate.
 */
package com.ixlefen.cooperate.adsdk.model;

/**
 * Unlike the other model classes here, this class neither extends BaseBean nor implements
 * Serializable.
 */
public class ReaderStyle {
    public boolean nightMode;
    public int textColor;
    public int backgroundColor;
    public int iconColorFilter;
    public boolean pageChangeAnimation;


    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getIconColorFilter() {
        return iconColorFilter;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isPageChangeAnimation() {
        return pageChangeAnimation;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setIconColorFilter(int iconColorFilter) {
        this.iconColorFilter = iconColorFilter;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setPageChangeAnimation(boolean pageChangeAnimation) {
        this.pageChangeAnimation = pageChangeAnimation;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public ReaderStyle() {
    }

    /**
     * Sets only night mode and the two colors. iconColorFilter stays 0 and pageChangeAnimation
     * stays false until their setters run.
     */
    public ReaderStyle(boolean nightMode, int textColor, int backgroundColor) {
        this.nightMode = nightMode;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String toString() {
        return "ReaderStyle{" +
                "nightMode=" + nightMode +
                ", textColor=" + textColor +
                ", backgroundColor=" + backgroundColor +
                ", pageChangeAnimation=" + pageChangeAnimation +
                '}';
    }
}
