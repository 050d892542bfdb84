/*
 * Binds a single-image feed ad that splits its text over two views. The title view shows the
 * material's app title, and a separate content view shows the material's own title. The first
 * image URL is loaded with no resizing. As in the other styles, false means the holder, data or
 * context was missing, and a null material returns true without touching any view.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;

/**
 * Feed 一图
 */
public class DataItemExternalAdvStyle12 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle12(Context context, int platformId, int styleId) {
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

        // The title id receives getAppTitle here, unlike the plain single-image styles that put
        // getTitle in this view.
        holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getAppTitle());

        TextView content = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_content);
        // The result of getView is used directly, so the layout must supply a TextView with this
        // id.
        content.setText(materialBean.getTitle());

        ImageView imageView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
        String[] imageUrls = materialBean.getImageUrls();
        // Only index 0 is used, and no size helper is called, so the layout's own dimensions
        // govern the image.
        if (imageUrls != null && imageUrls.length > 0) {
            AdApi.withClient().getAdSupport().displayImage(imageUrls[0], imageView);
        }

        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style12;
    }
}
