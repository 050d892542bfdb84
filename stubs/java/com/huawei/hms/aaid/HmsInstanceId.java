package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * There is no push server, so no push token is ever issued: getToken answers "". getId gives a
 * per-process random id (AAID).
 */
public class HmsInstanceId {
    private static volatile HmsInstanceId instance;
    private final String id = UUID.randomUUID().toString();

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            synchronized (HmsInstanceId.class) {
                if (instance == null) {
                    instance = new HmsInstanceId();
                }
            }
        }
        return instance;
    }

    public String getToken(String appId, String scope) throws ApiException {
        return "";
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
