/*
 * Shows one wallet-recommendation ad as a list row, built on the PPS native ad SDK views. onBind
 * looks up the row's views and registers the ad with the PPSNativeView. It fills the title,
 * description and icon from the ad's app info and attaches the download button if the SDK accepts
 * it. The button's status and non-Wi-Fi callbacks pass through the two inner listener classes to
 * whatever listeners the caller stored through the setters. setTicketData, cancel and
 * continueDownload use view fields that onBind assigns, so they must be called only after a bind.
 */
package com.ixlefen.cooperate.adsdk.layoutfactory.advholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.qq.reader.base.ui.plugin.BaseUI;
import com.qq.reader.common.utils.ViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.AdvOnNonWifiDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IIntegralWallAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.model.AdvAppInfo;
import com.ixlefen.cooperate.adsdk.util.ContextUtil;

/**
 * 钱包推荐中的广告
 */
public class IntegralWallAdvHolder extends BaseAdvHolder implements IIntegralWallAdvHolder {
    /**
     * Assigned in each onBind; cancel and continueDownload forward straight to it, so calling them
     * before binding hits a null field.
     */
    public AppDownloadButton downBtn;
    public View hideView;
    public View dividerView;
    public INativeAd mItemData;
    public LinearLayout ticketNumLayout;
    public TextView ticketNumTv;
    public TextView alreadyObtainTv;

