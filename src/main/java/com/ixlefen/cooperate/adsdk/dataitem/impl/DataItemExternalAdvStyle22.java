/*
 * Binds one ad material into the style-22 layout: a title, optional content and label lines, one
 * main image from the first URL, and an optional icon. attachView looks up the icon view early but
 * binds it last, after the text and the image. Unlike the sized styles, the main image here is
 * loaded with no sizing helper call. getResLayoutId names the layout that holds these ids.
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

public class DataItemExternalAdvStyle22 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle22(Context context, int platformId, int styleId) {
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

                // The title has no emptiness check, so this method never hides the title view.
                holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

                // This view is looked up before the text views, but its visibility is decided only
                // at the end, from the material's icon URLs.
                ImageView ivIcon = holder.getView(R.id.external_ad_sdk_item_iv_icon);

                TextView tvLabel = (TextView)holder.getView(R.id.external_ad_sdk_item_tv_label);
                TextView tvContent = (TextView)holder.getView(R.id.external_ad_sdk_item_tv_content);
                // Content and label become visible only when non-empty. Otherwise they are hidden.
                if (tvContent != null && !TextUtils.isEmpty(materialBean.getContent())) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(materialBean.getContent());
                } else if (tvContent != null) {
                    tvContent.setVisibility(View.GONE);
                }
                if (tvLabel != null && !TextUtils.isEmpty(materialBean.getLabel())) {
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(materialBean.getLabel());
                } else if (tvLabel != null) {
                    tvLabel.setVisibility(View.GONE);
                }

                ImageView ivImg = holder.getView(R.id.external_ad_sdk_item_iv_img);
                String[] urls = materialBean.getImageUrls();
                // Only the first URL is loaded, and no size is set on the view here. A null or
                // empty array leaves the image view untouched.
                if (urls != null && urls.length > 0) {
                    AdApi.withClient().getAdSupport().displayImage(urls[0], ivImg);
                }

                List<String> iconUrls = materialBean.getIconUrls();
                // A null icon view is skipped. With no icon URL, the icon is hidden with GONE.
                // With one, the icon is shown and the first URL is loaded.
                if (ivIcon != null) {
                    if (ivIcon != null && iconUrls != null && iconUrls.size() > 0) {
                        ivIcon.setVisibility(View.VISIBLE);
                        AdApi.withClient().getAdSupport().displayImage(iconUrls.get(0), ivIcon);
                    }else {
                        ivIcon.setVisibility(View.GONE);
                    }
                }

            }
            return true;
        }
        return false;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style22;
    }

}
