/*
 * Router provider contract for starting an upgrade check manually from an activity.
 */
package com.qq.reader.service.upgrade;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUpgradeRouterService extends IProvider {

    public void checkUpgradeManual(Activity act);
}
