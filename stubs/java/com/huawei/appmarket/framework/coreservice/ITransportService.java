// Stand-in for the Huawei AppGallery Direct (AGD) SDK: AppGallery's core service binder, which takes a
// Request and answers later through an ICallback.
package com.huawei.appmarket.framework.coreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITransportService extends IInterface {

    void asyncCall(Request request, ICallback callback) throws RemoteException;

    /**
     * This Stub does not override onTransact, so an incoming asyncCall transaction is never
     * unpacked or passed to asyncCall, unlike an AIDL-generated Stub, which does both.
     */
    abstract class Stub extends Binder implements ITransportService {
        public static final String DESCRIPTOR = "com.huawei.appmarket.framework.coreservice.ITransportService";
        static final int TRANSACTION_asyncCall = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITransportService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITransportService) {
                return (ITransportService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ITransportService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void asyncCall(Request request, ICallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_asyncCall, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
