package com.ixlefen.cooperate.adsdk.interf.appdownload;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadButtonStyle;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;

/**
 * Download operations for one ad app, each keyed by a context and an ad bean. startDownload and
 * resumeDownload return an int, but pauseDownload returns nothing.
 */
public interface IAdAppDownloadProxy {
    /**
     * 添加App下载监听
     *
     * @param listener
     */
    void setAppDownloadListener(IAdvAppDownloadListener listener);

    /**
     * 获取下载状态
     */
    AdvAppStatus getAppStatus(Context context, IAdvBean advBean);

    /**
     * 获取下载进度
     *
     * @param context
     * @param advBean
     */
    int getDownloadProgress(Context context, IAdvBean advBean);

    /**
     * 开始下载
     *
     * @param context
     * @param advBean
     */
    int startDownload(Context context, IAdvBean advBean);

    /**
     * 暂停下载
     *
     * @param context
     * @param advBean
     */
    void pauseDownload(Context context, IAdvBean advBean);

    /**
     * 继续下载
     *
     * @param context
     * @param advBean
     */
    int resumeDownload(Context context, IAdvBean advBean);

    /**
     * 获取下载按钮
     *
     * @param itemView
     * @return
     */
    View getAdDownloadButton(View itemView);

    /**
     * 设置下载按钮样式
     *
     * @param downloadButton
     * @param style
     */
    void setAppDownloadButtonStyle(View downloadButton, IAdvAppDownloadButtonStyle style);

    /**
     * 绑定下载按钮与下载状态的监听
     * @param downloadBtn
     * @param proxyListener
     */
    void setOnDownloadStatusChangedListenerProxy(View downloadBtn, AdvOnDownloadStatusChangedListener proxyListener);

    /**
     * Receives the item view and the touch event; the boolean result is the only outcome a caller
     * gets back.
     */
    boolean hackHuaWeiVideoAdNetworkTips(View itemView,MotionEvent ev);
}
