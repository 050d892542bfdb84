/*
 * Defines a three-call binder interface for login state, so that another process can ask whether a
 * user is logged in, fetch the current LoginUserBean, or push a LoginUserBean back. Callers turn
 * an IBinder into an ILoginHandle with Stub.asInterface. Each Proxy method writes the interface
 * token and its arguments into a Parcel, calls transact with a numeric code, then reads an
 * exception header and any result. Stub.onTransact on the serving side checks the token,
 * dispatches on that code to the implementer's method, and writes the reply in the matching
 * layout. A nullable bean travels as an int flag, 1 or 0, followed by the bean body only when the
 * flag is 1.
 */
package com.qq.reader.common.login.aidl;

/**
 * 登录接口
 */
public interface ILoginHandle extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements ILoginHandle {
        /**
         * Every Proxy call writes this string as the interface token, and onTransact checks it
         * with enforceInterface, which throws on a mismatch, so both sides must use the same
         * value.
         */
        public static final java.lang.String DESCRIPTOR = "com.qq.reader.common.login.aidl.ILoginHandle";

        //getLoginUserBean
        public static final int TRANSACTION_getLoginUserBean = 1;
        //isLogin
        public static final int TRANSACTION_isLogin = 2;
        //syncUserInfo
        public static final int TRANSACTION_syncUserInfo = 3;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface avoids a Proxy within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder whose local interface is an ILoginHandle comes
         * back as that object, so calls run directly without parceling. Any other binder is
         * wrapped in a Proxy.
         */
        public static ILoginHandle asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILoginHandle))) {
                return ((ILoginHandle) iin);
            }
            return new com.qq.reader.common.login.aidl.ILoginHandle.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getLoginUserBean: {
                    data.enforceInterface(DESCRIPTOR);
                    LoginUserBean result = this.getLoginUserBean();
                    reply.writeNoException();
                    // A null result is sent as a lone 0, and the Proxy reads this flag before
                    // deciding whether to build a bean.
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isLogin: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isLogin();
                    reply.writeNoException();
                    reply.writeInt(((result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_syncUserInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    LoginUserBean _arg0;
                    // Mirrors Proxy.syncUserInfo, where a 0 flag means the caller passed null, so
                    // the implementation receives null.
                    if ((0 != data.readInt())) {
                        _arg0 = LoginUserBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.syncUserInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements com.qq.reader.common.login.aidl.ILoginHandle {
            /**
             * The remote binder that every call goes through; asBinder returns it rather than this
             * proxy.
             */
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
            public LoginUserBean getLoginUserBean() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                LoginUserBean _result;
                try {
                    // The token has to come first because onTransact enforces it before reading
                    // anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLoginUserBean, _data, _reply, 0);
                    // Rethrows any exception the serving side wrote into the reply, and must run
                    // before the result is read because writeNoException puts a header ahead of
                    // the payload.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = LoginUserBean.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws;
                    // the result has already been copied out by then.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLogin() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isLogin, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int counts as true, and the Stub writes 1 or 0.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void syncUserInfo(LoginUserBean loginUserBean) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 go to writeToParcel here because the bean is an argument, not a
                    // return value.
                    if ((loginUserBean != null)) {
                        _data.writeInt(1);
                        loginUserBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call, so the caller waits for the reply and
                    // readException can surface errors.
                    mRemote.transact(Stub.TRANSACTION_syncUserInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * The serving side implements these methods through a Stub subclass; through a Proxy, each one
     * can throw RemoteException.
     */
    public boolean isLogin() throws android.os.RemoteException;

    public com.qq.reader.common.login.aidl.LoginUserBean getLoginUserBean() throws android.os.RemoteException;

    public void syncUserInfo(com.qq.reader.common.login.aidl.LoginUserBean loginUserBean) throws android.os.RemoteException;
}
