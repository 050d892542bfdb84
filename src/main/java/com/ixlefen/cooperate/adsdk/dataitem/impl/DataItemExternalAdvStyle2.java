/*
 * Binds one ad material into the style-2 layout: a title, an optional label line, an optional
 * click-button text, and the first image URL in one image view. attachView reads each view from
 * the holder and sets its visibility from whether the matching field is empty. Its return value
 * tells whether the binding preconditions held. getResLayoutId supplies the layout resource that
 * owns these view ids.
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

public class DataItemExternalAdvStyle2 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle2(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public boolean attachView() throws Exception {
        // Returns false without touching any view when the holder reference, its holder, the item
        // data or the context is missing. Once all four are present it returns true, even when the
        // material is null and nothing gets bound.
        if (mViewHolder != null && mItemData != null && mViewHolder.get() != null && mContext != null) {
            BaseViewHolder holder = mViewHolder.get();

            if (mItemData != null && mItemData.getMaterial() != null) {
                AdvMaterialBean materialBean = mItemData.getMaterial();

                // The title has no emptiness check, unlike the label and button text, so this
                // method never hides the title view.
                holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

                TextView tvContent = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_content);
                TextView tvBtn = (TextView)holder.getView(R.id.external_ad_sdk_item_tv_click_text);
                // The label and the button text are shown only when non-empty. Empty values hide
                // their views.
                if (tvContent != null && !TextUtils.isEmpty(materialBean.getLabel())) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(materialBean.getLabel());
                } else if (tvContent != null) {
                    tvContent.setVisibility(View.GONE);
                }
                if (tvBtn != null && !TextUtils.isEmpty(materialBean.getClickBtnText())) {
                    tvBtn.setVisibility(View.VISIBLE);
                    tvBtn.setText(materialBean.getClickBtnText());
                } else if (tvBtn != null) {
                    tvBtn.setVisibility(View.GONE);
                }

                ImageView ivImg = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
                String[] urls = materialBean.getImageUrls();
                // Here the image load is requested first, and the view is sized afterwards. The
                // helper gets the fixed pair 328 and 184, not the material's style dimensions. A
                // null or empty URL array skips both the load and the sizing.
                if (urls != null && urls.length > 0) {
                    AdApi.withClient().getAdSupport().displayImage(urls[0], ivImg);
                    setImageViewHeightByWidth(ivImg, 328, 184);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style2;
    }

}
