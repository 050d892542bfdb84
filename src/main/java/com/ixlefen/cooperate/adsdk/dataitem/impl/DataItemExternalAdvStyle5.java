/*
 * Binds a single ad material into a title, optional content, a label, button text and one image.
 * attachView returns false when the holder, item data or context is missing. It returns true once
 * binding is done, and also when there is no material. Each optional text view is shown or hidden
 * by whether its string is empty. The image is loaded through the ad support loader and resized
 * when the load succeeds.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.ad.api.AdImageLoadingListener;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;

/**
 * 样式描述：外部广告样式。标题：title；文案：content；CTA: btnText、label；图片：imgUrl
 */
public class DataItemExternalAdvStyle5 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle5(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style5;
    }

    @Override
    public boolean attachView() throws Exception {
        // False means nothing was bound. A missing material, checked next, returns true with no
        // view changes.
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        if (mItemData == null || mItemData.getMaterial() == null) {
            return true;
        }
        AdvMaterialBean materialBean = (AdvMaterialBean) mItemData.getMaterial();
        // Sets the title every time, even when it is empty, unlike the three optional texts below.
        holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());
        TextView contentView = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_content);
        // Content, label and button text are each shown only when non-empty.
        // Otherwise they are hidden.
        if (contentView != null && !TextUtils.isEmpty(materialBean.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(materialBean.getContent());
        } else if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        // The label view is looked up by the click_content id, and the button view by click_text.
        TextView labelView = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_click_content);
        if (labelView != null && !TextUtils.isEmpty(materialBean.getLabel())) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(materialBean.getLabel());
        } else if (labelView != null) {
            labelView.setVisibility(View.GONE);
        }
        TextView btnView = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_click_text);
        if (btnView != null && !TextUtils.isEmpty(materialBean.getClickBtnText())) {
            btnView.setVisibility(View.VISIBLE);
            btnView.setText(materialBean.getClickBtnText());
        } else if (btnView != null) {
            btnView.setVisibility(View.GONE);
        }
        final ImageView imageView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
        String[] urls = materialBean.getImageUrls();
        if (urls != null && urls.length > 0) {
            // Only the first image URL is used. A null or empty array skips loading and leaves the
            // image view as it was.
            AdApi.withClient().getAdSupport().displayImage(urls[0], imageView, new AdImageLoadingListener() {
                @Override
                public void onSuccess(String imageUrl, View view, Bitmap bitmap) {
                    imageView.setImageBitmap(bitmap);
                    // Resizes only after the bitmap arrives, calling the base helper with 59.0 as
                    // the default height. A failed load changes nothing.
                    setImageViewByDefaultHeight(imageView, 59.0f);
                }

                @Override
                public void onFailed(String imageUrl, View view, String failReason) {
                }
            });
        }
        return true;
    }

}
