/*
 * A Service whose binder exposes no calls; its job is to keep a playback notification that opens
 * the reader page. Each start command rebuilds and posts that notification, and onDestroy removes
 * it. onCreate looks up startForeground and stopForeground by reflection. When both are found,
 * postNotification and cancelNotification go through them; otherwise they fall back to
 * NotificationManager notify and cancel. Both paths use the same id, R.string.app_name.
 */
package com.qq.reader.plugin.tts;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.reader.config.ReaderConstants;

import com.qq.reader.core.utils.NotificationCoreUtil;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A fake tts service that runs in the foreground with a notification.
 */
public class TtsFakeService extends Service {
	/**
	 * getMethod matches exact parameter types, so these must be (int, Notification) and (boolean).
	 */
	public static final Class[] startForegroundSignature = new Class[] { int.class, Notification.class };
	public static final Class[] stopForegroundSignature = new Class[] { boolean.class };
	public NotificationManager notificationManager;
	public Method startForegroundMethod;
	public Method stopForegroundMethod;
	/**
	 * These argument arrays are reused and overwritten on every post or cancel instead of being
	 * allocated each time.
	 */
	public Object[] startForegroundArgs = new Object[2];
	public Object[] stopForegroundArgs = new Object[1];
	/**
	 * The binder returned from onBind; clients can only query its descriptor.
	 */
	public ITtsFakeService.Stub serviceBinder = new ITtsFakeService.Stub() { };

	public final void showPlaybackNotification() {
    	// Set the scrolling text, content text and content intent
		Intent intent = new Intent();
		intent.setClassName(getPackageName(), "com.qq.reader.activity.ReaderPageActivity"); 
		intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    	
		// Request code 0 and flags 0 are used, so an equal pending intent that already exists is
		// reused as it is.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

		Notification.Builder builder = NotificationCoreUtil
					.makeCommonNotificationBuilder(this.getApplicationContext(), notificationManager);
			
		builder.setTicker(getResources().getString(R.string.app_name));
		// The book id is read each time the notification is built, so every start command shows
		// the current value.
		builder.setContentText(String.format(getResources().getString(R.string.tts_notification_text), ReaderConstants.pendingBookId));
		builder.setContentIntent(pendingIntent);
		
		Notification not = builder.build();

        // Send the notification.
		// We use a string resource id because it is a unique number.  We use it later to cancel.
		postNotification(R.string.app_name, not);
    }

	
	// This is the object that receives interactions from clients.
	
	@Override
	public IBinder onBind(Intent intent) {
		return serviceBinder;
	}
	
	@Override
	public void onCreate() {		
		super.onCreate();
		
		String ns = Context.NOTIFICATION_SERVICE;
    	// Set here, before any start command, because both the builder and the fallback notify and
    	// cancel paths use it.
    	notificationManager = (NotificationManager) getSystemService(ns);
    	
    	try {
    		startForegroundMethod = getClass().getMethod("startForeground", startForegroundSignature);
    		stopForegroundMethod = getClass().getMethod("stopForeground",stopForegroundSignature);
    	} catch (NoSuchMethodException e) {
    		Log.printErrStackTrace("TtsFakeService", e, null, null);
    		// If either lookup fails, both are cleared, so posting and cancelling always take the
    		// same path.
    		startForegroundMethod = stopForegroundMethod = null;
    	}
    	
	}
	
	
	@Override
	public void onDestroy() {
		 // Cancelling before super.onDestroy leaves foreground, or removes the notification, while
		 // the service is still alive.
		 cancelNotification(R.string.app_name);
		 super.onDestroy();
	}
	
	/**
	 * This is the old onStart method that will be called on the pre-2.0
	 * platform.  On 2.0 or later we override onStartCommand() so this
	 * method will not be called.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
        showPlaybackNotification();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
	    showPlaybackNotification();
		// If the process is killed, the system restarts the service and redelivers the last
		// intent, which shows the notification again.
		return START_REDELIVER_INTENT;
	}

	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	
	
	
	public final void postNotification(int id, Notification notification) {
		if (startForegroundMethod != null) {
			// The id is boxed because reflective invoke takes Object arguments.
			startForegroundArgs[0] = Integer.valueOf(id);
			startForegroundArgs[1] = notification;
			try {
				startForegroundMethod.invoke(this, startForegroundArgs);
			} catch (InvocationTargetException e) {
				// On failure the error is only logged; the notification is not posted through the
				// fallback.
				Log.printErrStackTrace("TtsFakeService", e, null, null);
			} catch (IllegalAccessException e) {
				Log.printErrStackTrace("TtsFakeService", e, null, null);
			}
		} else {
			notificationManager.notify(id, notification);
		}
	}

	public final void cancelNotification(int id) {
		if (stopForegroundMethod != null) {
			// TRUE makes stopForeground also remove the notification, not just leave foreground
			// state.
			stopForegroundArgs[0] = Boolean.TRUE;
			try {
				stopForegroundMethod.invoke(this, stopForegroundArgs);
			} catch (IllegalArgumentException e) {
				Log.printErrStackTrace("TtsFakeService", e, null, null);
			} catch (IllegalAccessException e) {
				Log.printErrStackTrace("TtsFakeService", e, null, null);
			} catch (InvocationTargetException e) {
				Log.printErrStackTrace("TtsFakeService", e, null, null);
			}
		} else {
			notificationManager.cancel(id);
		}
	}

}
