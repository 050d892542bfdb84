/*
 * Routed provider contract with one call that takes an activity.
 */
package app.upgrade.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UpgradeService extends IProvider {
    public void checkUpgradeManual(Activity activity);
}
