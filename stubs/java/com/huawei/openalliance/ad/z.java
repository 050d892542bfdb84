/*
 * Listeners are kept in static maps, one per kind, keyed "action/key". A repeated key replaces the
 * earlier callback.
 */
package com.huawei.openalliance.ad;

import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the Huawei PPS ads SDK JS-bridge listener command base (app status / progress listeners).
public abstract class z extends h_2 {
    /** Registered JS-bridge listeners, keyed by action. */
    public static class Listeners {
        private final Map<String, RemoteCallResultCallback<String>> statusListeners = new HashMap<>();
        private final Map<String, RemoteCallResultCallback<String>> progressListeners = new HashMap<>();

        public synchronized void a(RemoteCallResultCallback<String> callback, String action, Object key) {
            statusListeners.put(action + "/" + key, callback);
        }

        public synchronized void b(RemoteCallResultCallback<String> callback, String action, Object key) {
            progressListeners.put(action + "/" + key, callback);
        }
    }

    private static final Listeners LISTENERS = new Listeners();

    public Object c;

    public z(String action) {
        super(action);
    }

    public Listeners b() {
        return LISTENERS;
    }
}
