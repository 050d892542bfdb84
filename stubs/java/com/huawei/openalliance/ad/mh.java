// Stand-in for the Huawei PPS ads SDK factory of the event source of an ad type (handed to kb).
package com.huawei.openalliance.ad;

import android.content.Context;

public class mh {
    private mh() {
    }

    /** event source of adType; the stand-in reports nothing and has none */
    public static Object a(Context context, int adType) {
        return null;
    }
}
