/*
 * Binds one ad material into the style-20 layout: a title, an optional label, one main image, and
 * an optional icon loaded from the first icon URL. The main image is sized from a fixed height and
 * the material's style dimensions. attachView binds everything in one pass over the holder's views
 * and returns whether its preconditions held. The icon's visibility is set on every bind that
 * reaches it, while the image is left alone when there are no URLs. getResLayoutId names the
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

import java.util.List;

public class DataItemExternalAdvStyle20 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle20(Context context, int platformId, int styleId) {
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

                holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());
                TextView tvLabel = (TextView)holder.getView(R.id.external_ad_sdk_item_tv_label);
                // A non-empty label makes the label view visible and fills it. A null or empty
                // label hides it with GONE.
                if (tvLabel != null && !TextUtils.isEmpty(materialBean.getLabel())) {
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(materialBean.getLabel());
                } else if (tvLabel != null) {
                    tvLabel.setVisibility(View.GONE);
                }

                ImageView ivImg = holder.getView(R.id.external_ad_sdk_item_iv_img);
                String[] urls = materialBean.getImageUrls();
                if (urls != null && urls.length > 0) {
                    // The 168 dp value, converted to pixels with the item's context, goes to the
                    // exact-width helper along with the material's style width and height. This
                    // happens before the first URL is loaded. A null or empty URL array skips both
                    // steps.
                    int height = DisplayUtils.dp2px(mContext, 168);
                    setImageViewHeightByExactlyWidth(ivImg ,height, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    AdApi.withClient().getAdSupport().displayImage(urls[0], ivImg);
                }

                ImageView ivIcon = holder.getView(R.id.external_ad_sdk_item_iv_icon);
                List<String> iconUrls = materialBean.getIconUrls();

                // A null icon view is skipped. With an icon URL, the icon is shown and the first one
                // is loaded. With none, the icon is hidden with GONE.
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
        return R.layout.base_exernal_adv_style20;
    }

}
