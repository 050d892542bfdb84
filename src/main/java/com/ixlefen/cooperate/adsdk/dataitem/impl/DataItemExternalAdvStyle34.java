/*
 * Binds one or two ad materials from mItemData into a card that has one single-ad container and
 * two paired containers. attachView checks its inputs and picks an arrangement by the material
 * count. It fills each shown container through showItem and queues a button animation start or
 * clear on each one. Both methods pass style listeners to registerStyleChange; these recolour the
 * ad label, titles, descriptions and images for night and day modes using views captured at bind
 * time.
 */
package com.ixlefen.cooperate.adsdk.dataitem.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.dataitem.AbsBaseDataItemAdv;
import com.ixlefen.cooperate.adsdk.interf.IStyleChangeListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.model.AdvMaterialBean;
import com.ixlefen.cooperate.adsdk.model.ReaderStyle;

import java.util.List;

public class DataItemExternalAdvStyle34 extends AbsBaseDataItemAdv<AdvBean> {
    public static final int MAX_AD_SIZE = 2;

    public DataItemExternalAdvStyle34(Context context, int platformId, int styleId) {
        super(context, platformId, styleId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_exernal_adv_style34;
    }

    @Override
    public boolean attachView() throws Exception {
        // Every reference used below is checked first, including a non-empty material list, so an
        // empty or missing list ends the bind with false before any view is touched.
        if(mViewHolder != null && mItemData != null && mViewHolder.get() != null && mContext != null
                && mItemData.getMaterialList() != null && !mItemData.getMaterialList().isEmpty()) {
            BaseViewHolder viewHolder = mViewHolder.get();
            List<AdvMaterialBean> advList = mItemData.getMaterialList();
            if (advList == null) {
                return false;
            }

            // All three containers must be found. If any one is null, the method returns false
            // without changing visibility or registering any listener.
            ViewGroup rootLayoutOne = (ViewGroup) mViewHolder.get().getView(CommonUtility.getResIdByString("pps_root_layout_one", R.id.class));
            ViewGroup rootLayoutTwo1 = (ViewGroup) mViewHolder.get().getView(CommonUtility.getResIdByString("pps_root_layout_two_1", R.id.class));
            ViewGroup rootLayoutTwo2 = (ViewGroup) mViewHolder.get().getView(CommonUtility.getResIdByString("pps_root_layout_two_2", R.id.class));

            if(rootLayoutOne == null || rootLayoutTwo1 == null || rootLayoutTwo2 == null) {
                return false;
            }

            TextView tvAdLabel = (TextView) mViewHolder.get().getView(R.id.ad_tv_label);

            // The label listener switches between a night colour resource and white, and it reads
            // mContext when it is called.
            registerStyleChange(new IStyleChangeListener() {
                @Override
                public void onStyleChange(ReaderStyle style) {
                    if (style.isNightMode()) {
                        tvAdLabel.setTextColor(mContext.getResources().getColor(
                                R.color.charge_ad_app_btn_desc));
                    } else {
                        tvAdLabel.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            });

            // adConfig may be null. A null config is treated like any buttonAnimate value other
            // than 1, so the button gets a clear call.
            IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IAdConfig adConfig = mItemData.getAdConfig();

            // Exactly one material uses the single container. Any other count, which the guard
            // makes at least 2, uses the paired containers and binds only the first two materials:
            // a list of 5 binds items 0 and 1 and ignores the rest.
            if(advList.size() == 1) {
                rootLayoutOne.setVisibility(View.VISIBLE);
                rootLayoutTwo1.setVisibility(View.GONE);
                rootLayoutTwo2.setVisibility(View.GONE);

                // Passing true makes showItem set the description as well as the title.
                showItem(advList.get(0), rootLayoutOne, true);

                if (adConfig != null && adConfig.getButtonAnimate() == 1) {
                    // The animate or clear call is posted to the container's queue, so it runs on
                    // the UI thread after this bind returns rather than during it.
                    rootLayoutOne.post(new Runnable() {
                        @Override
                        public void run() {
                            setShowButtonAnimate(rootLayoutOne,R.id.pps_download_btn);
                        }
                    });
                } else {
                    rootLayoutOne.post(new Runnable() {
                        @Override
                        public void run() {
                            clearButtonAnimate(rootLayoutOne,R.id.pps_download_btn);
                        }
                    });
                }

            }else {
                rootLayoutOne.setVisibility(View.GONE);
                rootLayoutTwo1.setVisibility(View.VISIBLE);
                rootLayoutTwo2.setVisibility(View.VISIBLE);

                // Passing false makes showItem set only the title, so the description text in
                // these containers is left unchanged.
                showItem(advList.get(0), rootLayoutTwo1, false);
                showItem(advList.get(1), rootLayoutTwo2, false);

                // Only the first paired container can animate, under the same buttonAnimate == 1
                // rule as the single case.
                if (adConfig != null && adConfig.getButtonAnimate() == 1) {
                    rootLayoutTwo1.post(new Runnable() {
                        @Override
                        public void run() {
                            setShowButtonAnimate(rootLayoutTwo1,R.id.pps_download_btn);
                        }
                    });
                } else {
                    rootLayoutTwo1.post(new Runnable() {
                        @Override
                        public void run() {
                            clearButtonAnimate(rootLayoutTwo1,R.id.pps_download_btn);
                        }
                    });
                }

                // The second paired container always gets a clear call, whatever the config holds.
                rootLayoutTwo2.post(new Runnable() {
                    @Override
                    public void run() {
                        clearButtonAnimate(rootLayoutTwo2,R.id.pps_download_btn);
                    }
                });
            }
            return true;
        }
        return false;
    }

    /**
     * Fills one container from one material and registers a listener that recolours it. It returns
     * quietly when either argument is null. isNeedAnmi only decides whether the description text
     * is set; it starts no animation.
     */
    private void showItem(final AdvMaterialBean item, final ViewGroup Item,
                           boolean isNeedAnmi) {
        if (Item == null || item == null) {
            return;
        }
        // The container is stored on the material as its native view root before any child view is
        // filled.
        item.setAdNativeViewRoot(Item);

        final TextView titleView = Item.findViewById(R.id.tv_title);
        final TextView descView = Item.findViewById(R.id.tv_content);
        final ImageView imageView = Item.findViewById(R.id.iv_img);

        if(isNeedAnmi) {
            titleView.setText(item.getAppTitle());
            descView.setText(item.getAppDesc());
        }else {
            titleView.setText(item.getAppTitle());
        }

        // Only the first URL is used. A missing or empty one hides the image, and a present one
        // shows it again.
        final String[] urls = item.getImageUrls();
        if (imageView != null) {
            if (urls != null && urls.length > 0
                    && !TextUtils.isEmpty(urls[0])) {
                imageView.setVisibility(View.VISIBLE);
                AdApi.withClient().getAdSupport().displayImage(urls[0], imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        // The listener keeps references to this container's views, so each showItem call registers
        // its own listener for its own container.
        registerStyleChange(new IStyleChangeListener() {
            @Override
            public void onStyleChange(ReaderStyle style) {
                // Night mode uses fixed colour resources and the style's icon filter. Day mode
                // clears the filter and follows the style's text colour.
                if (mContext != null && style != null) {
                    if (style.isNightMode()) {
                        imageView.setColorFilter(style.getIconColorFilter());
                        titleView.setTextColor(mContext.getResources().getColor(
                                R.color.ad_icon_title_color_night));
                        if(descView != null) {
                            descView.setTextColor(mContext.getResources().getColor(
                                    R.color.ad_icon_desc_color_night));
                        }
                    } else {
                        imageView.clearColorFilter();
                        titleView.setTextColor(style.getTextColor());
                        if(descView != null) {
                            // The description takes the title colour at half its alpha. For a text
                            // colour of 0xFF333333, alpha 255 / 2 is 127 in integer division,
                            // which gives 0x7F333333.
                            descView.setTextColor(Color.argb(
                                    Color.alpha(style.getTextColor()) / 2,
                                    Color.red(style.getTextColor()),
                                    Color.green(style.getTextColor()),
                                    Color.blue(style.getTextColor())
                            ));
                        }
                    }
                }
            }
        });
    }
}
