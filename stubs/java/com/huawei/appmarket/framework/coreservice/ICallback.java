// Stand-in for the Huawei AppGallery Direct (AGD) SDK: binder callback through which AppGallery's core
// service answers an asynchronous call with a Status.
package com.huawei.appmarket.framework.coreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {

    void call(Status status) throws RemoteException;

    abstract class Stub extends Binder implements ICallback {
        public static final String DESCRIPTOR = "com.huawei.appmarket.framework.coreservice.ICallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
