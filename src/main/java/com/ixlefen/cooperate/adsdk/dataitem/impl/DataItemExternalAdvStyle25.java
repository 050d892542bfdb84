/*
 * Binds one ad material into the style-25 layout: the app description as the title, the app title
 * as an optional content line, and one icon image taken from the first icon URL. The view with the
 * iv_img id receives that icon, not an entry from the image URL array, which this style never
 * reads. getResLayoutId names the layout those ids belong to.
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

public class DataItemExternalAdvStyle25 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle25(Context context, int platformId, int styleId) {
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
                // An empty app title hides the content line. A non-empty one shows the line and
                // fills it.
                if (tvContent != null && !TextUtils.isEmpty(materialBean.getAppTitle())) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(materialBean.getAppTitle());
                } else if (tvContent != null) {
                    tvContent.setVisibility(View.GONE);
                }

                ImageView icon = (ImageView) holder.getView(R.id.iv_img);
                List<String> iconUrls = materialBean.getIconUrls();
                // A null icon view skips the whole icon step, so its visibility stays as it was.
                if (icon != null) {
                    // An empty first icon URL also counts as missing and hides the view with GONE.
                    // With a URL, the view is shown.
                    if (iconUrls != null && iconUrls.size() > 0 && !TextUtils.isEmpty(iconUrls.get(0))) {
                        icon.setVisibility(View.VISIBLE);
                        AdApi.withClient().getAdSupport().displayImage(iconUrls.get(0), icon);
                    } else {
                        icon.setVisibility(View.GONE);
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style25;
    }

}
