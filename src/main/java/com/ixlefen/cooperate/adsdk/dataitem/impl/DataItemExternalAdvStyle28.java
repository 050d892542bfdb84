/*
 * Binds one ad's material to the style-28 layout. attachView sets the title, toggles the label on
 * whether it has text, and loads the first icon URL into the icon view with displayImage. The
 * guards make it return false until the holder, item data and context are all available.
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

import java.util.List;

public class DataItemExternalAdvStyle28 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle28(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style28;
    }

    @Override
    public boolean attachView() throws Exception {
        // False means nothing was bound. True is returned even when the material is null and the
        // views are left unchanged.
        if (mViewHolder == null || mItemData == null) return false;
        if (mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        if(mItemData != null && mItemData.getMaterial() != null){
            AdvMaterialBean materialBean = (AdvMaterialBean) mItemData.getMaterial();
            // The view ids and steps match style 27; only the layout returned above differs.
            holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

            TextView tvLabel = holder.getView(R.id.external_ad_sdk_item_tv_label);
            // An empty label hides the label view.
            if(tvLabel != null && !TextUtils.isEmpty(materialBean.getLabel())){
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(materialBean.getLabel());
            }else if(tvLabel != null){
                tvLabel.setVisibility(View.GONE);
            }

            ImageView ivIcon = holder.getView(R.id.external_ad_sdk_item_iv_icon);
            List<String> icons = materialBean.getIconUrls();
            if(ivIcon != null){
                // Only the list's size is tested. For example, a one-entry list shows the icon and
                // passes that entry to displayImage. A null or empty list sets the view to GONE.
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
