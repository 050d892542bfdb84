package com.ixlefen.cooperate.adsdk.interf.layoutfactory;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Extends the raw, unparameterized IAdvHolderFactory, so factory can only promise a plain
 * IAdvHolder. The typed integral wall holder comes from factory_2.
 */
public interface IIntegralWallAdvHolderFactory extends IAdvHolderFactory {
    @Override
    IAdvHolder factory(Context context, ViewGroup parent, int layoutId);

    IIntegralWallAdvHolder factory_2(Context context, ViewGroup parent, int layoutId);

    /**
     * Same as factory_2: builds the integral wall holder.
     */
    default IIntegralWallAdvHolder createAdvHolder(Context context, ViewGroup parent, int layoutId) {
        // Delegates straight to factory_2, so an implementer changes what createAdvHolder builds
        // by overriding factory_2.
        return factory_2(context, parent, layoutId);
    }
}
