/*
 * Binds a single ad material into a title, an optional content line and one image. attachView
 * returns false when the holder, item data or context is missing. It returns true once binding is
 * done, and also when there is no material. The image is loaded with no callback and no resize.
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
 * 样式描述：外部广告样式
 */
public class DataItemExternalAdvStyle7 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle7(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style7;
    }

    @Override
    public boolean attachView() throws Exception {
        // False means nothing was bound. A missing material, checked next, returns true and
        // changes nothing.
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        if (mItemData == null || mItemData.getMaterial() == null) {
            return true;
        }
        AdvMaterialBean materialBean = (AdvMaterialBean) mItemData.getMaterial();
        holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());
        TextView contentView = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_content);
        // Content is shown only when non-empty. Otherwise it is hidden.
        if (contentView != null && !TextUtils.isEmpty(materialBean.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(materialBean.getContent());
        } else if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
        String[] urls = materialBean.getImageUrls();
        if (urls != null && urls.length > 0) {
            // Loads only the first URL. A null or empty array leaves the image view as it was.
            AdApi.withClient().getAdSupport().displayImage(urls[0], imageView);
        }
        return true;
    }

}
