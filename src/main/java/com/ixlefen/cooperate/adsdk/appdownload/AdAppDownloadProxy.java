/*
 * Adapts the ad SDK's app download manager to the IAdAppDownloadProxy interface. Most calls unwrap
 * the SDK native ad from advBean.getMaterial().getOriginAdData() and hand it to the download
 * manager. Statuses are converted between the SDK enum and AdvAppStatus by constant name, and
 * download buttons are found by view id inside an ad's layout. One shared instance holds the SDK
 * handle and its download manager.
 */
package com.ixlefen.cooperate.adsdk.appdownload;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.IAppDownloadManager;
import com.huawei.openalliance.ad.inter.IHiAd;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.AppDownloadListener;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.AppDownloadButtonStyle;
import com.huawei.openalliance.ad.views.NativeVideoView;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadButtonStyle;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.appdownload.IAdAppDownloadProxy;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvAppInfo;
import com.ixlefen.cooperate.adsdk.util.ContextUtil;

/**
 * 广告 应用下载 代理
 */
public class AdAppDownloadProxy implements IAdAppDownloadProxy {
    /**
     * Double-checked lazy singleton; volatile keeps other threads from seeing a half-built
     * instance.
     */
    public static volatile AdAppDownloadProxy instance;
    public IAppDownloadManager mIAppDownloadManager;
    public IHiAd hiAd;

    public AdAppDownloadProxy(Context context) {
        // The context of the first getInstance call is the only one used here; contexts passed to
        // later calls are ignored.
        hiAd = HiAd.getInstance(context);
        mIAppDownloadManager = hiAd.getAppDownloadManager();
    }

    public static AdAppDownloadProxy getInstance(Context context) {
        if (instance == null) {
            synchronized (AdAppDownloadProxy.class) {
                if (instance == null) {
                    instance = new AdAppDownloadProxy(context);
                }
            }
        }
        return instance;
    }

    @Override
    public View getAdDownloadButton(View view) {
        // 普通为 大图 下面
        AppDownloadButton appDownloadButton = view.findViewById(R.id.pps_download_btn);
        // Falls back to the small button id; the result is null if the layout has neither.
        if (appDownloadButton == null) {
            // 横幅为 小图 小下载
            appDownloadButton = view.findViewById(R.id.pps_download_btn_small);
        }
        return appDownloadButton;
    }

    @Override
    public AdvAppStatus getAppStatus(Context context, IAdvBean advBean) {
        // Only this call converts the context with ContextUtil.toPluginContext; the progress,
        // start, pause and resume calls pass it through as given.
        Context pluginContext = ContextUtil.toPluginContext(context);
        // Throws ClassCastException if the origin ad data is not an INativeAd.
        INativeAd iNativeAd = (INativeAd) advBean.getMaterial().getOriginAdData();
        AppStatus appStatus = mIAppDownloadManager.getAppStatus(pluginContext, iNativeAd);
        // Mapping by name needs AdvAppStatus to hold a constant spelled like each SDK status, or
        // valueOf throws IllegalArgumentException.
        return AdvAppStatus.valueOf(appStatus.name());
    }

    @Override
    public int getDownloadProgress(Context context, IAdvBean advBean) {
        INativeAd iNativeAd = (INativeAd) advBean.getMaterial().getOriginAdData();
        return mIAppDownloadManager.getDownloadProgress(context, iNativeAd);
    }

