/*
 * Customizes the Huawei SDK's download button style with day or night colors. init builds one
 * rounded-rectangle drawable and sets it as the background of the inherited normal and installing
 * states, while the processing state gets its own drawable resource. The corner radius depends on
 * whether the ad is a video ad. getAppDownloadButtonStyle returns the object itself, so callers
 * holding only the project interface can pass it to the SDK.
 */
package com.ixlefen.cooperate.adsdk.huawei;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.huawei.openalliance.ad.views.AppDownloadButtonStyle;
import com.qq.reader.common.utils.CommonUtility;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadButtonStyle;

public class MyButtonStyle extends AppDownloadButtonStyle implements IAdvAppDownloadButtonStyle {

    /**
     * Uses the non-video corner radius.
     */
    public MyButtonStyle(Context context, boolean isNightMode) {
        super(context);

        init(context, isNightMode, false);
    }

    public MyButtonStyle(Context context, boolean isNightMode, boolean isVideoAd) {
        super(context);

        init(context, isNightMode, isVideoAd);
    }

    private void init(Context context, boolean isNightMode, boolean isVideoAd) {
        // 设置圆角矩形
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        if (isVideoAd) {
            // 视频广告圆角角度 2dp
            gradientDrawable.setCornerRadius(CommonUtility.dip2px(2f));
        } else {
            // Non-video ads use 4dp, converted to pixels like the video case.
            gradientDrawable.setCornerRadius(CommonUtility.dip2px(4f));
        }


        // Night mode takes the fill and every text color from night color resources. Day mode uses
        // white text over the day button color. The processing state uses a separate drawable in
        // each mode.
        if (isNightMode) {
            gradientDrawable.setColor(context.getResources().getColor(R.color.button_color_night));
            normalStyle.setTextColor(context.getResources().getColor(R.color.button_text_color_night));
            processingStyle.setTextColor(context.getResources().getColor(R.color.button_text_color_night));
            processingStyle.setBackground(context.getResources().getDrawable(R.drawable.my_app_down_btn_processing_night));
            installingStyle.setTextColor(context.getResources().getColor(R.color.button_text_color_night));
        } else {
            gradientDrawable.setColor(context.getResources().getColor(R.color.button_color));
            normalStyle.setTextColor(Color.WHITE);
            processingStyle.setTextColor(Color.WHITE);
            processingStyle.setBackground(context.getResources().getDrawable(R.drawable.my_app_down_btn_processing));
            installingStyle.setTextColor(Color.WHITE);
        }

        // The same drawable instance backs both normal and installing states, so any later change
        // to it shows in both.
        normalStyle.setBackground(gradientDrawable);
        installingStyle.setBackground(gradientDrawable);
    }

    @Override
    public AppDownloadButtonStyle getAppDownloadButtonStyle() {
        return this;
    }

}
