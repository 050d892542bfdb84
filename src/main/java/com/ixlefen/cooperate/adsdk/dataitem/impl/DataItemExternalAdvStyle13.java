/*
 * Binds the plainest single-image feed ad. The material title goes to the title view, and the
 * first image URL, when present, is loaded into the image view as laid out, with no resizing. The
 * return value follows the shared rule: false when the holder, data or context is missing, and
 * true otherwise, including for a null material where nothing is set.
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
 * Feed 一图
 */
public class DataItemExternalAdvStyle13 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle13(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();

        // True with nothing bound: the caller sees success even though the views keep earlier
        // content.
        if (mItemData == null || ((AdvBean) mItemData).getMaterial() == null) {
            return true;
        }
        AdvMaterialBean materialBean = ((AdvBean) mItemData).getMaterial();

        holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

        ImageView imageView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
        String[] imageUrls = materialBean.getImageUrls();
        // A null or empty array leaves the image view as it was.
        if (imageUrls != null && imageUrls.length > 0) {
            AdApi.withClient().getAdSupport().displayImage(imageUrls[0], imageView);
        }
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style13;
    }
}
