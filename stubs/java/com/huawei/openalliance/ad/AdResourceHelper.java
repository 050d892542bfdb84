// Stand-in for the Huawei ads SDK (openalliance) resource helper: the tag of the app that shows an ad of a type.
package com.huawei.openalliance.ad;

import android.content.Context;

public class AdResourceHelper {
    /** The showing app's tag: its package, as every ad type here is shown by the app itself. */
    public static String get(Context context, int adType) {
        return context.getPackageName();
    }
}
