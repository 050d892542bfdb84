/*
 * Renders one native app-download ad. bind in the base class unwraps the ad; onBind then looks up
 * the row's views, registers the ad and its download button with the SDK native view, fills in
 * name, description and icon, and applies day or night colors. The two inner classes bridge the
 * SDK button's status and non-Wi-Fi callbacks to the holder's own listener types. They read the
 * listener fields each time a callback fires. Button controls such as cancel and continueDownload
 * work only after onBind has filled the view fields.
 */
package com.ixlefen.cooperate.adsdk.layoutfactory.advholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.qq.reader.base.ui.plugin.BaseUI;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ViewHolder;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.AdvOnNonWifiDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdAppDownloadAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.layoutfactory.AdvHolderFactoryManager;
import com.ixlefen.cooperate.adsdk.model.AdvAppInfo;
import com.ixlefen.cooperate.adsdk.view.CoinChargeAdAppButtonStyle;
import com.ixlefen.cooperate.adsdk.view.ReadingAdAppButtonStyle;

/**
 * 免广告下载应用ViewHolder
 * <p>
 */

public class AdAppDownloadAdvHolder extends BaseAdvHolder implements IAdAppDownloadAdvHolder {

    /**
     * These view fields stay null until onBind runs; only itemView is ready after construction.
     */
    public PPSNativeView nativeAdView;
    public AppDownloadButton btnAdvClick;
    public ImageView ivItemAppLogo;
    public TextView tvItemAppName;
    public TextView tvItemAppDesc;
    public View divider;

    /**
     * Set by callers and read by the inner bridges at callback time, so they may be set before or
     * after binding.
     */
    public AdvOnDownloadStatusChangedListener advOnDownloadStatusChangedListener;
    public AdvOnNonWifiDownloadListener advOnNonWifiDownloadListener;
    public INativeAd mItemData;

    /**
     * Context passed in by the factory, used here for color lookups.
     */
    public Context mContext;

    public AdAppDownloadAdvHolder(Context context, ViewGroup parent, int type) {
        super(context, parent, getLayoutId(type));
        mContext = context;
    }

    /**
     * Maps a holder type to a layout. Type 2 gives the charge layout; type 1 and any other value,
     * such as 3, keep the default download item layout.
     */
    public static int getLayoutId(int type) {
        int layoutId = R.layout.ad_download_app_layout_item;

        switch (type) {
            case AdvHolderFactoryManager.AdvHolderType.INTEGRAL_WALL_ADV_HOLDER: {
                break;
            }
            case AdvHolderFactoryManager.AdvHolderType.READER_FREE_DOWNLOAD_ADV_HOLDER: {
                layoutId = R.layout.charge_ad_download_item;
                break;
            }
        }

        return layoutId;
    }

    @Override
    public void onBind(INativeAd iNativeAd) {
        mItemData = iNativeAd;
        // Both layouts chosen by getLayoutId must contain these ids, since the fields are used
        // below without null checks.
        nativeAdView = ViewHolder.get(itemView, R.id.pps_root_layout);
        //开发者需要注册自渲染的view
        nativeAdView.register(mItemData);

        ivItemAppLogo = itemView.findViewById(R.id.iv_item_app_logo);
        tvItemAppName = itemView.findViewById(R.id.tv_item_app_name);
        tvItemAppDesc = itemView.findViewById(R.id.tv_item_app_desc);
        nativeAdView = itemView.findViewById(R.id.pps_root_layout);
        btnAdvClick = itemView.findViewById(R.id.btn_adv_click);
        divider = itemView.findViewById(R.id.divider);

        //开发者需要注册自渲染的view
        nativeAdView.register(mItemData);

        if (mItemData != null && mItemData.getAppInfo() != null) {
            tvItemAppName.setText(mItemData.getAppInfo().getAppName());
            tvItemAppDesc.setText(mItemData.getAppInfo().getAppDesc());
            String iconUrl = "";
            // The first image info URL wins over the app icon. With neither, no icon is loaded and
            // the view keeps its current image.
            if (mItemData.getImageInfos() != null && mItemData.getImageInfos().size() > 0) {
                iconUrl = mItemData.getImageInfos().get(0).getUrl();
            } else {
                iconUrl = mItemData.getAppInfo().getIconUrl();
            }

            if (!TextUtils.isEmpty(iconUrl)) {
                BaseUI.get().loadLocalstoreIcon(ivItemAppLogo, iconUrl);
            }
        }

        //注册自渲染的下载按钮，注册失败则隐藏按钮
        if (nativeAdView.register(btnAdvClick)) {
            //开发者需要刷新按钮的状态
            btnAdvClick.refreshStatus();

            //注册下载按钮的状态监听回调
            btnAdvClick.setOnDownloadStatusChangedListener(new mOnDownloadStatusChangedListener());
            //注册非wifi网络回调，使开发者感知到是否正在使用移动网络下载
            btnAdvClick.setOnNonWifiDownloadListener(new mOnNonWifiDownloadListener());
            //设置允许移动网络下载
            btnAdvClick.setAllowedNonWifiNetwork(true);
        } else {
            // When button registration fails, the listeners are never attached, so the holder's
            // own listeners get no callbacks for this ad.
            btnAdvClick.setVisibility(View.GONE);
        }

        // Colors follow the global night-mode flag at bind time. The description color is the same
        // in both modes; only the root, name and divider colors change.
        if (CommonConfig.isNightMode) {
            nativeAdView.setBackgroundColor(mContext.getResources().getColor(R.color.black));
            tvItemAppName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvItemAppDesc.setTextColor(mContext.getResources().getColor(R.color.charge_ad_app_btn_desc));
            divider.setBackgroundColor(mContext.getResources().getColor(R.color.color_view_night));
        } else {
            nativeAdView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvItemAppName.setTextColor(mContext.getResources().getColor(R.color.black));
            tvItemAppDesc.setTextColor(mContext.getResources().getColor(R.color.charge_ad_app_btn_desc));
            divider.setBackgroundColor(mContext.getResources().getColor(R.color.color_C103));
        }
    }

