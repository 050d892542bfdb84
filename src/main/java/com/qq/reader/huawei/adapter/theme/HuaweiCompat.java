package com.qq.reader.huawei.adapter.theme;

import android.content.Context;

import com.qq.reader.huawei.common.config.HuaweiConfig;

/**
 * Whether screens follow the Huawei (EMUI) look on this device.
 */
public class HuaweiCompat {

    public static volatile HuaweiCompat instance;

    public final Context context;

    public HuaweiCompat(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HuaweiCompat getInstance(Context context) {
        if (instance == null) {
            synchronized (HuaweiCompat.class) {
                if (instance == null) {
                    instance = new HuaweiCompat(context);
                }
            }
        }
        return instance;
    }

    /**
     * True on Huawei devices that carry the EMUI theme.
     */
    public boolean isEnabled() {
        return HuaweiConfig.isHuaweiModel() && HuaweiConfig.isHuaweiTheme();
    }
}
