/*
 * Declares the view holder for app-download ads. It adds to IAdvHolder's bind and getTargetView a
 * download button that can be queried for its AdvAppStatus, clicked from code, restyled, hidden,
 * cancelled or continued. Listeners for status changes and for non-Wi-Fi downloads go through
 * paired setters and getters.
 */
package com.ixlefen.cooperate.adsdk.interf.layoutfactory;

import android.view.View;

import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.AdvOnNonWifiDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;

/**
 * 创建下载广告会用到的view
 */
public interface IAdAppDownloadAdvHolder extends IAdvHolder {
    /**
     * 下载样式
     */
    int STYPE_DOWNLOAD = 1;
    /**
     * 免费充值样式
     */
    int STYPE_CHARGE = 2;

    AdvAppStatus getDownloadBtnStatus();

    void performAppDownloadButtonClick();

    /*************************BookCoin start*************************/
    void initStyleBookCoin();
    View getAlreadyRewardBtn();

    View getTvItemAppEarnCoupon();

    /**
     * The int style type goes with the STYPE_DOWNLOAD and STYPE_CHARGE constants declared above.
     * isReward is a separate flag.
     */
    void setAppDownloadButtonStyle(int styleType, boolean isReward);
    /*************************BookCoin end*************************/

    /**
     * 取消下载
     */
    void cancel();

    void setAdvOnDownloadStatusChangedListener(AdvOnDownloadStatusChangedListener listener);

    void setAdvOnNonWifiDownloadListener(AdvOnNonWifiDownloadListener listener);

    AdvOnDownloadStatusChangedListener getAdvOnDownloadStatusChangedListener();

    AdvOnNonWifiDownloadListener getAdvOnNonWifiDownloadListener();

    /**
     * 继续下载
     */
    void continueDownload();

    /**
     * Declared beside the inherited getTargetView, which also returns a View.
     */
    View getView();

    /**隐藏下载按钮*/
    void makeDownloadBtnGone();
}
