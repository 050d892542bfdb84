/*
 * Binds one ad item that shows up to three materials in fixed slots of one layout. attachView
 * checks its inputs, works out how many slots to fill, and passes each visible slot to showItem.
 * Both methods register style listeners through the base class, so a theme change recolors the
 * header, the container, and each slot's texts, icon and divider. showItem also posts a task for
 * each slot that starts or clears the download-button animation.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.utils.CommonUtility;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.interf.IStyleChangeListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;
import com.ixlefen.cooperate.adsdk.model.ReaderStyle;

import java.util.List;

/**
 * 样式描述：外部广告样式
 */
public class DataItemExternalAdvStyle37 extends AbsBaseDataItemAdv<AdvBean> {

    /**
     * Caps how many materials are shown, and sets how many slots the loop in attachView visits,
     * from pps_root_layout1 up to this number.
     */
    public static final int MAX_SHOW_SIZE = 3;

    public DataItemExternalAdvStyle37(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style37;
    }

    /**
     * 该类默认展示3个广告内容
     */
    @Override
    public boolean attachView() throws Exception {
        // Returns false before any view is touched when the holder reference, its holder, the
        // context or the material list is missing or empty.
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null
                || mItemData.getMaterialList() == null || mItemData.getMaterialList().isEmpty()) {
            return false;
        }
        List<AdvMaterialBean> materialList = mItemData.getMaterialList();
        if (materialList == null) {
            return false;
        }
        // Takes the smaller of the list size and the cap: five materials give 3, two give 2.
        int showCount = materialList.size() > MAX_SHOW_SIZE ? MAX_SHOW_SIZE : materialList.size();
        TextView titleHeaderView = (TextView) mViewHolder.get().getView(R.id.list_title);
        ViewGroup listContainer = (ViewGroup) mViewHolder.get().getView(R.id.list_container);
        TextView tvAdLabel = (TextView) mViewHolder.get().getView(R.id.ad_tv_label);
        // Registered only when the title view is found; on each theme change it recolors the
        // container background, the title and the ad label.
        if (titleHeaderView != null) {
            registerStyleChange(new IStyleChangeListener() {
                @Override
                public void onStyleChange(ReaderStyle style) {
                    if (mContext == null || style == null) {
                        return;
                    }
                    boolean isNightMode = style.isNightMode();
                    int textColor = style.getTextColor();
                    // Both gradient stops are the theme background color, so the drawable paints
                    // one solid color with 4 dp rounded corners.
                    int[] colors = {style.getBackgroundColor(), style.getBackgroundColor()};
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);//创建drawable
                    gradient.setCornerRadius(CommonUtility.dip2px(4.0f));
                    gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    listContainer.setBackground(gradient);
                    if (isNightMode) {
                        titleHeaderView.setTextColor(mContext.getResources().getColor(R.color.ad_icon_list_title_color_night));
                        tvAdLabel.setTextColor(mContext.getResources().getColor(R.color.charge_ad_app_btn_desc));
                    } else {
                        titleHeaderView.setTextColor(textColor);
                        tvAdLabel.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            });
        }
        // Visits every slot, not only the first showCount, so slots past the material count end up
        // GONE whatever state they were in before.
        for (int i = 0; i < MAX_SHOW_SIZE; i++) {
            ViewGroup ppsRoot = (ViewGroup) mViewHolder.get().getView(CommonUtility.getResIdByString("pps_root_layout" + (i + 1), R.id.class));
            if (i < showCount) {
                ppsRoot.setVisibility(View.VISIBLE);
                // Shows a divider under every slot except the last one filled: with showCount 2,
                // slot 0 gets 1 != 2 (true) and slot 1 gets 2 != 2 (false).
                showItem(materialList.get(i), ppsRoot, i + 1 != showCount, i);
            } else {
                ppsRoot.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * Fills one slot with a material's app title, description and first image, ties its colors to
     * theme changes, and schedules the button animation. Returns without doing anything if the
     * slot or the material is null.
     */
    private void showItem(final AdvMaterialBean materialBean, final ViewGroup ppsRoot, boolean isShowLine, final int index) {
        if (ppsRoot == null || materialBean == null) {
            return;
        }
        materialBean.setAdNativeViewRoot(ppsRoot);
        final TextView titleView = (TextView) ppsRoot.findViewById(R.id.tv_title);
        final TextView descView = (TextView) ppsRoot.findViewById(R.id.tv_content);
        final ImageView imageView = (ImageView) ppsRoot.findViewById(R.id.iv_img);
        final View lineView = ppsRoot.findViewById(R.id.line);
        lineView.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        titleView.setText(materialBean.getAppTitle());
        descView.setText(materialBean.getAppDesc());

        final String[] urls = materialBean.getImageUrls();
        if (imageView != null) {
            // Hides the image when the URL array is null or empty, or when its first entry is
            // empty; otherwise it loads only the first URL.
            if (urls == null || urls.length <= 0 || TextUtils.isEmpty(urls[0])) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                AdApi.withClient().getAdSupport().displayImage(urls[0], imageView);
            }
        }
        // Each call adds its own listener over this slot's views. Night mode tints the icon and
        // uses fixed colors; day mode removes the tint and follows the theme text color.
        registerStyleChange(new IStyleChangeListener() {
            @Override
            public void onStyleChange(ReaderStyle style) {
                if (mContext == null || style == null) {
                    return;
                }
                boolean isNightMode = style.isNightMode();
                int textColor = style.getTextColor();
                if (isNightMode) {
                    imageView.setColorFilter(style.getIconColorFilter());
                    titleView.setTextColor(mContext.getResources().getColor(R.color.ad_icon_title_color_night));
                    descView.setTextColor(mContext.getResources().getColor(R.color.ad_icon_desc_color_night));
                    lineView.setBackgroundColor(mContext.getResources().getColor(R.color.ad_icon_list_line_color_night));
                } else {
                    imageView.clearColorFilter();
                    titleView.setTextColor(textColor);
                    // Keeps the text color's RGB but halves its alpha: 0xFF333333 gets alpha 255/2
                    // = 127, which gives 0x7F333333.
                    int descColor = Color.argb(Color.alpha(textColor) / 2, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                    descView.setTextColor(descColor);
                    // In day mode a hidden divider is left uncolored.
                    if (lineView.getVisibility() == View.VISIBLE) {
                        lineView.setBackgroundColor(mContext.getResources().getColor(R.color.ad_icon_list_line_color));
                    }
                }
            }
        });
        //按钮动画逻辑
        IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IAdConfig adConfig = mItemData.getAdConfig();
        // Animates only when the config sets buttonAnimate to 1 and this is slot 0. The work is
        // posted to the slot root and runs later on its UI thread.
        if (adConfig != null && adConfig.getButtonAnimate() == 1 && index == 0) {
            ppsRoot.post(new Runnable() {
                @Override
                public void run() {
                    setShowButtonAnimate(ppsRoot, R.id.pps_download_btn);
                }
            });
        } else {
            // Every other case clears the download-button animation, so only the first slot can be
            // left animating.
            ppsRoot.post(new Runnable() {
                @Override
                public void run() {
                    clearButtonAnimate(ppsRoot, R.id.pps_download_btn);
                }
            });
        }
    }
}
