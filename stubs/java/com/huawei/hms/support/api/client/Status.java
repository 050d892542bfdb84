package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.IntentSender;

import java.lang.reflect.Method;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * Status of an HMS call. A status may carry a resolution (the SDK's own screen, e.g. the
 * cashier); here the resolution is a piece of code that hands the activity the result that screen
 * would have returned.
 */
public class Status {
    public static final int SUCCESS_CODE = 0;
    public static final int INTERNAL_ERROR = 8;
    public static final int NOT_CONNECTED = 907135001;

    public static final Status SUCCESS = new Status(SUCCESS_CODE);
    public static final Status FAILURE = new Status(INTERNAL_ERROR);

    private final int statusCode;
    private final String statusMessage;
    private final Resolution resolution;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, Resolution resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS_CODE;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("no resolution for status " + statusCode);
        }
        resolution.start(activity, requestCode);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + '}';
    }

    /**
     * What starting the resolution does.
     */
    public interface Resolution {
        void start(Activity activity, int requestCode) throws IntentSender.SendIntentException;
    }

    /**
     * Calls activity.onActivityResult(requestCode, resultCode, data) on the activity itself, as the
     * framework does when a started screen finishes.
     */
    public static void deliverActivityResult(Activity activity, int requestCode, int resultCode, android.content.Intent data) {
        Class<?> c = activity.getClass();
        while (c != null) {
            try {
                Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, data);
                return;
            } catch (NoSuchMethodException e) {
                c = c.getSuperclass();
            } catch (Exception e) {
                throw new IllegalStateException("onActivityResult failed", e);
            }
        }
    }
}
