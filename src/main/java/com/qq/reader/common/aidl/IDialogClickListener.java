/*
 * Carries the two button callbacks of a dialog across processes over Binder. The receiving process
 * wraps the IBinder it gets with Stub.asInterface, which returns a Proxy. Each Proxy call writes
 * the interface token into a Parcel and makes a blocking transact with a fixed code. On the owning
 * side, Stub.onTransact checks the token and runs the matching method. Both sides must agree on
 * DESCRIPTOR and on the transaction code numbers.
 */
package com.qq.reader.common.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Button clicks of a dialog shown in another process, reported back to the process that asked.
 */
public interface IDialogClickListener extends android.os.IInterface {
    public void onPositiveButtonClick() throws android.os.RemoteException;

    public void onNegativeButtonClick() throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements IDialogClickListener {

        public static final java.lang.String DESCRIPTOR = "com.qq.reader.common.aidl.IDialogClickListener";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it directly instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IDialogClickListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so the object is used as
            // is and no Parcel round trip is made; otherwise a Proxy is built around the binder.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDialogClickListener))) {
                return ((IDialogClickListener) iin);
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
            case TRANSACTION_onPositiveButtonClick: {
                // enforceInterface throws if the caller's token is not DESCRIPTOR, so a call meant
                // for another interface never reaches the listener.
                data.enforceInterface(DESCRIPTOR);
                onPositiveButtonClick();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onNegativeButtonClick: {
                data.enforceInterface(DESCRIPTOR);
                onNegativeButtonClick();
                reply.writeNoException();
                return true;
            }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes are positional: swapping these two would route a positive click to
         * onNegativeButtonClick on the other side.
         */
        public static final int TRANSACTION_onPositiveButtonClick = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onNegativeButtonClick = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public static class Proxy implements IDialogClickListener {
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

            private void call(int code) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call two-way, so this thread waits until the remote
                    // onTransact returns.
                    mRemote.transact(code, _data, _reply, 0);
                    // Rethrows an exception the remote side recorded in the reply; after
                    // writeNoException it returns quietly.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPositiveButtonClick() throws RemoteException {
                call(Stub.TRANSACTION_onPositiveButtonClick);
            }

            @Override
            public void onNegativeButtonClick() throws RemoteException {
                call(Stub.TRANSACTION_onNegativeButtonClick);
            }
        }
    }
}
