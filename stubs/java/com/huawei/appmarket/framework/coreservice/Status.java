package com.huawei.appmarket.framework.coreservice;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 * Status of an AGD call with its response.
 */
public class Status<R> {
    public static final int SUCCESS = 0;
    public static final int SERVICE_ERROR = 8;
    public static final int NEED_RESOLUTION = 15;
    public static final int NOT_CONNECTED = 907135001;

    private final int statusCode;
    private final R response;

    public Status(int statusCode, R response) {
        this.statusCode = statusCode;
        this.response = response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public R getResponse() {
        return response;
    }

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("AppGallery not installed");
    }
}
