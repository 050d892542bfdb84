/*
 * Abstract handle to a loaded plugin: it exposes the part key, the getUUid value, the plugin's
 * context and class loader, and starts a plugin activity by class name.
 */
package com.qq.reader.shadow.host_lib;

import android.content.Context;

public abstract class IPlugin {

    public abstract String getPartKey();

    public abstract String getUUid();

    public abstract Context getContext();

    public abstract ClassLoader getClassLoader();

    public abstract void startActivity(String className);
}
