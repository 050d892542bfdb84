/*
 * Base for event-report handlers: a(Context, H5Ad) looks up the stored content by h5Ad.c(), copies
 * h5Ad.a() and h5Ad.b() onto it, and returns a kb bound to that record.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.hms.ads.jsb.inner.data.H5Ad;
import com.huawei.openalliance.ad.db.bean.ContentRecord;

public abstract class ah extends h_2 {
    public ah(String action) {
        super(action);
    }

    public abstract String b();

    public lp a(Context context, H5Ad h5Ad) {
        ContentRecord contentRecord = h5Ad == null ? null : cu.a(context).a(h5Ad.c());
        // A null h5Ad or a failed lookup logs the b() name and returns null, and subclasses then
        // skip the report.
        if (contentRecord == null) {
            AdLogger.warn("JsbBaseReportEvent", "%s: content is null", b());
            return null;
        }
        contentRecord.c(h5Ad.a());
        contentRecord.y(h5Ad.b());
        cu.a(context).a(h5Ad.c());
        kb handler = new kb(context, mh.a(context, h5Ad.d()));
        handler.a(contentRecord);
        return handler;
    }
}
