/*
 * Contract for app upgrade checks: automatic and manual checks, a manual check with a callback, an
 * update-needed query and a forced upgrade. BROADCAST_UPGRADE is the local broadcast sent when a
 * new version is found.
 */
package com.qq.reader.common.upgrade;

import android.content.Context;

public interface IUpgradeManager {

    public final static String BROADCAST_UPGRADE = "BROADCAST_UPGRADE_TIP";


    /**
     * 自动检测更新
     */
    void checkUpgradeAuto(Context context);

    /**
     * 手动检测更新
     */
    void checkUpgradeManual(Context context);

    /**
     * 手动检测更新
     */
    void checkUpgradeManual(Context context, CheckUpdateCallBack checkUpdateCallBack);

    boolean isNeedUpdate();

    /**
     * 强制更新
     */
    void upgradeForSomeAction(Context context, int nextAction);
}
