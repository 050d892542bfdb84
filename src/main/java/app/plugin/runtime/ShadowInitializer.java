/*
 * Looks up the name of the current process and, outside the main process, asks Shadow's
 * DynamicRuntime to recover the plugin runtime.
 */
package app.plugin.runtime;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.qq.reader.shadow.host.Plugins;
import com.tencent.mars.xlog.Log;
import com.tencent.shadow.dynamic.host.DynamicRuntime;

import java.util.List;

/**
 * Starts the Shadow plugin host when the application is created. Plugins run outside the main
 * process, so only there the runtime of a previous session is restored.
 */
public class ShadowInitializer {
    private static final String TAG = Plugins.withTag("ShadowInitializer");

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        String processName = getProcessName(context);
        Log.i(TAG, "init process = " + processName);
        // The main process is named after the package; an unknown name skips recovery as well.
        if (processName != null && !processName.equals(context.getPackageName())) {
            try {
                DynamicRuntime.recoveryRuntime(context);
            } catch (Exception e) {
                // Failures are only logged so application start carries on.
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }

    /**
     * Finds the running-process entry whose pid matches this process; returns null when the
     * activity service or its process list is unavailable or no entry matches.
     */
    private static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
