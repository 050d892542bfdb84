/*
 * A built client copies the scopes and keeps only the last callbacks and failure listener that
 * were set. connect does nothing while the client is connecting or connected; otherwise it posts
 * one check to the main looper, so no callback runs inside connect. That check reads
 * HuaweiApiAvailability when it runs, not when connect was called, and then either marks the
 * client connected and calls onConnected or reports SERVICE_MISSING.
 */
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * Connection to HMS core. connect() answers on the main thread: onConnectionFailed with
 * SERVICE_MISSING, unless HuaweiApiAvailability says the services are present.
 */
public abstract class HuaweiApiClient {

    public abstract void connect(Activity activity);

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();

    public abstract void setConnectionCallbacks(ConnectionCallbacks callbacks);

    public abstract void setConnectionFailedListener(OnConnectionFailedListener listener);

    public abstract Context getContext();

    public abstract List<Scope> getScopes();

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();
        private final List<Scope> scopes = new ArrayList<>();
        private ConnectionCallbacks connectionCallbacks;
        private OnConnectionFailedListener connectionFailedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            apis.add(api);
            return this;
        }

        public Builder addScope(Scope scope) {
            scopes.add(scope);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.connectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            this.connectionFailedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            ClientImpl client = new ClientImpl(context, scopes);
            client.setConnectionCallbacks(connectionCallbacks);
            client.setConnectionFailedListener(connectionFailedListener);
            return client;
        }
    }

    private static final class ClientImpl extends HuaweiApiClient {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final Context context;
        private final List<Scope> scopes;
        private ConnectionCallbacks connectionCallbacks;
        private OnConnectionFailedListener connectionFailedListener;
        private volatile boolean connected;
        private volatile boolean connecting;

        ClientImpl(Context context, List<Scope> scopes) {
            this.context = context;
            this.scopes = new ArrayList<>(scopes);
        }

        @Override
        public void connect(Activity activity) {
            if (connected || connecting) {
                return;
            }
            connecting = true;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    connecting = false;
                    if (HuaweiApiAvailability.isServicesAvailable()) {
                        connected = true;
                        if (connectionCallbacks != null) {
                            connectionCallbacks.onConnected();
                        }
                    } else if (connectionFailedListener != null) {
                        connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                    }
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
            connecting = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public void setConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.connectionCallbacks = callbacks;
        }

        @Override
        public void setConnectionFailedListener(OnConnectionFailedListener listener) {
            this.connectionFailedListener = listener;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public List<Scope> getScopes() {
            return Collections.unmodifiableList(scopes);
        }
    }
}
