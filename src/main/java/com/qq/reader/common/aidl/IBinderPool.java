/*
 * Binder interface through which a caller in another process asks the main process for a binder by
 * class name and hands it a callback. asInterface gives the caller the local Stub object when the
 * binder lives in the same process, and otherwise a Proxy that marshals each call into a Parcel.
 * On the receiving side, onTransact unmarshals the call and invokes the Stub subclass's method.
 * Proxy and Stub must agree on the transaction codes, the descriptor token and the order of
 * arguments.
 */
package com.qq.reader.common.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * The binder pool of the main process: hands out binders by class name and keeps the UI callback
 * of the child process.
 */
public interface IBinderPool extends android.os.IInterface {
    /**
     * A null result travels as a null binder and reads back as null.
     */
    public IBinder queryBinder(String className) throws android.os.RemoteException;

    public void registerListener(ICallbackHandle listener) throws android.os.RemoteException;

    /**
     * Takes no argument, so the implementation decides which listener is dropped.
     */
    public void unregisterListener() throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements IBinderPool {

        public static final java.lang.String DESCRIPTOR = "com.qq.reader.common.aidl.IBinderPool";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBinderPool asInterface(android.os.IBinder obj) {
            // A null binder yields a null interface instead of a Proxy.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface finds the object attached in the Stub constructor only when the
            // binder is local, and then calls skip marshalling.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBinderPool))) {
                return ((IBinderPool) iin);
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
            // Answers with the descriptor so the platform can check which interface a binder
            // implements.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_queryBinder: {
                // enforceInterface checks the token written by writeInterfaceToken and throws
                // SecurityException when it differs.
                data.enforceInterface(DESCRIPTOR);
                String className = data.readString();
                IBinder _result = queryBinder(className);
                reply.writeNoException();
                // writeNoException must come before the result, because the Proxy calls
                // readException before readStrongBinder.
                reply.writeStrongBinder(_result);
                return true;
            }
            case TRANSACTION_registerListener: {
                data.enforceInterface(DESCRIPTOR);
                // The listener binder is wrapped back into an ICallbackHandle; a null binder gives
                // null.
                ICallbackHandle listener = ICallbackHandle.Stub.asInterface(data.readStrongBinder());
                registerListener(listener);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_unregisterListener: {
                data.enforceInterface(DESCRIPTOR);
                unregisterListener();
                reply.writeNoException();
                return true;
            }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and must match what Proxy sends; renumbering one
         * side alone routes calls to the wrong method.
         */
        public static final int TRANSACTION_queryBinder = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_unregisterListener = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public static class Proxy implements IBinderPool {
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
            public IBinder queryBinder(String className) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(className);
                    // Flag 0 makes the call two-way: this thread waits until the main process
                    // returns.
                    mRemote.transact(Stub.TRANSACTION_queryBinder, _data, _reply, 0);
                    // readException rethrows an exception the remote method reported, before the
                    // result is read.
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerListener(ICallbackHandle listener) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterListener() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
