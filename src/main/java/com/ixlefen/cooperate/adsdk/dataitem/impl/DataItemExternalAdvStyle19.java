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
 * Ad item for layout style 19: the app description, the app title and one image sized from a fixed
 * height.
 */
public class DataItemExternalAdvStyle19 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle19(Context mContext, int resId, int style) {
        super(mContext, resId, style);
    }

    @Override
    public boolean attachView() throws Exception {
        // Returns true once holder, data and context are all present, even when the material is
        // null and nothing is bound. False means nothing was attached.
        if (mViewHolder != null && mItemData != null && mViewHolder.get() != null && mContext != null) {
            BaseViewHolder holder = mViewHolder.get();

            if (mItemData != null && mItemData.getMaterial() != null) {
                AdvMaterialBean materialBean = mItemData.getMaterial();

                // The title view shows the app description, and the content view below shows the
                // app title.
                holder.setText(R.id.tv_title, materialBean.getAppDesc());

                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                // An empty app title hides the content view.
                if (tv_content != null && !TextUtils.isEmpty(materialBean.getAppTitle())) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(materialBean.getAppTitle());
                } else if (tv_content != null) {
                    tv_content.setVisibility(View.GONE);
                }

                ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
                String[] urls = materialBean.getImageUrls();
                if (urls != null && urls.length > 0) {
                    // A fixed 50 dp height is passed with the material's style width and height.
                    // Only the first URL is loaded.
                    int mHeight = DisplayUtils.dp2px(iv_img .getContext(), 50);
                    setImageViewWidthByExactlyHeight(iv_img ,mHeight, materialBean.getStyleWidth(), materialBean.getStyleHeight());
                    AdApi.withClient().getAdSupport().displayImage(urls[0], iv_img);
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
