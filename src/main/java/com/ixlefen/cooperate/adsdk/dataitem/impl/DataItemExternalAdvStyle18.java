/*
 * Binds an app-promotion feed ad using its own set of view ids (tv_title, tv_content, iv_img)
 * rather than the external_ad_sdk ids of the other styles. The title view receives the app
 * description, and the content view shows the app title only when it is non-empty. The image is
 * sized to a fixed height from the material's style width and height, and then the first image URL
 * is loaded.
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

/**
 * Feed app推广广告
 */
public class DataItemExternalAdvStyle18 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle18(Context context, int platformId, int styleId) {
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

        // The app description, not the app title, goes into the title view here.
        holder.setText(R.id.tv_title, materialBean.getAppDesc());

        TextView content = (TextView) holder.getView(R.id.tv_content);
        // An empty app title hides the content view rather than leaving it blank, and a missing
        // view is skipped.
        if (content != null && !TextUtils.isEmpty(materialBean.getAppTitle())) {
            content.setVisibility(View.VISIBLE);
            content.setText(materialBean.getAppTitle());
        } else if (content != null) {
            content.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        String[] imageUrls = materialBean.getImageUrls();
        if (imageUrls != null && imageUrls.length > 0) {
            // The target height is 50 passed through dp2px with the image view's own context. The
            // helper receives the material's style width and height to work out the width. Sizing
            // runs before the load, and only when at least one URL exists.
            setImageViewWidthByExactlyHeight(imageView, DisplayUtils.dp2px(imageView.getContext(), 50), materialBean.getStyleWidth(), materialBean.getStyleHeight());
            AdApi.withClient().getAdSupport().displayImage(imageUrls[0], imageView);
        }

        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style18;
    }
}
