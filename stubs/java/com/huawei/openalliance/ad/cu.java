// Stand-in for the Huawei PPS ads SDK store of ad content records (by content id). The stand-in
// keeps no records, like w's lookup, so the JS-bridge report commands find no content.
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

public class cu {
    private static cu instance;

    private cu() {
    }

    public static synchronized cu a(Context context) {
        if (instance == null) {
            instance = new cu();
        }
        return instance;
    }

    /** the record with contentId, or null */
    public ContentRecord a(String contentId) {
        return null;
    }
}
