package com.qq.reader.huawei.util.settings;

import android.content.Context;

import com.qq.reader.huawei.common.config.HuaweiConfig;

/**
 * Huawei-specific settings of the app: whether the EMUI styling (the system's EMUI theme) is in
 * use on this device.
 */
public class HuaweiSettings {

    private static volatile HuaweiSettings instance;

    private final Context context;

    private HuaweiSettings(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HuaweiSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (HuaweiSettings.class) {
                if (instance == null) {
                    instance = new HuaweiSettings(context);
                }
            }
        }
        return instance;
    }

    /** True when the system carries the EMUI theme the Huawei styling is made for. */
    public boolean isEnabled() {
        return HuaweiConfig.isHuaweiTheme();
    }
}
