/*
 * Context wrapper that returns the plugin's class loader and a MixResources built from the host's
 * and the plugin's resources. Call the setters before the getters. getClassLoader returns whatever
 * was set, or null if nothing was. The MixResources is built on the first getResources call and
 * cached, so a later setPluginResources call does not change it.
 */
package com.qq.reader.shadow.lib;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

public class ShadowContext extends ContextWrapper{
    
    public ShadowContext(Context base) {
        super(base);
    }
    
    public final void setPluginClassLoader(ClassLoader pluginClassLoader) {
        this.mPluginClassLoader = pluginClassLoader;
    }
    
    public final void setPluginResources(Resources pluginResources) {
        this.mPluginResources = pluginResources;
    }
    
    @Override
    public ClassLoader getClassLoader() {
        return mPluginClassLoader;
    }
    
    @Override
    public AssetManager getAssets() {
        // Assets come from the MixResources object, so they follow the same host and plugin
        // combination as getResources.
        return getResources().getAssets();
    }
    
    @Override
    public Resources getResources() {
        if (mMixResources == null) {
            Resources hostResources = getBaseContext().getResources();
            return this.mMixResources = new MixResources(hostResources, mPluginResources);
        }
        return mMixResources;
    }
    
    public ClassLoader mPluginClassLoader;
    public Resources mPluginResources;
    public Resources mMixResources;
}
