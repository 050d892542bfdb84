/*
 * Parses only an H5Ad from jsonStr, builds a handler through ah.a, and calls f on it when one was
 * built; a(remoteCallResultCallback, true) follows in either case.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.hms.ads.jsb.inner.data.H5Ad;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import org.json.JSONException;

public class am extends ah {
    public am() {
        super("pps.event.show");
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public void a(Context context, String jsonStr, RemoteCallResultCallback<String> remoteCallResultCallback) throws JSONException {
        AdLogger.debug("JsbReportPlayResumeEvent", "start");
        // A failed parse passes null to ah.a, which then returns null.
        lp buildEvent = a(context, com.huawei.openalliance.ad.utils.ak.a(jsonStr, H5Ad.class, new Class[0]));
        if (buildEvent != null) {
            buildEvent.f();
        }
        a(remoteCallResultCallback, true);
    }
}
