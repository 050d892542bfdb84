/*
 * Creates app-download ad holders and converts the caller's context first. factory simply
 * delegates to factory_2, so both entry points build the same holder.
 */
package com.ixlefen.cooperate.adsdk.layoutfactory;

import android.content.Context;
import android.view.ViewGroup;

import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdAppDownloadAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdAppDownloadAdvHolderFactory;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdvHolder;
import com.ixlefen.cooperate.adsdk.layoutfactory.advholder.AdAppDownloadAdvHolder;
import com.ixlefen.cooperate.adsdk.util.ContextUtil;

/**
 * AdAppDownloadAdvHolderFactory
 * <p>
 */

public class AdAppDownloadAdvHolderFactory implements IAdAppDownloadAdvHolderFactory {
    @Override
    public IAdAppDownloadAdvHolder factory(Context context, ViewGroup root, int type) {
        return factory_2(context, root, type);
    }

    @Override
    public IAdAppDownloadAdvHolder factory_2(Context context, ViewGroup root, int type) {
        // The holder inflates its layout and later reads colors with the context returned here,
        // not the one the caller passed in.
        context = ContextUtil.toPluginContext(context);
        return new AdAppDownloadAdvHolder(context, root, type);
    }
}
