/*
 * Binds up to three ad materials as rows of a titled list inside a rounded container, with divider
 * lines between rows. attachView caps the count at MAX_SHOW_SIZE and registers a listener that
 * paints the container background and colours the list title and ad label. It then shows one row
 * per material and hides the rest. showItem fills a row's image, title and description, shows the
 * divider on every row except the last one shown, registers a row colour listener, and posts a
 * button animate or clear call. Only the first row can animate, and only when buttonAnimate is 1.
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

public class DataItemExternalAdvStyle36 extends AbsBaseDataItemAdv<AdvBean> {
    /**
     * The number of row slots; their id names run from pps_root_layout1 to pps_root_layout3.
     */
    public static final int MAX_SHOW_SIZE = 3;

    public DataItemExternalAdvStyle36(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style36;
    }

    @Override
    public boolean attachView() throws Exception {
        // A missing or empty material list fails this check, and the bind returns false.
        if(mViewHolder != null && mItemData != null && mViewHolder.get() != null && mContext != null
                && mItemData.getMaterialList() != null && !mItemData.getMaterialList().isEmpty()) {
            List<AdvMaterialBean> iconAdList = mItemData.getMaterialList();
            if (iconAdList == null) {
                return false;
            }
            // With 5 materials the count becomes 3. With 2 it stays 2, and the third slot is
            // hidden below.
            int iconAdListSize = iconAdList.size();
            if (iconAdListSize > MAX_SHOW_SIZE) {
                iconAdListSize = MAX_SHOW_SIZE;
            }

            TextView listTitle = (TextView) mViewHolder.get().getView(R.id.list_title);
            ViewGroup listContainer = (ViewGroup) mViewHolder.get().getView(R.id.list_container);
            TextView tvAdLabel = (TextView) mViewHolder.get().getView(R.id.ad_tv_label);

            // This listener only reads the night flag and changes no view.
            registerStyleChange (new IStyleChangeListener() {
                @Override
                public void onStyleChange(ReaderStyle style) {
                    style.isNightMode();
                }
            });

            // The container background and the ad label colour are set only by the listener below,
            // so they are updated only when the list title view exists.
            if(listTitle != null) {
                registerStyleChange(style -> {
                    if (mContext != null && style != null) {
                        boolean night = style.isNightMode();
                        int titleColor = style.getTextColor();

                        // Both gradient stops use the style's background colour, so the linear
                        // gradient paints one solid colour with its corners rounded by 4 dp.
                        int[] colors = new int[2];
                        colors[0] = style.getBackgroundColor();
                        colors[1] = style.getBackgroundColor();
                        GradientDrawable backgroundDrawable1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                        backgroundDrawable1.setCornerRadius(CommonUtility.dip2px(4));
                        backgroundDrawable1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        listContainer.setBackground(backgroundDrawable1);
                        // Night mode uses fixed colour resources for the label and the list title.
                        // Day mode uses the style's text colour for the title and white for the
                        // label.
                        if (night) {
                            tvAdLabel.setTextColor(mContext.getResources().getColor(
                                    R.color.charge_ad_app_btn_desc));

                            listTitle.setTextColor(mContext.getResources().getColor(R.color.ad_icon_list_title_color_night));
                        } else {
                            listTitle.setTextColor(titleColor);
                            tvAdLabel.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                });
            }

            // Every slot is visited, so the slots past the capped count are set to GONE.
            for (int i = 0; i < MAX_SHOW_SIZE; i++) {
                int resKey = CommonUtility.getResIdByString("pps_root_layout" + (i + 1), R.id.class);
                ViewGroup rootLayout = (ViewGroup) mViewHolder.get().getView(resKey);
                if (i < iconAdListSize) {
                    rootLayout.setVisibility(View.VISIBLE);
                    // The divider flag is true for every row except the last one shown. With 3
                    // materials, rows 0 and 1 get a line and row 2 does not; with 1 material, row
                    // 0 has none.
                    showItem(iconAdList.get(i), rootLayout, ((i + 1) != iconAdListSize), i);
                } else {
                    rootLayout.setVisibility(View.GONE);
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills one row and returns without effect when the container or the material is null. isShow
     * sets the divider's visibility, and Index decides whether the row may animate.
     */
    private void showItem(final AdvMaterialBean data, final ViewGroup Item,
                           boolean isShow,int Index) {
        if (Item == null || data == null) {
            return;
        }
        // The row container is recorded on the material as its native view root.
        data.setAdNativeViewRoot(Item);

        final TextView titleView = Item.findViewById(R.id.tv_title);
        final TextView descView = Item.findViewById(R.id.tv_content);
        final ImageView imageView = Item.findViewById(R.id.iv_img);
        final View lineView = Item.findViewById(R.id.line);

        // The divider's visibility is set on every bind, so a row that was last in an earlier bind
        // gets its line back when it is no longer last.
        if(isShow) {
            lineView.setVisibility(View.VISIBLE);
        }else {
            lineView.setVisibility(View.GONE);
        }

        titleView.setText(data.getAppTitle());
        descView.setText(data.getAppDesc());

        // Only the first URL is used. A missing or empty one hides the image, and a present one
        // shows it again.
        final String[] urls = data.getImageUrls();
        if (imageView != null) {
            if (urls != null && urls.length > 0
                    && !TextUtils.isEmpty(urls[0])) {
                imageView.setVisibility(View.VISIBLE);
                AdApi.withClient().getAdSupport().displayImage(urls[0], imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        // Each row registers its own listener over the views it captured.
        registerStyleChange(new IStyleChangeListener() {
            @Override
            public void onStyleChange(ReaderStyle style) {
                if (mContext != null && style != null) {
                    boolean night = style.isNightMode();
                    int titleColor = style.getTextColor();
                    if (night) {
                        imageView.setColorFilter(style.getIconColorFilter());
                        titleView.setTextColor(mContext.getResources().getColor(
                                R.color.ad_icon_title_color_night));
                        descView.setTextColor(mContext.getResources().getColor(
                                R.color.ad_icon_desc_color_night));
                        // In night mode the divider is recoloured whether it is shown or hidden.
                        // In day mode only a visible divider is recoloured, so a hidden one keeps
                        // whatever colour it last had.
                        lineView.setBackgroundColor(mContext.getResources().getColor(
                                R.color.ad_icon_list_line_color_night));
                    } else {
                        imageView.clearColorFilter();
                        titleView.setTextColor(titleColor);

                        // The description colour is the title colour at half alpha by integer
                        // division; for example, alpha 255 becomes 127.
                        int descColor = Color.argb(
                                Color.alpha(titleColor) / 2,
                                Color.red(titleColor),
                                Color.green(titleColor),
                                Color.blue(titleColor));
                        descView.setTextColor(descColor);
                        if(lineView.getVisibility() == View.VISIBLE) {
                            lineView.setBackgroundColor(mContext.getResources().getColor(
                                    R.color.ad_icon_list_line_color));
                        }
                    }
                }
            }
        });
        // Only the first row can animate, and only when buttonAnimate is exactly 1. Other rows
        // get a clear call.
        IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IAdConfig adConfig = mItemData.getAdConfig();
        if (adConfig != null && adConfig.getButtonAnimate() == 1 && Index == 0) {
            // The call is posted to the row's UI-thread queue, so it runs after this bind returns.
            Item.post(new Runnable() {
                @Override
                public void run() {
                    setShowButtonAnimate(Item,R.id.pps_download_btn);
                }
            });

        } else {
            Item.post(new Runnable() {
                @Override
                public void run() {
                    clearButtonAnimate(Item,R.id.pps_download_btn);
                }
            });
        }
    }
}
