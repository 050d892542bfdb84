package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.k_2;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the Huawei PPS ads SDK JS-bridge download command base. The stand-in finds no
// stored content, so commands answer with their "no content" replies.
public abstract class w extends h_2 {
    /** Download operations on one ad's app (start, resume, pause). */
    public interface Downloader {
        int a(Context context, k_2 info);

        int b(Context context, k_2 info);

        void c(Context context, k_2 info);
    }

    public w(String action) {
        super(action);
    }

    /** Content record named by the "content_id" of the JSON parameter. */
    public ContentRecord c(Context context, String param) throws JSONException {
        if (param == null) {
            return null;
        }
        new JSONObject(param);
        return null;
    }

    public k_2 b(Context context, String param) throws JSONException {
        return a(c(context, param));
    }

    public k_2 a(ContentRecord record) {
        if (record == null || record.getMetaData() == null || record.getMetaData().getApkInfo() == null) {
            return null;
        }
        k_2 info = new k_2();
        info.packageName = record.getMetaData().getApkInfo().getPackageName();
        return info;
    }

    /** Whether this context may start the download of the record's app. */
    public boolean a(Context context, ContentRecord record) {
        return record != null && context != null;
    }

    public Downloader d(Context context, String param) {
        return new Downloader() {
            @Override
            public int a(Context context, k_2 info) {
                return -1;
            }

            @Override
            public int b(Context context, k_2 info) {
                return -1;
            }

            @Override
            public void c(Context context, k_2 info) {
            }
        };
    }
}
