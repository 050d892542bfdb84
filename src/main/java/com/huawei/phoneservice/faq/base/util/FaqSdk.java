package com.huawei.phoneservice.faq.base.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.phoneservice.faq.base.entity.Builder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The FAQ/feedback SDK's state: the parameter map the app filled in (channel, country, language,
 * accessToken, ...), the app's SdkListener, and the requests waiting for a renewed parameter.
 * getSdk() and getISdk() hand out the same instance.
 */
public final class FaqSdk {
    public static final String TAG = "FaqSdk";
    private static final FaqSdk INSTANCE = new FaqSdk();

    private final Map<String, String> map = new ConcurrentHashMap<>();
    private final List<SdkUpdateListener> updateListeners = new ArrayList<>();
    private Context context;
    private SdkListener sdkListener;

    private FaqSdk() {
    }

    public static FaqSdk getSdk() {
        return INSTANCE;
    }

    public static FaqSdk getISdk() {
        return INSTANCE;
    }

    /**
     * Takes the parameters of builder and reports the result to listener: 0 when channel and
     * country are set, 1 otherwise.
     */
    public void init(Application application, Builder builder, SdkListener listener) {
        this.context = application != null ? application.getApplicationContext() : null;
        this.sdkListener = listener;
        if (builder != null) {
            map.putAll(builder.build());
        }
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(map.get("channel")) || TextUtils.isEmpty(map.get("country"))) {
            listener.onSdkInit(1, 1, "channel or country missing");
        } else {
            listener.onSdkInit(0, 0, "");
        }
    }

    public Context getContext() {
        return context;
    }

    public SdkListener getSdkListener() {
        return sdkListener;
    }

    public String getSdk(String key) {
        return key == null ? null : map.get(key);
    }

    /**
     * Stores (a null value removes) the parameter and tells the waiting requests.
     */
    public void saveSdk(String key, String value) {
        if (key == null) {
            return;
        }
        String old = map.get(key);
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
        List<SdkUpdateListener> copy;
        synchronized (updateListeners) {
            copy = new ArrayList<>(updateListeners);
        }
        for (SdkUpdateListener l : copy) {
            l.onSdkUpdate(key, old, value);
        }
    }

    public boolean haveSdkErr(String key) {
        return sdkListener != null && sdkListener.haveSdkErr(key);
    }

    public void onSdkErr(String key, String value) {
        if (sdkListener != null) {
            sdkListener.onSdkErr(key, value);
        }
    }

    public void registerUpdateListener(SdkUpdateListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (updateListeners) {
            if (!updateListeners.contains(listener)) {
                updateListeners.add(listener);
            }
        }
    }

    public void unregisterUpdateListener(SdkUpdateListener listener) {
        synchronized (updateListeners) {
            updateListeners.remove(listener);
        }
    }

    /**
     * The parameter map as JSON, kept in an Activity's saved state.
     */
    public String getMapOnSaveInstance() {
        return new JSONObject(map).toString();
    }

    /**
     * Puts back a map saved by getMapOnSaveInstance (after the process was restarted).
     */
    public void saveMapOnSaveInstanceState(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!map.containsKey(key)) {
                    map.put(key, json.optString(key));
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "saveMapOnSaveInstanceState: " + e.getMessage());
        }
    }
}
