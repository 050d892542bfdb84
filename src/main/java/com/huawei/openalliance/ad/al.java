/*
 * Parses jsonStr into an H5Ad and an AdEventReport, builds a handler through ah.a, and passes four
 * values from the report to handler.b.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.hms.ads.jsb.inner.data.H5Ad;
import com.huawei.openalliance.ad.beans.inner.AdEventReport;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import org.json.JSONException;

public class al extends ah {
    public al() {
        super("pps.event.show");
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public void a(Context context, String jsonStr, RemoteCallResultCallback<String> remoteCallResultCallback) throws JSONException {
        AdLogger.debug("JsbReportShowEvent", "start");
        H5Ad h5Ad = com.huawei.openalliance.ad.utils.ak.a(jsonStr, H5Ad.class, new Class[0]);
        AdEventReport adEventReport = com.huawei.openalliance.ad.utils.ak.a(jsonStr, AdEventReport.class, new Class[0]);
        lp buildEvent = a(context, h5Ad);
        // Nothing is reported unless both the handler and the parsed report exist.
        if (!(buildEvent == null || adEventReport == null)) {
            // Each null field becomes 0, so partial JSON still reports; e and f are read as long,
            // g and h as int.
            buildEvent.b(adEventReport.e() == null ? 0 : adEventReport.e().longValue(),
                    adEventReport.f() == null ? 0 : adEventReport.f().longValue(),
                    adEventReport.g() == null ? 0 : adEventReport.g().intValue(),
                    adEventReport.h() == null ? 0 : adEventReport.h().intValue());
        }
        // Called even when nothing was reported.
        a(remoteCallResultCallback, true);
    }
}
