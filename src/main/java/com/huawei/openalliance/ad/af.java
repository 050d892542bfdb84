/*
 * Handles "pps.download.resume": with a record, the int from d(...).b is sent with code 1000
 * inside a Runnable handed to bz.a; without one, -1 is sent at once.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.k_2;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;
import com.huawei.openalliance.ad.utils.bz;

import org.json.JSONException;

public class af extends w {
    public af() {
        super("pps.download.resume");
    }

    @Override
    public void a(final Context context, final String jsParam, final RemoteCallResultCallback<String> callback) throws JSONException {
        final k_2 contentRecord = b(context, jsParam);
        // A one-element array lets the anonymous Runnable store the result; it stays -1 when the
        // call throws, because the Throwable is swallowed before the reply.
        final int[] ret = new int[1];
        ret[0] = -1;
        if (contentRecord != null) {
            bz.a(new Runnable() {
                @Override
                public void run() {
                    try {
                        ret[0] = d(context, jsParam).b(context, contentRecord);
                    } catch (Throwable e) {
                    }
                    a(callback, a, 1000, ret[0], true);
                }
            });
            return;
        }
        a(callback, this.a, 1000, ret[0], true);
    }
}
