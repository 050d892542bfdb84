/*
 * Defines a Binder interface that carries one call, getResult(key, action, params), across
 * processes and returns a string. Callers turn an IBinder into the interface with
 * Stub.asInterface. If the binder is a Stub in the same process, they get that object itself;
 * otherwise they get a Proxy that writes the arguments into a Parcel and calls transact. On the
 * serving side, Stub.onTransact reads the same values in the same order and passes them to the
 * getResult that a subclass implements. The Proxy writes DESCRIPTOR as a token and the Stub checks
 * it, so both sides must agree on it.
 */
package com.qq.reader.web.aidl;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface IGetResultForJSInterface extends android.os.IInterface {
    public String getResult(String key, String action, List<String> params) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements IGetResultForJSInterface {

        /**
         * Serves two roles: it is the key for the local lookup in asInterface and the interface
         * token checked on every incoming getResult call.
         */
        public static final java.lang.String DESCRIPTOR = "com.qq.reader.web.aidl.IGetResultForJSInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IGetResultForJSInterface interface,
         * generating a proxy if needed.
         */
        public static IGetResultForJSInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the object attached in the constructor only when obj is
            // a Stub living in this process. A remote binder yields null and falls through to a
            // new Proxy.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IGetResultForJSInterface))) {
                return ((IGetResultForJSInterface) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_getResult: {
                // Rejects the parcel if its token is not DESCRIPTOR. The reads below must match
                // the Proxy's write order: key, action, then the string list.
                data.enforceInterface(DESCRIPTOR);
                String key = data.readString();
                String action = data.readString();
                List<String> _result_list = data.createStringArrayList();
                String _result = getResult(key, action, _result_list);
                // Writes the no-exception marker that the Proxy's readException consumes before it
                // reads the result string.
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * First user transaction code; the Proxy sends it and onTransact dispatches on it.
         */
        public static final int TRANSACTION_getResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static class Proxy implements IGetResultForJSInterface {
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getResult(String key, String action, List<String> params) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeString(action);
                    _data.writeStringList(params);
                    mRemote.transact(Stub.TRANSACTION_getResult, _data, _reply, 0);
                    // Rethrows an exception that the remote side wrote before any result is read.
                    // The finally block recycles both parcels on success and on failure.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }
    }
}
