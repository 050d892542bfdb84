/*
 * Binds a single-image feed ad with an icon, a label and a content line. The title is always set.
 * Content and label are shown only when their text is non-empty, and are hidden otherwise. The
 * first image URL is loaded with no resizing. The icon view is made visible and loaded from the
 * first icon URL, or hidden when the list is null or empty.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;

import java.util.List;

/**
 * Feed 一图，带图标、标签和内容
 */
public class DataItemExternalAdvStyle17 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle17(Context context, int platformId, int styleId) {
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

        ImageView iconView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_icon);
        TextView tvLabel = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_label);
        // Looked up alongside the others, but attachView never sets this view.
        TextView tvAdLabel = (TextView) holder.getView(R.id.ad_tv_label);
        TextView content = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_content);

        // Content and label are made visible only when non-empty. Empty values hide them.
        if (content != null && !TextUtils.isEmpty(materialBean.getContent())) {
            content.setVisibility(View.VISIBLE);
            content.setText(materialBean.getContent());
        } else if (content != null) {
            // Setting GONE here stops a reused holder from showing content from an earlier ad.
            content.setVisibility(View.GONE);
        }

        if (tvLabel != null && !TextUtils.isEmpty(materialBean.getLabel())) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(materialBean.getLabel());
        } else if (tvLabel != null) {
            tvLabel.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
        String[] imageUrls = materialBean.getImageUrls();
        if (imageUrls != null && imageUrls.length > 0) {
            // No sizing helper is called for this style, so the image keeps the layout's
            // dimensions.
            AdApi.withClient().getAdSupport().displayImage(imageUrls[0], imageView);
        }

        List<String> iconUrls = materialBean.getIconUrls();
        // The icon is shown only when there is at least one icon URL, and only the first is
        // loaded. The else branch hides it whenever the list is null or empty.
        if (iconView != null && iconUrls != null && iconUrls.size() > 0) {
            iconView.setVisibility(View.VISIBLE);
            AdApi.withClient().getAdSupport().displayImage(iconUrls.get(0), iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // True regardless of which optional views were shown or hidden.
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style17;
    }
}
