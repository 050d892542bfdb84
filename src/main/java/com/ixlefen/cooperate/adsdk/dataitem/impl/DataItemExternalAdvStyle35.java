/*
 * Binds up to two ad materials into two numbered row containers of one layout, each row showing an
 * image, a title and a description. attachView caps the count at MAX_SHOW_SIZE, shows one row per
 * material and hides the rest. showItem fills each row, posts a button animate or clear call, and
 * registers a listener for night and day colours. Only the first row can animate, and only when
 * the ad config's buttonAnimate is 1.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.graphics.Color;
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

public class DataItemExternalAdvStyle35 extends AbsBaseDataItemAdv<AdvBean> {
    /**
     * The number of row slots in the layout; their id names run from pps_root_layout1 up to this
     * value.
     */
    public static final int MAX_SHOW_SIZE = 2;

    public DataItemExternalAdvStyle35(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style35;
    }

    @Override
    public boolean attachView() throws Exception {
        // An empty or missing material list fails this check, so attachView returns false and no
        // row is changed.
        if(mViewHolder != null && mItemData != null && mViewHolder.get() != null && mContext != null
                && mItemData.getMaterialList() != null && !mItemData.getMaterialList().isEmpty()) {
            List<AdvMaterialBean> iconAdList = mItemData.getMaterialList();
            if (iconAdList == null) {
                return false;
            }
            // Capping the count keeps the row loop inside the list. With 3 materials, only the
            // first 2 are bound.
            int iconAdListSize = iconAdList.size();
            if (iconAdListSize > MAX_SHOW_SIZE) {
                iconAdListSize = MAX_SHOW_SIZE;
            }

            IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IAdConfig adConfig = mItemData.getAdConfig();

            TextView tvAdLabel = (TextView) mViewHolder.get().getView(R.id.ad_tv_label);

            registerStyleChange(new IStyleChangeListener() {
                @Override
                public void onStyleChange(ReaderStyle style) {
                    if (style.isNightMode()) {
                        tvAdLabel.setTextColor(mContext.getResources().getColor(
                                R.color.charge_ad_app_btn_desc));
                    } else {
                        tvAdLabel.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            });


            // The loop visits every slot, not just the filled ones, so a slot with no material is
            // set to GONE instead of being left as it was. For example, 1 material shows
            // pps_root_layout1 and hides pps_root_layout2.
            for (int i = 0; i < MAX_SHOW_SIZE; i++) {
                // Row ids are built from the slot number. Each name must resolve to a view in the
                // layout, because the result is used directly.
                int resKey = CommonUtility.getResIdByString("pps_root_layout" + (i + 1), R.id.class);
                ViewGroup rootLayout = (ViewGroup) mViewHolder.get().getView(resKey);
                if (i < iconAdListSize) {
                    rootLayout.setVisibility(View.VISIBLE);
                    // A null adConfig, or any value other than 1, gives false. The second slot is
                    // always false.
                    boolean isNeedAnmi = (adConfig != null && adConfig.getButtonAnimate() == 1 && i == 0);
                    showItem(iconAdList.get(i), rootLayout, isNeedAnmi);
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
     * Returns without effect when the container or the material is null. The posted runnable
     * captures isNeedAnmi, and it decides between starting and clearing the button animation.
     */
    private void showItem(final AdvMaterialBean item, final ViewGroup Item,
                           boolean isNeedAnmi) {
        if (Item == null || item == null) {
            return;
        }
        // The container is recorded on the material before its child views are filled.
        item.setAdNativeViewRoot(Item);

        final TextView titleView = Item.findViewById(R.id.tv_title);
        final TextView descView = Item.findViewById(R.id.tv_content);
        final ImageView imageView = Item.findViewById(R.id.iv_img);

        titleView.setText(item.getAppTitle());
        descView.setText(item.getAppDesc());

        final String[] urls = item.getImageUrls();
        if (imageView != null) {
            if (urls != null && urls.length > 0
                    && !TextUtils.isEmpty(urls[0])) {
                imageView.setVisibility(View.VISIBLE);
                AdApi.withClient().getAdSupport().displayImage(urls[0], imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        // Posting moves the button call onto the container's UI-thread queue, so it runs after
        // this bind returns.
        Item.post(new Runnable() {
            @Override
            public void run() {
                if (isNeedAnmi) {
                    setShowButtonAnimate(Item,R.id.pps_download_btn);
                } else {
                    clearButtonAnimate(Item,R.id.pps_download_btn);
                }
            }
        });

        // Each row registers its own listener over the views it looked up above.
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
                        if(descView != null) {
                            descView.setTextColor(mContext.getResources().getColor(
                                    R.color.ad_icon_desc_color_night));
                        }
                    } else {
                        imageView.clearColorFilter();
                        titleView.setTextColor(titleColor);
                        if(descView != null) {
                            // The description colour is the title colour with its alpha halved by
                            // integer division, so 0xFF202020 becomes 0x7F202020.
                            int descColor = Color.argb(
                                    Color.alpha(titleColor) / 2,
                                    Color.red(titleColor),
                                    Color.green(titleColor),
                                    Color.blue(titleColor));
                            descView.setTextColor(descColor);
                        }
                    }
                }
            }
        });
    }
}
