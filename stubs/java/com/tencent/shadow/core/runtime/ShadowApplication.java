// Stand-in for Tencent Shadow (plugin framework) core runtime: the Application object of a plugin.
package com.tencent.shadow.core.runtime;

public class ShadowApplication extends ShadowContext {
    public void onCreate() {
    }
}
