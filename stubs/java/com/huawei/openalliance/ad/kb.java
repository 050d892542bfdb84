package com.huawei.openalliance.ad;

import android.content.Context;

// Stand-in for the Huawei PPS ads SDK event reporter bound to a context and an ad source.
public class kb extends lp {
    public Context context;
    public Object source;

    public kb(Context context, Object source) {
        this.context = context;
        this.source = source;
    }
}
