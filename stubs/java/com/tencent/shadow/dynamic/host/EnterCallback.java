package com.tencent.shadow.dynamic.host;

import android.view.View;

/**
 * Stand-in for Tencent Shadow (plugin framework) dynamic host, which no registry serves. Plugin manager and
 * plugin APKs cannot be loaded on this host, so every request reports that no plugin is available.
 */
public interface EnterCallback {

    void onShowLoadingView(View view);

    void onCloseLoadingView();

    void onEnterComplete();
}
