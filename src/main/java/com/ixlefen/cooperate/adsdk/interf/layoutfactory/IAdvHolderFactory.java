package com.ixlefen.cooperate.adsdk.interf.layoutfactory;

import android.content.Context;
import android.view.ViewGroup;

/**
 * T is bounded by IAdvHolder, so every factory result can be bound to an IAdvBean.
 */
public interface IAdvHolderFactory<T extends IAdvHolder > {
     T factory(Context context, ViewGroup parent, int layoutId);
}
