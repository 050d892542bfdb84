/*
 * Sends and receives Intents inside this process through LocalBroadcastManager. Each instance
 * wraps the single manager of the application context, so receivers registered through one
 * instance are reached by sends from another.
 */
package support.broadcast.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 进程内广播
 */
public class LocalBroadcaster {

    public final LocalBroadcastManager manager;

    public LocalBroadcaster(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static LocalBroadcaster getInstance(Context context) {
        return new LocalBroadcaster(context);
    }

    /**
     * Returns true only if at least one registered receiver's filter matched the intent.
     */
    public boolean send(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
