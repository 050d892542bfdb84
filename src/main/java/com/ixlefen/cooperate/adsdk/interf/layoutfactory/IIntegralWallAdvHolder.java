/*
 * Holder for integral wall ads. It extends IAdvHolder with a ticket-count layout, an
 * already-obtained view and a hide view. It also has the same cancel, continue and listener
 * setter/getter pairs as IAdAppDownloadAdvHolder, declared separately because neither interface
 * extends the other.
 */
package com.ixlefen.cooperate.adsdk.interf.layoutfactory;

import android.content.Context;
import android.view.View;

import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.AdvOnNonWifiDownloadListener;

public interface IIntegralWallAdvHolder extends IAdvHolder {
    View getTicketNumLayout();

    View getAlreadyObtainTv();

    View getHideView();

    /**
     * The ticket count comes with a Context and a flag that asks for animation.
     */
    void setTicketData(Context context, int ticketNum, boolean isNeedAnimation);

    void setDivider(boolean show);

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
}
