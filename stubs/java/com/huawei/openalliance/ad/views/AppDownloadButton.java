package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * Download button of a native app ad. Without an ad it stays in the DOWNLOAD state: no download
 * is started, continued or cancelled, so the status listener is never called.
 */
public class AppDownloadButton extends Button {
    private AppStatus status = AppStatus.DOWNLOAD;
    private AppDownloadButtonStyle style;
    private OnDownloadStatusChangedListener onDownloadStatusChangedListener;
    private OnNonWifiDownloadListener onNonWifiDownloadListener;
    private boolean allowedNonWifiNetwork;
    private INativeAd nativeAd;

    public AppDownloadButton(Context context) {
        super(context);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setNativeAd(INativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public AppStatus getStatus() {
        return status;
    }

    /**
     * Applies the style of the current status.
     */
    public AppStatus refreshStatus() {
        applyStyle();
        return status;
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        this.style = style;
        applyStyle();
    }

    private void applyStyle() {
        if (style == null) {
            return;
        }
        AppDownloadButtonStyle.Style s = style.getStyle(getContext(), status);
        if (s == null) {
            return;
        }
        if (s.getBackground() != null) {
            setBackground(s.getBackground());
        }
        setTextColor(s.getTextColor());
    }

    public void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener listener) {
        this.onDownloadStatusChangedListener = listener;
    }

    public void setOnNonWifiDownloadListener(OnNonWifiDownloadListener listener) {
        this.onNonWifiDownloadListener = listener;
    }

    public void setAllowedNonWifiNetwork(boolean allowed) {
        this.allowedNonWifiNetwork = allowed;
    }

    public boolean isAllowedNonWifiNetwork() {
        return allowedNonWifiNetwork;
    }

    /**
     * Nothing to continue: there is no ad whose app could be downloaded.
     */
    public void continueDownload() {
    }

    public void cancel() {
    }

    public interface OnDownloadStatusChangedListener {
        void onStatusChanged(AppStatus appStatus);
    }

    public interface OnNonWifiDownloadListener {
        boolean onNonWifiDownload(AppInfo appInfo, long size);
    }
}