    /**
     * 未联网时点击华为视频区域，拦截按下事件并提示网络异常
     */
    @Override
    public boolean hackHuaWeiVideoAdNetworkTips(View convertView, MotionEvent event) {
        // Only the down event is examined, so moves and ups always return false here.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        View videoView = convertView.findViewById(R.id.external_ad_sdk_hw_item_view_native_video);
        if (videoView instanceof NativeVideoView) {
            float downEventX = event.getRawX();
            float downEventY = event.getRawY();

            int[] location = new int[2];
            videoView.getLocationOnScreen(location);
            // Raw event coordinates and getLocationOnScreen are both screen based, so they compare
            // directly; a view at (0, 300) measuring 1080 by 608 covers x 0 to 1080 and y 300 to
            // 908.
            RectF rectF = new RectF(location[0], location[1], location[0] + videoView.getMeasuredWidth(), location[1] + videoView.getMeasuredHeight());
            // 在视频区域内 而且 未联网 直接 拦截事件 不交给huawei sdk处理
            if (rectF.contains(downEventX, downEventY)) {
                if (!NetUtils.isNetworkAvaiable()) {
                    ToastUtils.showToast_Short(convertView.getContext(), R.string.net_disconnect_toast);
                    // True follows the toast; a touch outside the video, or any touch while the
                    // network is up, returns false.
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void pauseDownload(Context context, IAdvBean iAdvBean) {
        INativeAd iNativeAd = (INativeAd) iAdvBean.getMaterial().getOriginAdData();
        mIAppDownloadManager.pauseDownload(context, iNativeAd);
    }

    @Override
    public int resumeDownload(Context context, IAdvBean advBean) {
        INativeAd iNativeAd = (INativeAd) advBean.getMaterial().getOriginAdData();
        return mIAppDownloadManager.resumeDownload(context, iNativeAd);
    }

    @Override
    public void setAppDownloadButtonStyle(View innerView, IAdvAppDownloadButtonStyle iAdvAppDownloadButtonStyle) {
        // Unlike the lookups above, only the large button id is styled, so a layout with just the
        // small button stays unstyled; the style must be an AppDownloadButtonStyle or the cast
        // throws.
        AppDownloadButton downloadButton = innerView.findViewById(R.id.pps_download_btn);
        if (downloadButton != null) {
            downloadButton.setAppDownloadButtonStyle((AppDownloadButtonStyle) iAdvAppDownloadButtonStyle);
        }
    }

    @Override
    public void setAppDownloadListener(IAdvAppDownloadListener listener) {
        // Each SDK callback is forwarded with its AppInfo wrapped in a new AdvAppInfo. A null
        // listener (a page clearing its own at destroy) clears the SDK's one.
        if (listener == null) {
            hiAd.setAppDownloadListener(null);
            return;
        }
        hiAd.setAppDownloadListener(new AppDownloadListener() {
            @Override
            public void onAppOpen(AppInfo appInfo) {
                listener.onAppOpen(new AdvAppInfo(appInfo));
            }

            @Override
            public void onDownloadProgress(AppInfo appInfo, int progress) {
                listener.onDownloadProgress(new AdvAppInfo(appInfo), progress);
            }

            @Override
            public void onStatusChanged(AppStatus appStatus, AppInfo appInfo) {
                // Same name-based status mapping as getAppStatus.
                listener.onStatusChanged(AdvAppStatus.valueOf(appStatus.name()), new AdvAppInfo(appInfo));
            }

            @Override
            public void onAppOpen(String packageName) {
                listener.onAppOpen(packageName);
            }
        });
    }

    @Override
    public void setOnDownloadStatusChangedListenerProxy(View view, AdvOnDownloadStatusChangedListener statusListener) {
        AppDownloadButton appDownloadButton = view.findViewById(R.id.pps_download_btn);
        if (appDownloadButton == null) {
            appDownloadButton = view.findViewById(R.id.pps_download_btn_small);
        }
        // Without either button no listener is registered and nothing reports the miss.
        if (appDownloadButton != null) {
            appDownloadButton.setOnDownloadStatusChangedListener(new AppDownloadButton.OnDownloadStatusChangedListener() {
                @Override
                public void onStatusChanged(AppStatus appStatus) {
                    statusListener.onStatusChanged(AdvAppStatus.valueOf(appStatus.name()));
                }
            });
        }
    }

    @Override
    public int startDownload(Context context, IAdvBean advBean) {
        INativeAd iNativeAd = (INativeAd) advBean.getMaterial().getOriginAdData();
        // The download manager's int result is returned unchanged; its meaning is set by the SDK.
        return mIAppDownloadManager.startDownload(context, iNativeAd);
    }

    /**
     * Callback shape that carries the local AdvAppInfo and AdvAppStatus types in place of the SDK
     * ones.
     */
    public interface AdvAppDownloadListener {
        void onAppOpen(AdvAppInfo appInfo);

        void onAppOpen(String packageName);

        void onDownloadProgress(AdvAppInfo appInfo, int progress);

        void onStatusChanged(AdvAppStatus appStatus, AdvAppInfo appInfo);
    }
}
