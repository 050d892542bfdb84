/*
 * Handles "pps.download.start" by picking a status code first: 3002 when c(context, jsParam) finds
 * no content, 3004 when a(context, content) is false, and otherwise the int from d(...).a is sent
 * with code 1000 from a Runnable passed to bz.a.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.k_2;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;
import com.huawei.openalliance.ad.utils.bz;

import org.json.JSONException;

public class ag extends w {
    public ag() {
        super("pps.download.start");
    }

    @Override
    public void a(final Context context, final String jsParam, final RemoteCallResultCallback<String> callback) throws JSONException {
        ContentRecord content = c(context, jsParam);
        int statusCode;
        if (content == null) {
            statusCode = 3002;
        } else if (!a(context, content)) {
            statusCode = 3004;
        } else {
            // As in the resume handler, the array carries the result out of the Runnable and keeps
            // -1 when the call throws.
            final int[] ret = new int[1];
            ret[0] = -1;
            final k_2 contentRecord = a(content);
            if (contentRecord != null) {
                bz.a(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ret[0] = d(context, jsParam).a(context, contentRecord);
                        } catch (Throwable e) {
                        }
                        ag.this.a(callback, ag.this.a, 1000, ret[0], true);
                    }
                });
                return;
            }
            // Sent with -1 when a(content) yielded no record.
            a(callback, this.a, 1000, ret[0], true);
            return;
        }
        // Only the 3002 and 3004 paths reach this line, and both send a null payload.
        a(callback, this.a, statusCode, null, true);
    }
}
