/*
 * Binds a single ad material into a title, an optional content line and one image. attachView
 * returns false when the holder, item data or context is missing. It returns true when binding
 * finishes, and also when there is no material to bind. The image is fetched through the ad
 * support loader, and the view is resized only after a load succeeds.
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
 * 样式描述：外部广告样式。标题：title；文案：content；图片：imgUrl
 */
public class DataItemExternalAdvStyle4 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle4(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style4;
    }

    @Override
    public boolean attachView() throws Exception {
        // False means nothing could be bound. A missing material, checked next, still returns true
        // and leaves the views as they were.
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        if (mItemData == null || mItemData.getMaterial() == null) {
            return true;
        }
        AdvMaterialBean materialBean = (AdvMaterialBean) mItemData.getMaterial();
        // Sets the title every time, even when it is empty; only the content line is hidden when
        // it is empty.
        holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());
        TextView contentView = (TextView) holder.getView(R.id.external_ad_sdk_item_tv_content);
        // The view is shown when there is content and hidden when the content is empty.
        if (contentView != null && !TextUtils.isEmpty(materialBean.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(materialBean.getContent());
        } else if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        final ImageView imageView = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img);
        String[] urls = materialBean.getImageUrls();
        if (urls != null && urls.length > 0) {
            // Loads only the first URL. A null or empty array skips the load and leaves the image
            // view unchanged.
            AdApi.withClient().getAdSupport().displayImage(urls[0], imageView, new AdImageLoadingListener() {
                @Override
                public void onSuccess(String imageUrl, View view, Bitmap bitmap) {
                    imageView.setImageBitmap(bitmap);
                    // Resizing waits for the bitmap and calls the base helper with 79.5 as the
                    // default height. A failed load does nothing, so the view keeps its earlier
                    // image and size.
                    setImageViewByDefaultHeight(imageView, 79.5f);
                }

                @Override
                public void onFailed(String imageUrl, View view, String failReason) {
                }
            });
        }
        return true;
    }

}
