/*
 * Binds one ad material into the style-19 item layout. attachView puts the app description into
 * the title view and the app title into the content view, then loads the first image URL into a
 * single image view. Before the image load is requested, the image view is passed through an
 * inherited sizing helper. getResLayoutId names the layout whose view ids attachView looks up.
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

public class DataItemExternalAdvStyle19 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle19(Context context, int platformId, int styleId) {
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
                // An empty app title hides the content view.
                if (tvContent != null && !TextUtils.isEmpty(materialBean.getAppTitle())) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(materialBean.getAppTitle());
                } else if (tvContent != null) {
                    tvContent.setVisibility(View.GONE);
                }

                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                // When the URL array is null or empty, this method neither changes the size nor
                // the picture of the image view. When there are several URLs, only the first is
                // loaded.
                String[] urls = materialBean.getImageUrls();
                if (urls != null && urls.length > 0) {
                    // The fixed 50 dp value, converted to pixels with the view's own context, goes
                    // to the helper together with the material's style width and height, before
                    // the load is requested.
                    int height = DisplayUtils.dp2px(ivImg .getContext(), 50);
                    setImageViewWidthByExactlyHeight(ivImg ,height, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    AdApi.withClient().getAdSupport().displayImage(urls[0], ivImg);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style19;
    }

}
