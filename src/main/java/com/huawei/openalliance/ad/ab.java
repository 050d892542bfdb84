/*
 * Registered as "pps.listener.appstatus"; ignores context and jsonStr and passes the callback, a
 * and c to b().a.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

public class ab extends z {
    public ab() {
        super("pps.listener.appstatus");
    }

    @Override
    public void a(Context context, String jsonStr, RemoteCallResultCallback<String> callback) {
        b().a(callback, this.a, this.c);
    }
}
