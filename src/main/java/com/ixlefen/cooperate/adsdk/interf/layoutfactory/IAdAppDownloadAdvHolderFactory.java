package com.ixlefen.cooperate.adsdk.interf.layoutfactory;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Extends the raw IAdvHolderFactory; factory narrows the result to the download holder, as does
 * factory_2.
 */
public interface IAdAppDownloadAdvHolderFactory extends IAdvHolderFactory {
    @Override
    IAdAppDownloadAdvHolder factory(Context context, ViewGroup parent, int layoutId);

    IAdAppDownloadAdvHolder factory_2(Context context, ViewGroup parent, int layoutId);
}
