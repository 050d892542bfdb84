package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * There is no push server: getToken answers the token the push host would give this app on this device, a digest of
 * the app id, the package and the device's ANDROID_ID. getId gives a per-process random id (AAID).
 */
public class HmsInstanceId {
    private static volatile HmsInstanceId instance;
    private final String id = UUID.randomUUID().toString();
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            synchronized (HmsInstanceId.class) {
                if (instance == null) {
                    instance = new HmsInstanceId(context);
                }
            }
        }
        return instance;
    }

    public String getToken(String appId, String scope) throws ApiException {
        String device = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest((appId + "|" + scope + "|" + context.getPackageName() + "|" + device).getBytes("UTF-8"));
            StringBuilder token = new StringBuilder();
            for (byte b : digest) token.append(String.format("%02x", b));
            return token.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void deleteToken(String appId, String scope) throws ApiException {
    }

    public String getId() {
        return id;
    }

    public long getCreationTime() {
        return 0L;
    }
}
