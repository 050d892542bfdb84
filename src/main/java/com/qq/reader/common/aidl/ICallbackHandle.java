/*
 * Binder interface the main process implements so that another process can ask it for dialogs,
 * toasts, the login screen and web white list updates. A caller gets the local Stub or a Proxy
 * from asInterface. Each Proxy method writes the descriptor token and its arguments into a Parcel,
 * sends it with its transaction code and waits for the reply. onTransact reads the arguments back
 * in the same order and calls the Stub subclass's method. The dialog's click listener crosses as a
 * binder object of its own, which the receiving side wraps with
 * IDialogClickListener.Stub.asInterface.
 */
package com.qq.reader.common.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * UI work a child process (the web process) asks the main process to do: dialogs, toasts, the
 * login screen and web white list updates.
 */
public interface ICallbackHandle extends android.os.IInterface {
    /**
     * The transport carries null strings and a null listener through as null.
     */
    public void showDialog(String title, String message, String positiveStr, String negativeStr,
                           IDialogClickListener dialogClickListener) throws android.os.RemoteException;

    public void showToast(String msg, int duration) throws android.os.RemoteException;

    public void startLogin() throws android.os.RemoteException;

    public void updateWebWhiteList(String list) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements ICallbackHandle {

        public static final java.lang.String DESCRIPTOR = "com.qq.reader.common.aidl.ICallbackHandle";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICallbackHandle asInterface(android.os.IBinder obj) {
            // A null binder yields null instead of a Proxy.
            if ((obj == null)) {
                return null;
            }
            // Within the same process the local Stub object is returned, so calls run directly on
            // the calling thread without a Parcel.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICallbackHandle))) {
                return ((ICallbackHandle) iin);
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
            case TRANSACTION_showDialog: {
                // Each case checks the descriptor token first; a parcel written for another
                // interface throws SecurityException here.
                data.enforceInterface(DESCRIPTOR);
                // The strings are read in the order the Proxy writes them: title, message,
                // positive text and negative text, followed by the listener binder.
                String title = data.readString();
                String message = data.readString();
                String positiveStr = data.readString();
                String negativeStr = data.readString();
                // The listener binder is turned back into an IDialogClickListener, which is a
                // Proxy when it comes from another process.
                IDialogClickListener listener = IDialogClickListener.Stub.asInterface(data.readStrongBinder());
                showDialog(title, message, positiveStr, negativeStr, listener);
                // The reply holds only the no-exception marker, since none of these methods
                // returns a value.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_showToast: {
                data.enforceInterface(DESCRIPTOR);
                String msg = data.readString();
                // The int is read after the string, matching writeString followed by writeInt in
                // the Proxy.
                int duration = data.readInt();
                showToast(msg, duration);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_startLogin: {
                data.enforceInterface(DESCRIPTOR);
                startLogin();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_updateWebWhiteList: {
                data.enforceInterface(DESCRIPTOR);
                String list = data.readString();
                updateWebWhiteList(list);
                reply.writeNoException();
                return true;
            }
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The four codes follow the method order from FIRST_CALL_TRANSACTION, and both sides must
         * use the same numbers.
         */
        public static final int TRANSACTION_showDialog = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_showToast = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_startLogin = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_updateWebWhiteList = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public static class Proxy implements ICallbackHandle {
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
            public void showDialog(String title, String message, String positiveStr, String negativeStr,
                                   IDialogClickListener dialogClickListener) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(message);
                    _data.writeString(positiveStr);
                    _data.writeString(negativeStr);
                    // A null listener is sent as a null binder; otherwise its own binder is sent,
                    // so the receiving side can call into it.
                    _data.writeStrongBinder(dialogClickListener != null ? dialogClickListener.asBinder() : null);
                    // Flag 0 makes the call two-way: this thread blocks until the main process has
                    // run showDialog and replied.
                    mRemote.transact(Stub.TRANSACTION_showDialog, _data, _reply, 0);
                    // readException rethrows an exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Parcels are recycled in finally whether transact succeeds or throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showToast(String msg, int duration) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(msg);
                    _data.writeInt(duration);
                    mRemote.transact(Stub.TRANSACTION_showToast, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startLogin() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is sent, because startLogin takes no arguments.
                    mRemote.transact(Stub.TRANSACTION_startLogin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateWebWhiteList(String list) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The white list goes across as one string, passed unchanged to
                    // updateWebWhiteList on the other side.
                    _data.writeString(list);
                    mRemote.transact(Stub.TRANSACTION_updateWebWhiteList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
