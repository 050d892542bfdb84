/*
 * Binds one ad's material to the style-3 layout, which has a title, an optional label and three
 * image cells. attachView fills the texts and loads up to three image URLs, each into its own
 * view, through displayImage. After each load, it sizes that view with the same pair of numbers.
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

/**
 * 1+3样式
 */
public class DataItemExternalAdvStyle3 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle3(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style3;
    }

    @Override
    public boolean attachView() throws Exception {
        // False is returned only when the holder reference, item data or context is absent. A null
        // material still returns true without binding.
        if (mViewHolder == null || mItemData == null) return false;
        if (mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        if(mItemData != null && mItemData.getMaterial() != null){
            AdvMaterialBean materialBean = (AdvMaterialBean) mItemData.getMaterial();
            holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

            // Here the label text goes into the view with id tv_adv_title, not a label-named id.
            TextView tvLabel = holder.getView(R.id.tv_adv_title);
            // An empty label hides this view.
            if(tvLabel != null && !TextUtils.isEmpty(materialBean.getLabel())){
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(materialBean.getLabel());
            }else if(tvLabel != null){
                tvLabel.setVisibility(View.GONE);
            }

            ImageView ivImg1 = holder.getView(R.id.external_ad_sdk_item_iv_img1);
            ImageView ivImg2 = holder.getView(R.id.external_ad_sdk_item_iv_img2);
            ImageView ivImg3 = holder.getView(R.id.external_ad_sdk_item_iv_img3);
            String[] imgs = materialBean.getImageUrls();
            // URL i fills view i+1, and a view is skipped when it is null. With a two-URL array,
            // the first two cells load and the third is not touched. A null array skips all three.
            if(imgs != null){
                if(imgs.length > 0 && ivImg1 != null){
                    AdApi.withClient().getAdSupport().displayImage(imgs[0], ivImg1);
                    // Each loaded view is passed 104 and 69, so all three cells are sized alike.
                    // Sizing runs after the load call is made.
                    setImageViewHeightByWidth(ivImg1, 104, 69);
                }

                if(imgs.length > 1 && ivImg2 != null){
                    AdApi.withClient().getAdSupport().displayImage(imgs[1], ivImg2);
                    setImageViewHeightByWidth(ivImg2, 104, 69);
                }

                if(imgs.length > 2 && ivImg3 != null){
                    AdApi.withClient().getAdSupport().displayImage(imgs[2], ivImg3);
                    setImageViewHeightByWidth(ivImg3, 104, 69);
                }
            }
        }
        return true;
    }
}
