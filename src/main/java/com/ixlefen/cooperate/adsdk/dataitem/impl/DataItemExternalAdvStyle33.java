/*
 * Binds one ad's material to the style-33 layout, which uses video-prefixed text ids and a tall
 * image. attachView sets the title and label and loads the first image URL if there is one. It
 * then sizes the image from a height derived from the screen height, along with fixed width and
 * height values. It returns false until the holder, item data and context are available.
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
import com.ixlefen.cooperate.adsdk.util.AdScreenUtil;

public class DataItemExternalAdvStyle33 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle33(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style33;
    }

    @Override
    public boolean attachView() throws Exception {
        // Each failed guard returns false before anything is bound. A null material returns true.
        if (mViewHolder == null || mItemData == null) return false;
        if (mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        if(mItemData != null && mItemData.getMaterial() != null){
            AdvMaterialBean materialBean = (AdvMaterialBean) mItemData.getMaterial();
            holder.setText(R.id.external_ad_sdk_item_video_tv_title, materialBean.getTitle());

            TextView tvLabel = holder.getView(R.id.external_ad_sdk_item_video_tv_label);
            // An empty label hides the label view.
            if(tvLabel != null && !TextUtils.isEmpty(materialBean.getLabel())){
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(materialBean.getLabel());
            }else if(tvLabel != null){
                tvLabel.setVisibility(View.GONE);
            }

            ImageView ivImg = holder.getView(R.id.external_ad_sdk_item_iv_img);
            String[] imgs = materialBean.getImageUrls();
            // With no image URLs the load is skipped, but the sizing below still runs on the same
            // view.
            if(imgs != null && imgs.length > 0){
                AdApi.withClient().getAdSupport().displayImage(imgs[0], ivImg);
            }
            // All four fixed values go through dp2px, so they scale with the context's display.
            int item_video_height = DisplayUtils.dp2px(mContext, 399);
            int desired_width = DisplayUtils.dp2px(mContext, 266);
            int iv_contentbottom = DisplayUtils.dp2px(mContext, 250);
            int EXTERNAL_AD_SDK_PADDING = DisplayUtils.dp2px(mContext, 60);

            // image height fills the screen minus the bottom content and padding
            int desired_height = (AdScreenUtil.getScreenHeight(mContext) -iv_contentbottom) - EXTERNAL_AD_SDK_PADDING;

            // For example, if the screen height is 2000 and dp2px returns 750 for 250 and 180 for
            // 60, the desired height is 2000 - 750 - 180 = 1070. That height is passed with the
            // 266 and 399 conversions.
            setImageViewWidthByExactlyHeight(ivImg, desired_height, desired_width, item_video_height);
        }
        return true;
    }
}
