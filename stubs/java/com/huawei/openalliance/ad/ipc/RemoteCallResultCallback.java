package com.huawei.openalliance.ad.ipc;

// Stand-in for the Huawei PPS ads SDK IPC result callback (JS bridge / remote call replies).
public interface RemoteCallResultCallback<T> {
    void onRemoteCallResult(String callName, int code, T data);
}
