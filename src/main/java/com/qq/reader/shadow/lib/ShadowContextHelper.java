/*
 * Per-context helper that swaps in the current IPlugin's class loader, layout inflater and
 * resources, and returns the host's own objects while no plugin is set. The inflater and the
 * MixResources are built lazily for each plugin and cached until setPlugin receives a different
 * plugin. The inflater comes from a static build method found by reflection through the plugin's
 * class loader.
 */
package com.qq.reader.shadow.lib;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.qq.reader.shadow.host_lib.IPlugin;

import java.lang.reflect.Method;

public class ShadowContextHelper {
    
    public ShadowContextHelper(Context context) {
        this.mOriginContext = context;
    }
    
    /**
     * Passing the same plugin again does nothing. A different plugin clears the cached
     * inflater and mMixResources.
     */
    public void setPlugin(IPlugin plugin) {
        if (mPlugin == plugin) {
            return;
        }
        this.mPlugin = plugin;
        this.mLayoutInflater = null;
        this.mMixResources = null;
    }
    
    public ClassLoader getClassLoader(ClassLoader hostClassLoader) {
        if (mPlugin == null) {
            return hostClassLoader;
        } else {
            return mPlugin.getClassLoader();
        }
    }
    
    public LayoutInflater getLayoutInflater(LayoutInflater hostInflater) {
        if (mPlugin == null) {
            return hostInflater;
        }
        // 这里不要反复创建layoutinflater
        if (mLayoutInflater == null) {
            try {
                String ABS_NAME4SHADOWLYOUT = "com.tencent.shadow.core.runtime.ShadowLayoutInflater";
                // Loads and initializes the class through the plugin's class loader. Its static
                // build(LayoutInflater, Context, String) is then given the host inflater, the
                // plugin context and the part key.
                Class<?> libLayoutClz = Class.forName(ABS_NAME4SHADOWLYOUT, true, mPlugin.getClassLoader());
                Method build = libLayoutClz.getMethod("build", LayoutInflater.class, Context.class, String.class);
                mLayoutInflater = (LayoutInflater) build.invoke(null, hostInflater, mPlugin.getContext(), mPlugin.getPartKey());
            } catch (Exception e) {
                // A reflection failure, such as a missing class or method, is rethrown unchecked
                // instead of falling back to hostInflater. mLayoutInflater stays null, so the next
                // call tries again.
                throw new RuntimeException(e);
            }
        }
        return mLayoutInflater;
    }
    
    public Resources getResources(Resources hostResources) {
        if (mPlugin == null) {
            return hostResources;
        }
        if (mMixResources == null) {
            // Built from the hostResources passed in the first call after a plugin change. Later
            // calls return the cached object even when given different host resources.
            mMixResources = new MixResources(hostResources, mPlugin.getContext().getResources());
        }
        return mMixResources;
    }
    
    public final Context mOriginContext;
    public IPlugin mPlugin = null;
    /**
     * Reset to null by setPlugin so that a new plugin gets its own inflater.
     */
    public LayoutInflater mLayoutInflater = null;
    public Resources mMixResources;
}
