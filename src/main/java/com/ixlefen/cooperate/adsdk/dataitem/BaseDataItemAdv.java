/*
 * Base for an ad list item that binds one data bean to a recycler view holder. attachView(holder)
 * keeps the holder through a SoftReference and runs the subclass attachView() to fill the views.
 * It then either hides the item on failure or passes the platform and style ids to the
 * AdConstraintLayout found in it. The container lookup, style listener registration and click text
 * helpers all work through that binding.
 */
package com.ixlefen.cooperate.adsdk.dataitem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IStyleChangeListener;
import com.ixlefen.cooperate.adsdk.view.AdConstraintLayout;

import java.lang.ref.SoftReference;

/**
 * 有数据源
 */

public abstract class BaseDataItemAdv<T extends BaseBean> {
    public static final String TAG = "BaseDataItemAdv";
    public final static String WEBCONTENT = "com.qq.reader.WebContent";
    public T mItemData;
    public Context mContext;
    /**
     * Soft, so the holder can be reclaimed under memory pressure; readers must handle get()
     * returning null, as getAdContainer does.
     */
    public SoftReference<BaseViewHolder> mViewHolder;
    public int mPlatform;
    public int mStyleType;
    public IAdShowListenter iAdShowListenter;

    public BaseDataItemAdv(Context context, int platform, int styleType) {
        mPlatform = platform;
        mStyleType = styleType;
        mContext = context;
    }

    /**
     * The holder is stored before the subclass fill runs so that the fill can reach the views
     * through getAdContainer; exceptions from the fill propagate to the caller.
     */
    public void attachView(BaseViewHolder holder) throws Exception {
        mViewHolder = new SoftReference<>(holder);
        boolean attachSuccess = attachView();
        if (!attachSuccess) {
            // A false result hides the whole item view instead of showing it partly filled.
            holder.itemView.setVisibility(View.GONE);
        } else {
            AdConstraintLayout adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.setStyleType(mPlatform, mStyleType);
            }
        }
    }

    public AdConstraintLayout getAdContainer() {
        if (mViewHolder != null && mViewHolder.get() != null) {
            // Looked up by id on each call, so null also comes back when the inflated layout lacks
            // that id.
            return mViewHolder.get().itemView.findViewById(R.id.external_ad_sdk_item_container);
        }
        return null;
    }

    public abstract int getResLayoutId();

    //真正填充数据
    public abstract boolean attachView() throws Exception;

    public T getData() {
        return mItemData;
    }

    public SoftReference<BaseViewHolder> getmViewHolder() {
        return mViewHolder;
    }

    public void registerStyleChange(IStyleChangeListener listener) {
        // Nothing is registered when the listener is null or no container is reachable, so call
        // this after attachView.
        if (listener != null) {
            if (getAdContainer() != null) {
                getAdContainer().registerStyleChange(listener);
            }
        }
    }

    /**
     *  广告打点监听
     * @param iAdShowListenter
     */
    public void setAdShowListener(IAdShowListenter iAdShowListenter) {
        this.iAdShowListenter = iAdShowListenter;
    }

    public void setData(T itemData) {
        this.mItemData = itemData;
    }

    /**
     * 设置广告的点击文案
     */
    public void setClickViewText(TextView textView, String action) {
        if (textView == null) {
            return;
        }
        String text;
        // A download action takes precedence over the channel check, and a null action falls
        // through to it; strings come from the AdApi client context, not mContext.
        if (action != null && action.equals("2")) { //2表示下载动作
            text = AdApi.withClient().getContext()
                    .getResources().getString(R.string.ad_click_to_download);
        } else if (FlavorUtils.isHuaWei()) {//华为渠道版
            text = AdApi.withClient().getContext()
                    .getResources().getString(R.string.ad_show_detail);
        } else {
            text = AdApi.withClient().getContext()
                    .getResources().getString(R.string.ad_click_to_show);
        }

        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
    }
}
