/*
 * Binds one ad's material to the style-26 layout. getResLayoutId names the layout. attachView
 * reads the inherited holder, item data and context, writes two text fields, and loads the first
 * icon URL through the ad support's displayImage.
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

public class DataItemExternalAdvStyle26 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle26(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style26;
    }

    @Override
    public boolean attachView() throws Exception {
        // A missing holder reference, item data or context returns false and binds nothing. A null
        // material skips all binding but still returns true, leaving the views as they were.
        if (mViewHolder == null || mItemData == null) return false;
        if (mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        if(mItemData != null && mItemData.getMaterial() != null){
            AdvMaterialBean materialBean = (AdvMaterialBean) mItemData.getMaterial();
            // The title view receives the app description, and the content view below receives the
            // app title.
            holder.setText(R.id.tv_title, materialBean.getAppDesc());

            TextView tvContent = holder.getView(R.id.tv_content);
            // An empty app title hides the content view.
            if(tvContent != null && !TextUtils.isEmpty(materialBean.getAppTitle())){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(materialBean.getAppTitle());
            }else if(tvContent != null){
                tvContent.setVisibility(View.GONE);
            }

            ImageView ivImg = holder.getView(R.id.iv_img);
            List<String> icons = materialBean.getIconUrls();
            if(ivImg != null){
                // The icon is shown only when the list's first entry is non-empty. For a list of
                // an empty string followed by a URL, the view is hidden and the second entry is
                // never tried.
                if(icons != null && icons.size() > 0 && !TextUtils.isEmpty(icons.get(0))){
                    ivImg.setVisibility(View.VISIBLE);
                    AdApi.withClient().getAdSupport().displayImage(icons.get(0), ivImg);
                }else{
                    ivImg.setVisibility(View.GONE);
                }
            }
        }
        return true;
    }
}
