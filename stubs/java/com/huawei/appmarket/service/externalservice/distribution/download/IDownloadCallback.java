package com.huawei.appmarket.service.externalservice.distribution.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 * Download progress callback (an AIDL interface in the SDK).
 */
public interface IDownloadCallback extends IInterface {

    void refreshAppStatus(String packageName, int appType, int status, int progress) throws RemoteException;

    String getDownloadRegisterKey() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadCallback {
        private static final String DESCRIPTOR = "com.huawei.appmarket.service.externalservice.distribution.download.IDownloadCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
