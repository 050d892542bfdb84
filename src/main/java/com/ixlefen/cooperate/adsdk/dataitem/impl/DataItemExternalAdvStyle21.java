/*
 * Binds one ad material into the three-image style-21 layout: a title, an optional label, up to
 * three images from the material's URL array, and an optional icon. Each image slot is filled on
 * its own. For example, a two-URL array fills the first two slots and leaves the third untouched.
 * attachView returns true once its view and data preconditions hold. getResLayoutId names the
 * layout that holds the three image ids and the icon id.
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

public class DataItemExternalAdvStyle21 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle21(Context context, int platformId, int styleId) {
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

                ImageView ivImg1 = holder.getView(R.id.external_ad_sdk_item_iv_img1);
                ImageView ivImg2 = holder.getView(R.id.external_ad_sdk_item_iv_img2);
                ImageView ivImg3 = holder.getView(R.id.external_ad_sdk_item_iv_img3);
                String[] urls = materialBean.getImageUrls();
                // Slot i needs urls.length greater than i and a non-null view for that slot. For
                // example, with three URLs and a missing second view, slots one and three are
                // loaded and slot two is skipped. In each slot the load is requested first and the
                // view is sized afterwards.
                if (urls != null) {
                    if (urls.length > 0 && ivImg1 != null) {
                        AdApi.withClient().getAdSupport().displayImage(urls[0], ivImg1);
                        // Every slot gets the same 90 dp height converted to pixels and the same
                        // material style width and height, so all three get identical sizing
                        // input.
                        int height = DisplayUtils.dp2px(mContext, 90);
                        setImageViewHeightByExactlyWidth(ivImg1 ,height, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    }
                    if (urls.length > 1 && ivImg2 != null) {
                        AdApi.withClient().getAdSupport().displayImage(urls[1], ivImg2);
                        int height = DisplayUtils.dp2px(mContext, 90);
                        setImageViewHeightByExactlyWidth(ivImg2 ,height, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    }
                    if (urls.length > 2 && ivImg3 != null) {
                        AdApi.withClient().getAdSupport().displayImage(urls[2], ivImg3);
                        int height = DisplayUtils.dp2px(mContext, 90);
                        setImageViewHeightByExactlyWidth(ivImg3 ,height, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    }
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
        return R.layout.base_exernal_adv_style21;
    }

}
