package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.download.app.AppStatus;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * Look of an AppDownloadButton per download state: normal (not started / finished), processing
 * (waiting, downloading, paused) and installing. Subclasses restyle the three styles or override
 * getStyle.
 */
public class AppDownloadButtonStyle {
    protected Style normalStyle = new Style();
    protected Style processingStyle = new Style();
    protected Style installingStyle = new Style();

    public AppDownloadButtonStyle(Context context) {
        normalStyle.setTextColor(Color.WHITE);
        processingStyle.setTextColor(Color.BLACK);
        installingStyle.setTextColor(Color.WHITE);
    }

    public Style getStyle(Context context, AppStatus appStatus) {
        if (appStatus == null) {
            return normalStyle;
        }
        switch (appStatus) {
            case INSTALLING:
                return installingStyle;
            case WAITING_FOR_WIFI:
            case WAITING:
            case DOWNLOADING:
            case PAUSE:
                return processingStyle;
            default:
                return normalStyle;
        }
    }

    public Style getNormalStyle() {
        return normalStyle;
    }

    public Style getProcessingStyle() {
        return processingStyle;
    }

    public Style getInstallingStyle() {
        return installingStyle;
    }

    public static class Style {
        protected Drawable background;
        protected int textColor;
        protected int textSize;

        public Drawable getBackground() {
            return background;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }
    }
}
