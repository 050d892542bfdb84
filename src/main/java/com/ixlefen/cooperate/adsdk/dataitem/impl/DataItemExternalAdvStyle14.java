/*
 * Binds a three-image feed ad without any size adjustment. attachView sets the title, then hands
 * up to three image URLs, by index, to three image views through the ad client's image support.
 * The guard order matches the other styles: false for a missing holder, data or context, and true
 * for a null material with nothing bound.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.widget.ImageView;

import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;

/**
 * Feed三图
 */
public class DataItemExternalAdvStyle14 extends AbsBaseDataItemAdv<AdvBean> {

    public DataItemExternalAdvStyle14(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null || mViewHolder.get() == null || mContext == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();

        if (mItemData == null || ((AdvBean) mItemData).getMaterial() == null) {
            return true;
        }
        AdvMaterialBean materialBean = ((AdvBean) mItemData).getMaterial();

        holder.setText(R.id.external_ad_sdk_item_tv_title, materialBean.getTitle());

        ImageView imageView1 = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img1);
        ImageView imageView2 = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img2);
        ImageView imageView3 = (ImageView) holder.getView(R.id.external_ad_sdk_item_iv_img3);

        String[] imageUrls = materialBean.getImageUrls();
        // A null array skips all three slots. Otherwise slot n needs both an array longer than n
        // and a non-null view. For example, a one-URL array fills only img1, and img2 and img3
        // keep earlier content.
        if (imageUrls != null) {
            if (imageUrls.length > 0 && imageView1 != null) {
                // Unlike the other three-image style, no sizing helper is called, so the layout's
                // fixed sizes apply.
                AdApi.withClient().getAdSupport().displayImage(imageUrls[0], imageView1);
            }
            if (imageUrls.length > 1 && imageView2 != null) {
                AdApi.withClient().getAdSupport().displayImage(imageUrls[1], imageView2);
            }
            if (imageUrls.length > 2 && imageView3 != null) {
                AdApi.withClient().getAdSupport().displayImage(imageUrls[2], imageView3);
            }
        }
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style14;
    }
}
