/*
 * Registered as "pps.listener.appprogress"; ignores context and jsonStr and passes the callback, a
 * and c to b().b.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

public class aa extends z {
    public aa() {
        super("pps.listener.appprogress");
    }

    @Override
    public void a(Context context, String jsonStr, RemoteCallResultCallback<String> callback) {
        b().b(callback, this.a, this.c);
    }
}
