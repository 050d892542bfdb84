/*
 * Adapts the AgdApiClient interface onto one CoreServiceConnection created per wrapper. The
 * wrapper keeps its own copy of the connection callbacks and hands that set to the connection on
 * every connect. Connection state queries and disconnects are forwarded to the connection
 * unchanged.
 */
package com.huawei.appgallery.agdsdk;

import android.content.Context;

import com.huawei.appgallery.agd.api.AgdApiClient;

import java.util.HashSet;
import java.util.Set;

/**
 * 包装 CoreServiceConnection,提供对应的接口
 */
public class AgdApiClientWrapper implements AgdApiClient{
    public CoreServiceConnection connection;

    public Context context;

    /**
     * Filled from the constructor argument, so later changes to the caller's set do not reach this
     * client.
     */
    public final Set<ConnectionCallbacks> callbacks;

    public AgdApiClientWrapper(Context context, Set<ConnectionCallbacks> connectionCallbacks) {
        callbacks = new HashSet<>();
        this.context = context.getApplicationContext();
        callbacks.addAll(connectionCallbacks);
        connection = new CoreServiceConnection(context);
    }

    /**
     * 内部访问接口，调用者需要确保connected状态
     */
    public CoreServiceCaller getInner() {
        // Returns the connection itself. When it is not connected, callAsync answers a non-null
        // callback with a failure Status instead of calling the service.
        return connection;
    }

    @Override
    public void connect() {
        // Each call raises the connection's reference count, so every connect needs a matching
        // disconnect before the service is unbound.
        connection.connect2(callbacks);
    }

    @Override
    public void disconnect() {
        // The service is unbound only once the reference count drops to zero or below.
        connection.disconnect2();
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public boolean isConnected() {
        return connection.isServiceConnected();
    }

    @Override
    public boolean isConnecting() {
        return connection.isConnecting();
    }
}
