/*
 * Binds a three-image feed ad with an optional label and optional icon. The title is set first.
 * The label is shown only for non-empty text. Up to three image views are filled by index from the
 * image URL array, and each is loaded and then sized with the same fixed target width and the
 * material's style width and height. The icon view shows the first icon URL or is hidden.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;

import java.util.List;

/**
 * Feed三图
 */
public class DataItemExternalAdvStyle16 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle16(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();

        if (mItemData == null || ((AdvBean) mItemData).getMaterial() == null) {
            return true;
        }
        AdvMaterialBean materialBean = ((AdvBean) mItemData).getMaterial();

        holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

        TextView label = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_label);
        // The label becomes visible only with non-empty text. Otherwise it is hidden.
        if (label != null && !TextUtils.isEmpty(materialBean.getLabel())) {
            label.setVisibility(View.VISIBLE);
            label.setText(materialBean.getLabel());
        } else if (label != null) {
            // Setting GONE on every empty-label binding clears a label a reused holder may still
            // show.
            label.setVisibility(View.GONE);
        }

        ImageView imageView1 = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img1);
        ImageView imageView2 = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img2);
        ImageView imageView3 = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img3);

        String[] imageUrls = materialBean.getImageUrls();
        // Slot n is filled only when the array is longer than n and the view exists. For example,
        // a two-URL array fills img1 and img2, and img3 keeps earlier content and size.
        if (imageUrls != null) {
            if (imageUrls.length > 0 && imageView1 != null) {
                AdApi.withClient().getAdSupport().displayImage(imageUrls[0], imageView1);
                // Every slot gets the same target width (90 through dp2px) and the same material
                // style dimensions, so all filled thumbnails come out with identical sizes. The
                // load is requested before sizing, the reverse of the large-image style.
                setImageViewHeightByExactlyWidth(imageView1, DisplayUtils.dp2px(mContext, 90), materialBean.getStyleWidth(), materialBean.getStyleHeight());
            }
            if (imageUrls.length > 1 && imageView2 != null) {
                AdApi.withClient().getAdSupport().displayImage(imageUrls[1], imageView2);
                setImageViewHeightByExactlyWidth(imageView2, DisplayUtils.dp2px(mContext, 90), materialBean.getStyleWidth(), materialBean.getStyleHeight());
            }
            if (imageUrls.length > 2 && imageView3 != null) {
                AdApi.withClient().getAdSupport().displayImage(imageUrls[2], imageView3);
                setImageViewHeightByExactlyWidth(imageView3, DisplayUtils.dp2px(mContext, 90), materialBean.getStyleWidth(), materialBean.getStyleHeight());
            }
        }

        ImageView iconView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_icon);
        List<String> iconUrls = materialBean.getIconUrls();
        // When the icon view is absent nothing changes. Otherwise a non-empty URL list makes it
        // visible and loads index 0, and a null or empty list hides it.
        if (iconView != null) {
            if (iconUrls != null && iconUrls.size() > 0) {
                iconView.setVisibility(View.VISIBLE);
                AdApi.withClient().getAdSupport().displayImage(iconUrls.get(0), iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }

        // True even if no image slot was filled, because only the early guard reports failure.
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style16;
    }
}
