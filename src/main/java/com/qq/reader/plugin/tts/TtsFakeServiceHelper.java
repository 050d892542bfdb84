/*
 * Starts TtsFakeService and binds to it once per Context, wrapping each caller's
 * ServiceConnection. The wrapper stores the bound interface in the shared sService before
 * forwarding connect events. Unbinding removes the context's wrapper, stops the service when no
 * wrappers remain, and only then clears sService.
 */
package com.qq.reader.plugin.tts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;

/**
 * Starts and binds TtsFakeService per context and keeps the bound interface in sService.
 */
public class TtsFakeServiceHelper {
	
	public static final String TAG = "TtsFakeServiceHelper";
	public static ITtsFakeService sService = null;
	/**
	 * The map size decides when the service is stopped and when sService is cleared.
	 */
	private static HashMap<Context, ConnectionWrapper> sConnectionMap = new HashMap<Context, ConnectionWrapper>();
	 
	public static boolean bindToService(Context context, ServiceConnection callback) {
		try {
			// Binding with flags 0 does not create the service, so it is started explicitly first.
			context.startService(new Intent(context, TtsFakeService.class));
			ConnectionWrapper cw = new ConnectionWrapper(callback);
			// A second bind from the same Context replaces the earlier wrapper in the map.
			sConnectionMap.put(context, cw);
			return context.bindService((new Intent()).setClass(context,
					TtsFakeService.class), cw, 0);
		} catch (Exception e) {
			Log.printErrStackTrace(TAG, e, null, null);
		}
		return false;
	}
	
	public static void unbindFromService(Context context) {
		try {
			ConnectionWrapper cw = sConnectionMap.remove(context);
			if (cw == null) {
				return;
			}
			// Stopping happens only after the last context leaves, and the service ends once no
			// bindings remain.
			if (sConnectionMap.isEmpty()) {
				context.stopService(new Intent(context, TtsFakeService.class));
			}
			context.unbindService(cw);
			// sService stays set while other contexts are still bound.
			if (sConnectionMap.isEmpty()) {
				sService = null;
			}
		} catch (Exception e) {
			Log.printErrStackTrace(TAG, e, null, null);
		}
	}
	
	private static class ConnectionWrapper implements ServiceConnection {
        ConnectionWrapper(ServiceConnection conn) {
            mConnection = conn;
        }
        public void onServiceConnected(ComponentName classname, IBinder obj) {
            // Set before the caller's callback runs, so that callback can already use sService.
            sService = ITtsFakeService.Stub.asInterface(obj);
            if (mConnection != null) {
                mConnection.onServiceConnected(classname, obj);
            }
        }
        public void onServiceDisconnected(ComponentName classname) {
            if (mConnection != null) {
                mConnection.onServiceDisconnected(classname);
            }
            // Cleared after forwarding, so the callback still sees the old interface.
            sService = null;
        }
        ServiceConnection mConnection;
    }
}
