/*
 * Binds one ad material into the style-23 layout: the app description as the title, the app title
 * as an optional content line, and three small images. The images are bound as a set: attachView
 * loads them only when the material has at least three URLs. Each slot is sized from a fixed
 * height and the material's style dimensions before its URL is loaded. getResLayoutId names the
 * matching layout.
 */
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

public class DataItemExternalAdvStyle23 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle23(Context context, int platformId, int styleId) {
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

                holder.setText(R.id.tv_title, materialBean.getAppDesc());

                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                // An empty app title hides the content view. Otherwise the view is shown with that
                // text.
                if (tvContent != null && !TextUtils.isEmpty(materialBean.getAppTitle())) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(materialBean.getAppTitle());
                } else if (tvContent != null) {
                    tvContent.setVisibility(View.GONE);
                }

                ImageView ivImg1 = (ImageView) holder.getView(R.id.iv_img);
                ImageView ivImg2 = (ImageView) holder.getView(R.id.iv_img1);
                ImageView ivImg3 = (ImageView) holder.getView(R.id.iv_img2);

                String[] urls = materialBean.getImageUrls();
                // The guard needs more than two URLs. With exactly two URLs, none of the three
                // slots is touched; with four or more, the extra URLs are ignored. Each slot uses
                // 38 dp, converted to pixels with that view's own context.
                if (urls != null && urls.length >2) {

                    int height = DisplayUtils.dp2px(ivImg1.getContext(), 38);
                    setImageViewWidthByExactlyHeight(ivImg1,height, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    AdApi.withClient().getAdSupport().displayImage(urls[0], ivImg1);

                    int height1 = DisplayUtils.dp2px(ivImg2.getContext(), 38);
                    setImageViewWidthByExactlyHeight(ivImg2,height1, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    AdApi.withClient().getAdSupport().displayImage(urls[1], ivImg2);

                    int height2 = DisplayUtils.dp2px(ivImg3.getContext(), 38);
                    setImageViewWidthByExactlyHeight(ivImg3,height2, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    AdApi.withClient().getAdSupport().displayImage(urls[2], ivImg3);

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
