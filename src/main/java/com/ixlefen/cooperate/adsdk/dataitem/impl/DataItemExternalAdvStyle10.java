/*
 * Binds a single-image feed ad into a recycler view holder. attachView reads the AdvBean's
 * material, sets the title text, loads the first image URL through the ad client's image support,
 * and then calls the inherited sizing helper with 328 and 184. getResLayoutId names the layout
 * whose view ids attachView looks up.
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
 * Feed一图
 */
public class DataItemExternalAdvStyle10 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle10(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public boolean attachView() throws Exception {
        // A false result means nothing was bound: the holder reference is absent, it no longer
        // yields a holder, or the item data or context is missing.
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();

        // A null material still returns true but sets nothing, so the title and image views keep
        // whatever an earlier binding left in them.
        if (mItemData == null || ((AdvBean) mItemData).getMaterial() == null) {
            return true;
        }
        AdvMaterialBean materialBean = ((AdvBean) mItemData).getMaterial();

        holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

        ImageView imageView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
        String[] imageUrls = materialBean.getImageUrls();
        // With a null or empty URL array the image is neither loaded nor resized.
        if (imageUrls != null && imageUrls.length > 0) {
            AdApi.withClient().getAdSupport().displayImage(imageUrls[0], imageView);
            setImageViewHeightByWidth(imageView, 328, 184);
        }

        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style10;
    }
}
