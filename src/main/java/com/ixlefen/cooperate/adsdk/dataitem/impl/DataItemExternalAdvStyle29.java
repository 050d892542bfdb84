/*
 * Binds one ad's material to the style-29 layout, which has a large image as well as an icon.
 * attachView sets the title and label, sizes the image view from a fixed width and the material's
 * style dimensions, loads the first image URL, and then loads the first icon. It returns false
 * until the holder, item data and context exist.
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

import java.util.List;

public class DataItemExternalAdvStyle29 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle29(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style29;
    }

    @Override
    public boolean attachView() throws Exception {
        // Each guard failure returns false before any view is read. A null material still returns
        // true.
        if (mViewHolder == null || mItemData == null) return false;
        if (mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        if(mItemData != null && mItemData.getMaterial() != null){
            AdvMaterialBean materialBean = (AdvMaterialBean) mItemData.getMaterial();
            holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

            TextView tvLabel = holder.getView(R.id.external_ad_sdk_item_tv_label);
            // An empty label hides the label view.
            if(tvLabel != null && !TextUtils.isEmpty(materialBean.getLabel())){
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(materialBean.getLabel());
            }else if(tvLabel != null){
                tvLabel.setVisibility(View.GONE);
            }

            ImageView ivimg = holder.getView(R.id.external_ad_sdk_item_iv_img);
            String[] imgs = materialBean.getImageUrls();
            // Sizing and loading happen only when at least one image URL exists. With a null or
            // empty array the image view keeps its previous size and content.
            if(imgs != null && imgs.length > 0){
                // The width is 288 run through dp2px for this context. It is passed together with
                // the material's style width and height, so the helper can derive the view's other
                // dimension.
                int desired_width = DisplayUtils.dp2px(mContext, 288);
                setImageViewHeightByExactlyWidth(ivimg, desired_width, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                // Only imgs[0] is used, and any further URLs are ignored.
                AdApi.withClient().getAdSupport().displayImage(imgs[0], ivimg);
            }

            ImageView ivIcon = holder.getView(R.id.external_ad_sdk_item_iv_icon);
            List<String> icons = materialBean.getIconUrls();
            if(ivIcon != null){
                // A non-empty icon list shows the view and loads entry 0. Otherwise the icon view
                // is hidden.
                if(ivIcon != null && icons!= null && icons.size() > 0){
                    ivIcon.setVisibility(View.VISIBLE);
                    AdApi.withClient().getAdSupport().displayImage(icons.get(0), ivIcon);
                }else{
                    ivIcon.setVisibility(View.GONE);
                }
            }
        }
        return true;
    }
}
