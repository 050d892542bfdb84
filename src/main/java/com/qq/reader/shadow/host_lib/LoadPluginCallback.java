/*
 * Keeps one process-wide Callback in a static field. The callback receives a part key before
 * loading, and after loading it receives the plugin's context, class loader and resources.
 */
package com.qq.reader.shadow.host_lib;

import android.content.Context;
import android.content.res.Resources;

public class  LoadPluginCallback {
    
    public interface Callback {
        void beforeLoadPlugin(String partKey);

        void afterLoadPlugin(String partKey, Context context, ClassLoader pluginClassLoader, Resources pluginResources);
    }
    
    public static Callback getCallback() {
        return sCallback;
    }
    
    public static void setCallback(Callback sCallback) {
        LoadPluginCallback.sCallback = sCallback;
    }
    
    /**
     * Public and static, so it can be read or replaced directly as well as through the accessors;
     * it is null until assigned.
     */
    public static Callback sCallback;
}
