/*
 * Binds one ad's material to the style-30 layout, which uses video-prefixed text ids and has no
 * image views. attachView sets the title, toggles the label, and then sizes the whole ad container
 * from a fixed width and the material's style dimensions. It returns false until the holder, item
 * data and context are present.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;

public class DataItemExternalAdvStyle30 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle30(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style30;
    }

    @Override
    public boolean attachView() throws Exception {
        // Any missing holder reference, item data or context returns false. A null material
        // returns true with nothing changed.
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

            // The width is 462 run through dp2px. The container returned by getAdContainer is
            // sized here rather than an image view, so with a null material the container keeps
            // its prior size.
            int desired_width = DisplayUtils.dp2px(mContext, 462);
            setExactlyWidthHeight(getAdContainer(), desired_width, materialBean.getStyleWidth(), materialBean.getStyleHeight());
        }
        return true;
    }
}
