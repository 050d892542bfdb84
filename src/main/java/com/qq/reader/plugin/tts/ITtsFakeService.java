/*
 * An AIDL-style Binder interface that declares no calls of its own. Stub is the service-side
 * Binder registered under DESCRIPTOR. asInterface hands back that same object when the binder is
 * local and wraps any other binder in Proxy. onTransact answers only the descriptor query.
 */
package com.qq.reader.plugin.tts;

public interface ITtsFakeService extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements com.qq.reader.plugin.tts.ITtsFakeService {
		public static final java.lang.String DESCRIPTOR = "com.qq.reader.plugin.tts.ITtsFakeService";
		
		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub()
		{
			// Registering under DESCRIPTOR makes queryLocalInterface return this object, so
			// in-process callers skip the Proxy.
			this.attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * Cast an IBinder object into an com.qq.reader.plugin.tts.ITtsFakeService interface,
		 * generating a proxy if needed.
		 */
		public static com.qq.reader.plugin.tts.ITtsFakeService asInterface(android.os.IBinder obj)
		{
			if ((obj==null)) {
				return null;
			}
			android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface(DESCRIPTOR);
			// A binder from another process yields null here, so it gets wrapped in a Proxy.
			if (((iin!=null)&&(iin instanceof com.qq.reader.plugin.tts.ITtsFakeService))) {
				return ((com.qq.reader.plugin.tts.ITtsFakeService)iin);
			}
			return new com.qq.reader.plugin.tts.ITtsFakeService.Stub.Proxy(obj);
		}
		
		public android.os.IBinder asBinder()
		{
			return this;
		}
		
		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
		{
			switch (code)
			{
			// Any other transaction code falls through to the default Binder handling.
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}
		
		public static class Proxy implements com.qq.reader.plugin.tts.ITtsFakeService {
			public android.os.IBinder mRemote;
			
			public Proxy(android.os.IBinder remote)
			{
				mRemote = remote;
			}
			
			public android.os.IBinder asBinder()
			{
				return mRemote;
			}
			
			public java.lang.String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}
		}
	}
}