    @Override
    public View getAlreadyRewardBtn() {
        // Looked up on each call rather than cached, so this returns null if the inflated layout
        // lacks the id.
        return itemView.findViewById(R.id.btn_already_reward);
    }

    @Override
    public View getTvItemAppEarnCoupon() {
        return itemView.findViewById(R.id.tv_item_app_earn_coupon);
    }

    @Override
    public View getView() {
        // Returns the SDK native view, not itemView; it is null before onBind.
        return nativeAdView;
    }

    @Override
    public void performAppDownloadButtonClick() {
        // Triggers the SDK download button as if the user tapped it; this needs onBind first.
        btnAdvClick.performClick();
    }

    @Override
    public AdvAppStatus getDownloadBtnStatus() {
        // Converts by enum name, so AdvAppStatus must declare a constant for every AppStatus name
        // or valueOf throws IllegalArgumentException. Before binding, or when there is no status,
        // DOWNLOAD is reported.
        if (btnAdvClick != null && btnAdvClick.getStatus() != null) {
            return AdvAppStatus.valueOf(btnAdvClick.getStatus().name());
        }

        return AdvAppStatus.DOWNLOAD;
    }

    @Override
    public void continueDownload() {
        // Needs onBind first, because btnAdvClick is only assigned there.
        btnAdvClick.continueDownload();
    }

    @Override
    public void cancel() {
        btnAdvClick.cancel();
    }

    @Override
    public void makeDownloadBtnGone() {
        btnAdvClick.setVisibility(View.GONE);
    }

    /**
     * Type 1 applies the reading style and type 2 the coin charge style. Any other type, or a
     * button not yet bound, leaves the style unchanged.
     */
    @Override
    public void setAppDownloadButtonStyle(int type, boolean isNightMode) {
        // 1: 阅读页样式，2: 书币充值样式
        if (type == 1) {
            if (btnAdvClick != null) {
                btnAdvClick.setAppDownloadButtonStyle(new ReadingAdAppButtonStyle(itemView.getContext(), isNightMode));
            }
        } else if (type == 2) {
            if (btnAdvClick != null) {
                btnAdvClick.setAppDownloadButtonStyle(new CoinChargeAdAppButtonStyle(itemView.getContext(), isNightMode));
            }
        }
    }

    @Override
    public void initStyleBookCoin() {
        // Finds the views afresh through itemView, so this works even before onBind. It always
        // applies day colors and leaves the divider alone.
        PPSNativeView nativeAdView = itemView.findViewById(R.id.pps_root_layout);
        TextView tvItemAppName = itemView.findViewById(R.id.tv_item_app_name);
        TextView tvItemAppDesc = itemView.findViewById(R.id.tv_item_app_desc);

        nativeAdView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        tvItemAppName.setTextColor(mContext.getResources().getColor(R.color.black));
        tvItemAppDesc.setTextColor(mContext.getResources().getColor(R.color.charge_ad_app_btn_desc));
    }

    @Override
    public AdvOnDownloadStatusChangedListener getAdvOnDownloadStatusChangedListener() {
        return advOnDownloadStatusChangedListener;
    }

    @Override
    public void setAdvOnDownloadStatusChangedListener(AdvOnDownloadStatusChangedListener advOnDownloadStatusChangedListener) {
        this.advOnDownloadStatusChangedListener = advOnDownloadStatusChangedListener;
    }

    @Override
    public AdvOnNonWifiDownloadListener getAdvOnNonWifiDownloadListener() {
        return advOnNonWifiDownloadListener;
    }

    @Override
    public void setAdvOnNonWifiDownloadListener(AdvOnNonWifiDownloadListener advOnNonWifiDownloadListener) {
        this.advOnNonWifiDownloadListener = advOnNonWifiDownloadListener;
    }

    /**
     * The private constructor means only this holder creates these bridges, one new pair on each
     * onBind.
     */
    public class mOnDownloadStatusChangedListener implements AppDownloadButton.OnDownloadStatusChangedListener {

        private mOnDownloadStatusChangedListener() {
        }

        @Override
        public void onStatusChanged(AppStatus appStatus) {
            // Forwards only when a listener is set, translating the SDK status by name as
            // getDownloadBtnStatus does.
            if (advOnDownloadStatusChangedListener != null) {
                advOnDownloadStatusChangedListener.onStatusChanged(AdvAppStatus.valueOf(appStatus.name()));
            }
        }
    }

    public class mOnNonWifiDownloadListener implements AppDownloadButton.OnNonWifiDownloadListener {

        private mOnNonWifiDownloadListener() {
        }

        @Override
        public boolean onNonWifiDownload(AppInfo appInfo, long size) {
            // Wraps the SDK app info in AdvAppInfo before forwarding; with no listener set, false
            // is returned to the button.
            if (advOnNonWifiDownloadListener != null)
                return advOnNonWifiDownloadListener.onNonWifiDownload(new AdvAppInfo(appInfo), size);

            return false;
        }
    }
}
