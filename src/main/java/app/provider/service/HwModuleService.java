/*
 * Contract for the provider that HwModuleRouter fetches by route. initHwService and
 * releaseHwService get no arguments, while the other methods receive the caller's activity.
 */
package app.provider.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HwModuleService extends IProvider {
    void initHwService();

    void releaseHwService();

    void showHwMessage(Activity activity, String message);

    void showHwPage(Activity activity, int pageType, int pageId, ActionCallback callback);

    void runWithCallback(Activity activity, ActionCallback callback, Runnable runnable);

    void prepareHw(Activity activity);

    void setHwEnabled(Activity activity, boolean hwEnabled);
}
