package com.huawei.appgallery.agd.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 */
public class AgdApiClient {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private volatile boolean connected;

    private AgdApiClient(Context context, ConnectionCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /**
     * Answers on the main thread: AppGallery is missing.
     */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callbacks != null) {
                    callbacks.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Context getContext() {
        return context;
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);

        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public AgdApiClient build() {
            return new AgdApiClient(context, callbacks);
        }
    }
}
