package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;

/**
 * Ad item for layout style 23: the app description, the app title and three images sized from a
 * fixed height.
 */
public class DataItemExternalAdvStyle23 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle23(Context mContext, int resId, int style) {
        super(mContext, resId, style);
    }

    @Override
    public boolean attachView() throws Exception {
        // Returns true once holder, data and context exist, even when the material is null.
        if (mViewHolder != null && mItemData != null && mViewHolder.get() != null && mContext != null) {
            BaseViewHolder holder = mViewHolder.get();

            if (mItemData != null && mItemData.getMaterial() != null) {
                AdvMaterialBean materialBean = mItemData.getMaterial();

                // The title view shows the app description, and the content view shows the app
                // title.
                holder.setText(R.id.tv_title, materialBean.getAppDesc());

                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                if (tv_content != null && !TextUtils.isEmpty(materialBean.getAppTitle())) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(materialBean.getAppTitle());
                } else if (tv_content != null) {
                    tv_content.setVisibility(View.GONE);
                }

                // The view ids are offset by one: iv_img, iv_img1 and iv_img2 hold the first,
                // second and third images.
                ImageView iv_img1 = (ImageView) holder.getView(R.id.iv_img);
                ImageView iv_img2 = (ImageView) holder.getView(R.id.iv_img1);
                ImageView iv_img3 = (ImageView) holder.getView(R.id.iv_img2);

                String[] urls = materialBean.getImageUrls();
                // All three images need at least three URLs. With zero, one or two URLs, none is
                // loaded or resized, and URLs beyond the third are ignored.
                if (urls != null && urls.length >2) {

                    // Each image gets a fixed 38 dp height with the material's style width and
                    // height, applied before loading.
                    int mHeight = DisplayUtils.dp2px(iv_img1.getContext(), 38);
                    setImageViewWidthByExactlyHeight(iv_img1,mHeight, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    AdApi.withClient().getAdSupport().displayImage(urls[0], iv_img1);

                    int mHeight1 = DisplayUtils.dp2px(iv_img2.getContext(), 38);
                    setImageViewWidthByExactlyHeight(iv_img2,mHeight1, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    AdApi.withClient().getAdSupport().displayImage(urls[1], iv_img2);

                    int mHeight2 = DisplayUtils.dp2px(iv_img3.getContext(), 38);
                    setImageViewWidthByExactlyHeight(iv_img3,mHeight2, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    AdApi.withClient().getAdSupport().displayImage(urls[2], iv_img3);

                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style23;
    }

}
