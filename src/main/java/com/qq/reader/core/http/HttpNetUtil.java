package com.qq.reader.core.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Helpers around raw HTTP streams and the current access point.
 */
public class HttpNetUtil {

    public static final String APN_WIFI = "wifi";
    public static final String APN_UNKNOWN = "unknown";

    /**
     * Reads the whole stream as UTF-8. The stream is not closed.
     */
    public static String getString(InputStream is) throws IOException {
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = is.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        return new String(bos.toByteArray(), "UTF-8");
    }

    /**
     * "wifi" on Wi-Fi, the lower-cased APN name (e.g. "cmnet") on mobile, "unknown" otherwise.
     */
    public static String getApn(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null) {
                return APN_UNKNOWN;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return APN_WIFI;
            }
            String extra = info.getExtraInfo();
            if (extra != null && extra.length() > 0) {
                return extra.toLowerCase(Locale.US);
            }
        } catch (Exception e) {
            // Falls through to unknown.
        }
        return APN_UNKNOWN;
    }
}