    public IntegralWallAdvHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.ad_app_adv_list_layout);
    }

    @Override
    public void cancel() {
        downBtn.cancel();
    }

    @Override
    public void continueDownload() {
        downBtn.continueDownload();
    }

    @Override
    public void onBind(INativeAd data) {
        this.mItemData = data;
        // Registers the ad with the root native view; the same view registers the download button
        // further down.
        PPSNativeView ppsView = ViewHolder.get(itemView, R.id.pps_root_layout);
        ppsView.register(mItemData);
        TextView titleTv = ViewHolder.get(itemView, R.id.concept_title);
        TextView contentTv = ViewHolder.get(itemView, R.id.concept_content);
        downBtn = ViewHolder.get(itemView, R.id.btn_adv_click);
        hideView = ViewHolder.get(itemView, R.id.hide_button_view);
        ImageView iconIv = ViewHolder.get(itemView, R.id.iv_pc);

        ticketNumLayout = ViewHolder.get(itemView, R.id.ll_ticket_num);
        ticketNumTv = ViewHolder.get(itemView, R.id.tv_ticket_num);
        alreadyObtainTv = ViewHolder.get(itemView, R.id.tv_already_obtain);

        dividerView = ViewHolder.get(itemView, R.id.divider);

        // With no data or no app info, the title, text and icon keep whatever a previous bind left
        // in this reused row.
        if (mItemData != null && mItemData.getAppInfo() != null) {
            titleTv.setText(mItemData.getAppInfo().getAppName());
            contentTv.setText(mItemData.getAppInfo().getAppDesc());
            String iconUrl;
            // The first image info wins over the app icon: an ad with two image infos uses image
            // 0, and one with an empty or null list falls back to getIconUrl().
            if (mItemData.getImageInfos() != null && mItemData.getImageInfos().size() > 0) {
                iconUrl = mItemData.getImageInfos().get(0).getUrl();
            } else {
                iconUrl = mItemData.getAppInfo().getIconUrl();
            }
            // An empty URL skips loading, so the ImageView keeps its previous image.
            if (!TextUtils.isEmpty(iconUrl)) {
                BaseUI.get().loadLocalstoreIcon(iconIv, iconUrl);
            }
        }
        // register returns whether the SDK accepted the button. Only then is it shown, refreshed
        // to the current download state and given new listener instances, and the RDM event
        // reported. Otherwise it is hidden.
        if (ppsView.register(downBtn)) {
            downBtn.setVisibility(View.VISIBLE);
            downBtn.refreshStatus();
            downBtn.setOnDownloadStatusChangedListener(new mOnDownloadStatusChangedListener());
            downBtn.setOnNonWifiDownloadListener(new mOnNonWifiDownloadListener());
            downBtn.setAllowedNonWifiNetwork(true);
            AdApi.withClient().getAdSupport().RDM_state("event_XA060", null);
        } else {
            downBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 下载按钮下载状态监听
     */
    public class mOnDownloadStatusChangedListener implements AppDownloadButton.OnDownloadStatusChangedListener {
        private mOnDownloadStatusChangedListener() {
        }

        @Override
        public void onStatusChanged(AppStatus status) {
            // Reads the outer field when the event fires, so a listener set after binding still
            // gets events. Mapping uses the enum name, and valueOf throws IllegalArgumentException
            // if AdvAppStatus lacks a constant of the same name.
            if (advOnDownloadStatusChangedListener != null) {
                advOnDownloadStatusChangedListener.onStatusChanged(AdvAppStatus.valueOf(status.name()));
            }
        }
    }

    /**
     * 下载按钮非WIFI点击监听
     */
    public class mOnNonWifiDownloadListener implements AppDownloadButton.OnNonWifiDownloadListener {
        private mOnNonWifiDownloadListener() {
        }

        @Override
        public boolean onNonWifiDownload(AppInfo appInfo, long size) {
            // The caller's listener decides the result from a wrapped AdvAppInfo; with no listener
            // set this returns false.
            if (advOnNonWifiDownloadListener != null) {
                return advOnNonWifiDownloadListener.onNonWifiDownload(new AdvAppInfo(appInfo), size);
            }
            return false;
        }
    }

    /**
     * Both stay null until the setters run; the inner listeners check for null before forwarding.
     */
    public AdvOnDownloadStatusChangedListener advOnDownloadStatusChangedListener;
    public AdvOnNonWifiDownloadListener advOnNonWifiDownloadListener;


    @Override
    public void setAdvOnDownloadStatusChangedListener(AdvOnDownloadStatusChangedListener listener) {
        this.advOnDownloadStatusChangedListener = listener;
    }

    @Override
    public void setAdvOnNonWifiDownloadListener(AdvOnNonWifiDownloadListener listener) {
        this.advOnNonWifiDownloadListener = listener;
    }

    @Override
    public void setDivider(boolean isLastItem) {
        // Null before the first bind, in which case nothing changes; the last item hides its
        // divider and every other item shows it.
        if (dividerView != null) {
            if (isLastItem) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTicketData(Context context, int ticketNum, boolean alreadyObtain) {
        // Strings are read through the plugin context so that this module's resources resolve.
        context = ContextUtil.toPluginContext(context);
        // A count of -1 hides both the badge and the obtained label. For ticketNum 3 with
        // alreadyObtain false, only the badge shows, with 3 formatted into the string. With
        // alreadyObtain true, only the obtained label shows.
        if (ticketNum != -1) {
            if (!alreadyObtain) {
                ticketNumLayout.setVisibility(View.VISIBLE);
                ticketNumTv.setText(String.format(context.getString(R.string.pay_edu_dialog_coupons_num), ticketNum));
                alreadyObtainTv.setVisibility(View.GONE);
            } else {
                ticketNumLayout.setVisibility(View.GONE);
                alreadyObtainTv.setVisibility(View.VISIBLE);
            }
        } else {
            ticketNumLayout.setVisibility(View.GONE);
            alreadyObtainTv.setVisibility(View.GONE);
        }
    }

    @Override
    public View getHideView() {
        return hideView;
    }

    @Override
    public AdvOnDownloadStatusChangedListener getAdvOnDownloadStatusChangedListener() {
        return advOnDownloadStatusChangedListener;
    }

    @Override
    public AdvOnNonWifiDownloadListener getAdvOnNonWifiDownloadListener() {
        return advOnNonWifiDownloadListener;
    }

    @Override
    public View getTicketNumLayout() {
        return ticketNumLayout;
    }

    @Override
    public View getAlreadyObtainTv() {
        return alreadyObtainTv;
    }
}
