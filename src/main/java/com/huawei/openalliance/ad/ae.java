/*
 * Handles "pps.download.status" and answers with code 1000 and the status name as a string.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.hms.ads.jsb.a_2;
import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.k_2;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import org.json.JSONException;

public class ae extends w {
    public ae() {
        super("pps.download.status");
    }

    /**
     * Maps null to the DOWNLOAD name, so the reply always carries a status string.
     */
    private String a(AppStatus status) {
        return status == null ? AppStatus.DOWNLOAD.toString() : status.toString();
    }

    @Override
    public void a(Context context, String param, RemoteCallResultCallback<String> callback) throws JSONException {
        String statusStr;
        k_2 adContentInfo = b(context, param);
        // DOWNLOAD is the default when b finds no record, and a null status from e is also turned
        // into DOWNLOAD by the helper above.
        AppStatus status = AppStatus.DOWNLOAD;
        if (adContentInfo != null) {
            status = a_2.a(context).a().e(context, adContentInfo);
        }
        statusStr = a(status);
        a(callback, this.a, 1000, statusStr, true);
    }
}
