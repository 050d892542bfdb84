/*
 * Holds static state for binding to QQPlayerService: one ServiceConnectionWrapper per Context, the
 * shared IQQPlayerService proxy, and one AudioPlayReceiver registration. bindToService registers
 * the receiver, then starts and binds the service. The wrapper sets sService before forwarding a
 * connection to the caller's callback and clears it after forwarding a disconnect.
 * exitQQMusicService broadcasts an exit action; release then unbinds the application context,
 * drops all wrappers, unregisters the receiver and nulls the proxy.
 */
package com.qq.reader.audiobook.player.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qq.reader.audiobook.player.receiver.AudioPlayReceiver;
import com.qq.reader.bookhandle.download.audio.BroadcastAction;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

public class AudioServiceHelper {

	public static final String TAG = "AudioServiceHelper";
	/**
	 * Keyed by Context, so each Context binds at most once until unbindFromService or release
	 * removes its entry.
	 */
	private static HashMap<Context, ServiceConnectionWrapper> sConnectionMap = new HashMap<Context, ServiceConnectionWrapper>();
	private static boolean isRegisterPlayReceiver = false;
	private static AudioPlayReceiver mPlayReceiver;

	public static IQQPlayerService sService;
	
	public static IQQPlayerService getService(){
		return sService;
	}
	public static boolean bindToService(Context context, ServiceConnection callback,String bookName) {
		try {
			// A second call with the same Context returns false without binding again.
			if (sConnectionMap.containsKey(context) ) {
				return false;
			}
			Log.e(TAG,"bindToService");
			registerPlayReceiver();

			Intent service = new Intent(context, QQPlayerService.class);

			service.putExtra("play_book_name", bookName);

			// Started as well as bound, so the service keeps running after unbinding; flags of 0
			// mean bindService does not create the service by itself.
			context.startService(service);
			ServiceConnectionWrapper sc = new ServiceConnectionWrapper(callback);
			// The entry is stored before bindService runs, so a failed bind still blocks later
			// attempts from this Context until its entry is removed.
			sConnectionMap.put(context, sc);

			boolean open = context.bindService((new Intent()).setClass(context,
					QQPlayerService.class), sc, 0);
			return open;
		} catch (Exception e) {
			Log.printErrStackTrace(TAG, e, null, null);
		}

		return false;
	}
	
	public static void exitQQMusicService(Context context){
		Log.e(TAG,"exitQQMusicService");
		Intent intent = new Intent(BroadcastAction.ACTION_SERVICE_EXIT);
		context.sendBroadcast(intent,CommonConstant.BROADCAST_PERMISSION);
		release();
	}
	
	public static void release(){
		// Only the application context's binding goes through unbindService; entries for other
		// Contexts are dropped by clear.
		unbindFromService(BaseApplication.getInstance());
		sConnectionMap.clear();
		unregisterPlayReceiver();
		sService = null;
	}
	
	public static void unbindFromService(Context context) {
		try {
			ServiceConnectionWrapper wrapper = sConnectionMap.remove(context);
			if (wrapper == null) {
				return;
			}
			context.unbindService(wrapper);
		} catch (Exception e) {
			Log.printErrStackTrace("QQMusicServiceHelper", e, null, null);
		}
	}

	private static class ServiceConnectionWrapper implements ServiceConnection {

		ServiceConnection connection;

		ServiceConnectionWrapper(ServiceConnection connection) {
			this.connection = connection;
		}

		@Override
		public void onServiceConnected(ComponentName className,
				IBinder service) {
			sService = IQQPlayerService.Stub.asInterface(service);
			if (connection != null) {
				connection.onServiceConnected(className, service);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			if (connection != null) {
				connection.onServiceDisconnected(className);
			}
			sService = null;
		}
	}
	
	private static void registerPlayReceiver(){
		if(!isRegisterPlayReceiver){
			if(mPlayReceiver==null){
				mPlayReceiver = new AudioPlayReceiver();
			}
			mPlayReceiver.register(BaseApplication.getInstance());
			isRegisterPlayReceiver = true;
		}		
	}
	
	private static void unregisterPlayReceiver(){
		if(mPlayReceiver!=null&&isRegisterPlayReceiver){
			mPlayReceiver.unregister(BaseApplication.getInstance());
			isRegisterPlayReceiver = false;			
		}
	}

}
