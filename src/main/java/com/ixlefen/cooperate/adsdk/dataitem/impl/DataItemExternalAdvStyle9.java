/*
 * Binds a single image-only ad material, using the same layout as style 8 and the same steps.
 * attachView returns false when the holder, item data or context is missing, and true otherwise,
 * even with no material.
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
 * 样式描述：外部广告样式。图片：imgUrl；
 */
public class DataItemExternalAdvStyle9 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle9(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style8;
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        if (mItemData == null || mItemData.getMaterial() == null) {
            return true;
        }
        AdvMaterialBean materialBean = (AdvMaterialBean) mItemData.getMaterial();
        ImageView imageView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
        String[] urls = materialBean.getImageUrls();
        if (urls != null && urls.length > 0) {
            AdApi.withClient().getAdSupport().displayImage(urls[0], imageView);
            // Calls the base helper with 328 and 131 right after the load starts, without waiting
            // for the image. With no URL, the view keeps its earlier size.
            setImageViewHeightByWidth(imageView, 328, 131);
        }
        return true;
    }
}
