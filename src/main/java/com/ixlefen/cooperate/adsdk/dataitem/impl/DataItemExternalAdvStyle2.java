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
 * Ad item for layout style 2: a title, an optional label, optional button text and one large
 * image.
 */
public class DataItemExternalAdvStyle2 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle2(Context mContext, int resId, int style) {
        super(mContext, resId, style);
    }

    @Override
    public boolean attachView() throws Exception {
        // Returns true whenever holder, data and context exist, including when the material is
        // null and nothing is bound.
        if (mViewHolder != null && mItemData != null && mViewHolder.get() != null && mContext != null) {
            BaseViewHolder holder = mViewHolder.get();

            if (mItemData != null && mItemData.getMaterial() != null) {
                AdvMaterialBean materialBean = mItemData.getMaterial();

                holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

                TextView tv_content = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_content);
                TextView tv_btn = (TextView)holder.getView(R.id.external_ad_sdk_item_tv_click_text);
                // The label and the button text are shown only when non-empty. Empty values hide
                // their views.
                if (tv_content != null && !TextUtils.isEmpty(materialBean.getLabel())) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(materialBean.getLabel());
                } else if (tv_content != null) {
                    tv_content.setVisibility(View.GONE);
                }
                if (tv_btn != null && !TextUtils.isEmpty(materialBean.getClickBtnText())) {
                    tv_btn.setVisibility(View.VISIBLE);
                    tv_btn.setText(materialBean.getClickBtnText());
                } else if (tv_btn != null) {
                    tv_btn.setVisibility(View.GONE);
                }

                ImageView iv_img = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
                String[] urls = materialBean.getImageUrls();
                if (urls != null && urls.length > 0) {
                    // Only the first URL is used, and any further image URLs are ignored.
                    AdApi.withClient().getAdSupport().displayImage(urls[0], iv_img);
                    // This uses a fixed 328:184 ratio, about 1.78:1, whatever the material's own
                    // style width and height are.
                    setImageViewHeightByWidth(iv_img, 328, 184);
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
