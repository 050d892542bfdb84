/*
 * Binds a three-image feed ad. attachView sets the title, then fills up to three image views in
 * order from the material's image URL array. Each slot gets the URL at its own index and the
 * inherited sizing call with 104 and 69. The guards run first: a missing holder, data or context
 * returns false, and a null material returns true with nothing set.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.widget.ImageView;

import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;

/**
 * Feed三图
 */
public class DataItemExternalAdvStyle11 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle11(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public boolean attachView() throws Exception {
        // False only when binding could not start; every path past this check returns true.
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();

        if (mItemData == null || ((AdvBean) mItemData).getMaterial() == null) {
            return true;
        }
        AdvMaterialBean materialBean = ((AdvBean) mItemData).getMaterial();

        holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

        ImageView imageView1 = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img1);
        ImageView imageView2 = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img2);
        ImageView imageView3 = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img3);

        String[] imageUrls = materialBean.getImageUrls();
        // Each slot is filled only when the array reaches its index and its view exists. For
        // example, two URLs fill img1 and img2 and leave img3 untouched. A layout without img2
        // skips that slot but still fills img3 from index 2 once three URLs are present. URLs
        // after the third are ignored.
        if (imageUrls != null) {
            if (imageUrls.length > 0 && imageView1 != null) {
                AdApi.withClient().getAdSupport().displayImage(imageUrls[0], imageView1);
                // All three slots pass the same pair, 104 and 69, so the thumbnails are sized
                // alike.
                setImageViewHeightByWidth(imageView1, 104, 69);
            }
            if (imageUrls.length > 1 && imageView2 != null) {
                AdApi.withClient().getAdSupport().displayImage(imageUrls[1], imageView2);
                setImageViewHeightByWidth(imageView2, 104, 69);
            }
            if (imageUrls.length > 2 && imageView3 != null) {
                AdApi.withClient().getAdSupport().displayImage(imageUrls[2], imageView3);
                setImageViewHeightByWidth(imageView3, 104, 69);
            }
        }
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style11;
    }
}
