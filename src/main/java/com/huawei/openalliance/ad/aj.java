/*
 * Reports a close event: parses jsonStr as both an H5Ad and an AdEventReport, builds the handler
 * through ah.a, and passes the report's l() list to handler.a with two zeros.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.hms.ads.jsb.inner.data.H5Ad;
import com.huawei.openalliance.ad.beans.inner.AdEventReport;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import java.util.List;

import org.json.JSONException;

public class aj extends ah {
    public aj() {
        super("pps.event.close");
    }

    @Override
    public String b() {
        return "JsbReportCloseEvent";
    }

    @Override
    public void a(Context context, String jsonStr, RemoteCallResultCallback<String> callback) throws JSONException {
        AdLogger.debug(b(), "start");
        H5Ad h5Ad = com.huawei.openalliance.ad.utils.ak.a(jsonStr, H5Ad.class, new Class[0]);
        AdEventReport report = com.huawei.openalliance.ad.utils.ak.a(jsonStr, AdEventReport.class, new Class[0]);
        // Stays null when the report fails to parse, so handler.a then receives a null list.
        List list = null;
        if (report != null) {
            list = report.l();
        }
        lp handler = a(context, h5Ad);
        if (handler != null) {
            handler.a(0, 0, list);
        }
        // Runs whether or not a handler was built.
        a(callback, true);
    }
}
