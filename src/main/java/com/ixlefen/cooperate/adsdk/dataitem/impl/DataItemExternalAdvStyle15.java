/*
 * Binds a large-image feed ad with an optional label and an optional app icon. The title is always
 * set. The label and icon views are shown or hidden on each binding according to the material. The
 * main image is sized first with a fixed target width and the material's style width and height,
 * then loaded from the first URL. The icon is loaded from the first icon URL when one exists.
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
 * Feed大图
 */
public class DataItemExternalAdvStyle15 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle15(Context context, int platformId, int styleId) {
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
        // Only a non-empty label makes the view visible. An empty label hides the view.
        if (label != null && !TextUtils.isEmpty(materialBean.getLabel())) {
            label.setVisibility(View.VISIBLE);
            label.setText(materialBean.getLabel());
        } else if (label != null) {
            // Hiding explicitly keeps a reused holder from showing a label left by an earlier ad.
            label.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
        String[] imageUrls = materialBean.getImageUrls();
        if (imageUrls != null && imageUrls.length > 0) {
            // The fixed 288 passes through DisplayUtils.dp2px with the context, and the material's
            // style width and height go to the inherited helper. Here sizing is requested before
            // the image load starts.
            setImageViewHeightByExactlyWidth(imageView, DisplayUtils.dp2px(mContext, 288), materialBean.getStyleWidth(), materialBean.getStyleHeight());
            AdApi.withClient().getAdSupport().displayImage(imageUrls[0], imageView);
        }

        ImageView iconView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_icon);
        List<String> iconUrls = materialBean.getIconUrls();
        // The icon view shows only when the layout has it and at least one icon URL exists, and
        // then only the first URL is loaded. An empty or null list sets GONE, so an icon from a
        // previous binding does not linger.
        if (iconView != null) {
            if (iconView != null && iconUrls != null && iconUrls.size() > 0) {
                iconView.setVisibility(View.VISIBLE);
                AdApi.withClient().getAdSupport().displayImage(iconUrls.get(0), iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }

        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style15;
    }
}
