/*
 * Base for ad holders: inflates or wraps a root view, unwraps a bean's native ad and hands it to
 * the subclass's onBind.
 */
package com.ixlefen.cooperate.adsdk.layoutfactory.advholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;

/**
 * BaseAdvHolder
 * <p>
 */

public abstract class BaseAdvHolder implements IAdvHolder {

    public final View itemView;

    public BaseAdvHolder(Context context, ViewGroup root, int layoutId) {
        // attachToRoot is false, so root only supplies layout params; callers must add itemView to
        // a parent themselves.
        itemView = LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public BaseAdvHolder(View view) {
        itemView = view;
    }

    @Override
    public void bind(IAdvBean advBean) {
        // A null bean or material, or origin data that is not an INativeAd, returns silently
        // without calling onBind.
        if (advBean == null || advBean.getMaterial() == null) {
            return;
        }

        INativeAd iNativeAd = null;

        if (advBean.getMaterial().getOriginAdData() instanceof INativeAd) {
            iNativeAd = (INativeAd) advBean.getMaterial().getOriginAdData();
        }

        if (iNativeAd == null)
            return;

        onBind(iNativeAd);
    }

    public abstract void onBind(INativeAd iNativeAd);

    @Override
    public View getTargetView() {
        return itemView;
    }
}
