/*
 * Handles "pps.download.progress" by answering with code 1000 and an int progress taken from a_2
 * for the record found by b.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.hms.ads.jsb.a_2;
import com.huawei.openalliance.ad.inter.data.k_2;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import org.json.JSONException;

public class ad extends w {
    public ad() {
        super("pps.download.progress");
    }

    @Override
    public void a(Context context, String param, RemoteCallResultCallback<String> callback) throws JSONException {
        k_2 adContentInfo = b(context, param);
        // Stays 0 when b finds no record, so a missing record still gets code 1000 with progress
        // 0.
        int progress = 0;
        if (adContentInfo != null) {
            progress = a_2.a(context).a().f(context, adContentInfo);
        }
        a(callback, this.a, 1000, progress, true);
    }
}
