/*
 * Defines a Binder interface with two string-argument calls, plus its server and client halves.
 * Stub.asInterface returns the local object when the binder lives in this process and otherwise
 * wraps it in a Proxy. Proxy writes the DESCRIPTOR token and the string into a Parcel and sends
 * code 1 or 2. Stub.onTransact checks the token, reads the string, calls the matching method and
 * writes the reply.
 */
package com.huawei.hwread;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHwReadActivationService extends IInterface {
    String checkMediaService(String appCountry) throws RemoteException;

    void enableMediaService(String appCountry) throws RemoteException;

    public static abstract class Stub extends Binder implements IHwReadActivationService {
        public static final String DESCRIPTOR = "com.huawei.hwread.IHwReadActivationService";
        /**
         * These codes must match the literals in onTransact and Proxy: checkMediaService uses 2
         * and enableMediaService uses 1.
         */
        public static final int TRANSACTION_checkMediaService = 2;
        public static final int TRANSACTION_enableMediaService = 1;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object, so callers
            // in the same process skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static IHwReadActivationService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Any other local interface, or none at all, falls back to a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IHwReadActivationService)) {
                return new Proxy(iBinder);
            }
            return (IHwReadActivationService) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // enforceInterface throws a SecurityException when the caller's token differs from
                // DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                enableMediaService(data.readString());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                String checkMediaService = checkMediaService(data.readString());
                reply.writeNoException();
                reply.writeString(checkMediaService);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy implements IHwReadActivationService {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void enableMediaService(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    this.mRemote.transact(1, data, reply, 0);
                    // readException rethrows any exception the remote side wrote in place of
                    // writeNoException; the finally block recycles both Parcels on every path.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String checkMediaService(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
