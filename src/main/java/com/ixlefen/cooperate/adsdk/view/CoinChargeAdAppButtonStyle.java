/*
 * Supplies the text colours and backgrounds of an app download button for each AppStatus. The
 * constructors fill the inherited normal, processing and installing styles once from resources.
 * getStyle then picks one of these by status, except for the installed status, which gets a
 * separate style built on each call.
 */
package com.ixlefen.cooperate.adsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.views.AppDownloadButtonStyle;
import com.qq.reader.common.utils.CommonUtility;
import com.ixlefen.cooperate.adsdk.R;

public class CoinChargeAdAppButtonStyle extends AppDownloadButtonStyle {
    /**
     * Set by init from the constructor arguments; the constructor with one flag leaves smallCorner
     * false.
     */
    public boolean isNight = false;
    public boolean smallCorner = false;

    public CoinChargeAdAppButtonStyle(Context context, boolean isNight){
        super(context);
        init(context, isNight, false);
    }


    public CoinChargeAdAppButtonStyle(Context context, boolean isNight, boolean smallCorner){
        super(context);
        init(context, isNight, smallCorner);
    }

    /**
     * The installing background is built here as a rectangle with 4 dp corners in the install
     * colour, with white text. The normal and processing styles share one text colour and differ
     * only in their drawables.
     */
    private void init(Context context, boolean isNight, boolean smallCorner){
        this.isNight = isNight;
        this.smallCorner = smallCorner;

        GradientDrawable installBgDrawable = new GradientDrawable();
        installBgDrawable.setShape(GradientDrawable.RECTANGLE);
        installBgDrawable.setCornerRadius(CommonUtility.dip2px(4));
        installBgDrawable.setColor(context.getResources().getColor(R.color.charge_ad_app_btn_install_bg));

        normalStyle.setTextColor(context.getResources().getColor(R.color.charge_ad_app_btn_normal));
        normalStyle.setBackground(context.getResources().getDrawable(R.drawable.coin_charge_app_down_btn_normal));

        processingStyle.setTextColor(context.getResources().getColor(R.color.charge_ad_app_btn_normal));
        processingStyle.setBackground(context.getResources().getDrawable(R.drawable.coin_charge_app_down_btn_processing));

        installingStyle.setTextColor(Color.WHITE);
        installingStyle.setBackground(installBgDrawable);
    }

    @Override
    public Style getStyle(Context context, AppStatus appStatus) {
        Style result;
        GradientDrawable backgroundDrawable ;
        // Waiting for Wi-Fi, downloading and paused all use the processing style. Installed gets a
        // new style with a 4 dp rounded background on every call. Each status not listed falls
        // back to the normal style.
        switch (appStatus) {
            case INSTALLING:
                result = installingStyle;
                break;
            case WAITING_FOR_WIFI:
            case DOWNLOADING:
            case PAUSE:
                result = processingStyle;
                break;
            case INSTALLED:
                backgroundDrawable = new GradientDrawable();
                backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
                backgroundDrawable.setCornerRadius(CommonUtility.dip2px(4));
                result = new Style();
                backgroundDrawable.setColor(context.getResources().getColor(R.color.charge_ad_app_btn_installed_bg));
                result.setBackground(backgroundDrawable);
                result.setTextColor(context.getResources().getColor(R.color.charge_ad_app_btn_installed));
                break;
            default:
                result = normalStyle;
                break;
        }
        return result;
    }
}
