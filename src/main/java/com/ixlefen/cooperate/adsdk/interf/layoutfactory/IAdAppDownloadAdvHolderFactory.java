package com.ixlefen.cooperate.adsdk.interf.layoutfactory;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Extends the raw IAdvHolderFactory, so factory returns only the base IAdvHolder. Use factory_2 to
 * get the download holder.
 */
public interface IAdAppDownloadAdvHolderFactory extends IAdvHolderFactory {
    @Override
    IAdvHolder factory(Context context, ViewGroup parent, int layoutId);

    IAdAppDownloadAdvHolder factory_2(Context context, ViewGroup parent, int layoutId);
}
