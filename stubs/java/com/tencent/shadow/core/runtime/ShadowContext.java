// Stand-in for Tencent Shadow (plugin framework) core runtime: the Context a plugin component runs in,
// carrying the plugin's class loader, resources, application and part key.
package com.tencent.shadow.core.runtime;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public class ShadowContext extends ContextThemeWrapper {
    protected ClassLoader mPluginClassLoader;
    protected Resources mPluginResources;
    protected ShadowApplication mShadowApplication;
    protected String mPartKey;

    public ShadowContext() {
    }

    public ShadowContext(Context base, int themeResId) {
        super(base, themeResId);
    }

    public void setPluginClassLoader(ClassLoader classLoader) {
        mPluginClassLoader = classLoader;
    }

    public void setPluginResources(Resources resources) {
        mPluginResources = resources;
    }

    public void setPluginApplication(ShadowApplication application) {
        mShadowApplication = application;
    }

    public void setPluginPartKey(String partKey) {
        mPartKey = partKey;
    }

    public String getPartKey() {
        return mPartKey;
    }
}
