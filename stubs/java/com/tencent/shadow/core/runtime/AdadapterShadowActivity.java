// Stand-in for Tencent Shadow (plugin framework) core runtime, as adapted for the ad plugin: a plugin
// activity made on a host Context; the subclass attaches the plugin context as its base.
package com.tencent.shadow.core.runtime;

import android.content.Context;

public class AdadapterShadowActivity extends ShadowActivity {
    protected final Context mHostContext;

    public AdadapterShadowActivity(Context hostContext) {
        mHostContext = hostContext;
    }
}
