/*
 * Adapts the shared UpgradeHelper to the UpgradeService interface. init does nothing, and a manual
 * check uses the activity as context with no result callback.
 */
package com.qq.reader.common.upgrade;

import android.app.Activity;
import android.content.Context;

import app.upgrade.service.UpgradeService;

public class UpgradeModuleService implements UpgradeService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void checkUpgradeManual(Activity activity) {
        IUpgradeManager helper = UpgradeHelper.getInstance();
        helper.checkUpgradeManual(activity);
    }

}
