/*
 * Handles "pps.download.pause": when b(context, param) yields a record, that record goes to c on
 * the object from d(context, param) and a(callback, true) follows; otherwise a is called with code
 * 3002 and no payload.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.k_2;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import org.json.JSONException;

public class ac extends w {
    public ac() {
        super("pps.download.pause");
    }

    @Override
    public void a(Context context, String param, RemoteCallResultCallback<String> callback) throws JSONException {
        k_2 adContentInfo = b(context, param);
        if (adContentInfo != null) {
            d(context, param).c(context, adContentInfo);
            a(callback, true);
            return;
        }
        a(callback, this.a, 3002, null, true);
    }
}
