/*
 * Names the preferences file that backs values which must persist, such as the GRS app name and hc
 * value kept by GrsSettings.
 */
package com.huawei.appgallery.agdsdk;

import android.content.Context;

/**
 * <p>
 * 需要保持的SharedPreference数据,例如 grs_app_name
 */
public class DataKeeperPreference extends BaseSharedPreference {
    public DataKeeperPreference(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "agd_data_keeper";
    }
}
