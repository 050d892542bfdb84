/*
 * Holds a shared debug setup for plugins, made of a local plugin file path and an on/off switch,
 * and uses it to stand in for a real plugin download. When the switch is on and the handler is a
 * PDF handler, simulateDownload hashes the local file, stores that checksum in PluginConfig under
 * the plugin's user id, and queues a background task that copies the file to a target path. The
 * task reports to the DownloadCallback on the main thread, first a total-size change and then a
 * start event. ensureDirectory and copyFile are standalone file helpers that this copy relies on.
 */
package com.qq.reader.pluginmodule.shadow;

import android.os.Handler;
import android.os.Looper;

import plugin.config.PluginConfig;
import app.download.callback.DownloadCallback;
import app.plugin.handler.BasePluginHandler;
import app.plugin.handler2.PdfPluginHandler;
import app.plugin.model.PluginInfo;
import app.plugin.runtime.PluginManagerHandler;
import app.helper.PluginUtils;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

public class PluginHelper {
    /**
     * Shares its log tag with PluginManagerHandler, so these entries appear under the same tag as
     * the plugin manager's.
     */
    public static final String TAG = PluginManagerHandler.logTag;
    /**
     * Stays null until assigned directly; encodePluginPath and simulateDownload both read it as
     * the source plugin file.
     */
    public String pluginPath = null;
    /**
     * Off by default, so simulateDownload returns at once until a caller sets this to true.
     */
    public boolean simulateEnabled = false;

    public static PluginHelper INSTANCE = new PluginHelper();

    public PluginHelper() {
        Executors.newSingleThreadExecutor();
    }

    public static String getTag() {
        return TAG;
    }

    public static PluginHelper getInstance() {
        return INSTANCE;
    }

    public String getPluginPath() {
        return pluginPath;
    }

    public boolean getSimulateEnabled() {
        return this.simulateEnabled;
    }


    /**
     * Returns true if dir already exists or mkdirs succeeds, and false for null or a failed
     * creation; creation holds the FileUtils class lock, so it is serialized with any other code
     * locking that class.
     */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }

        if (!dir.exists()) {
            synchronized (FileUtils.class) {
                return dir.mkdirs();
            }
        }

        return true;
    }


    public static boolean copyFile(File src, File dst) {
        try {
            // An existing destination counts as success and is left as it is, so the source is
            // never copied over it.
            if (dst.exists()) {
                return true;
            }

            // If the parent directory can't be made, no file is created here, the stream open
            // below fails, and the method returns false.
            if (ensureDirectory(dst.getParentFile())) {
                dst.createNewFile();
            }
        } catch (IOException e) {
            Log.printErrStackTrace("FileUtils", e, null, null);
            e.printStackTrace();
            return false;
        }

        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            // Copies in 50 KB chunks (51,200 bytes), writing only the bytesRead that each read
            // actually filled.
            byte[] buffer = new byte[50 * 1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace("FileUtils", e, null, null);
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                Log.printErrStackTrace("FileUtils", e, null, null);
            }
        }
    }

    public String encodePluginPath(String flag) {
        // Only the flag "1" yields the SHA-256 of the plugin file; any other value gives null, and
        // a null flag throws NullPointerException.
        if (flag.equals("1")) {
            return PluginUtils.getFileSha256(getPluginPath());
        }
        return null;
    }

    public boolean simulateDownload(BasePluginHandler pluginHandle, String pluginVersionName, long maxSize, final DownloadCallback listener) {
        if (!getSimulateEnabled()) {
           return false;
        }

        // Returns false on every path; with simulation on, only a PdfPluginHandler causes the copy
        // to be scheduled.
        if (pluginHandle instanceof PdfPluginHandler) {
            Log.i(TAG, "simulateDownloadPlugin PDF");
            scheduleSimulatedDownload(pluginHandle.getPluginInfo(), getPluginPath(), pluginVersionName, maxSize, listener);
        }
        return false;
    }

    public static void scheduleSimulatedDownload(final PluginInfo pluginInfo, final String debugFilePath, final String downloadPath, final long maxSize, final DownloadCallback listener) {
        // Hashing and storing the checksum run on the calling thread before the task is queued, so
        // the checksum is recorded before the copy starts.
        String fileSha256 = PluginUtils.getFileSha256(debugFilePath);
        PluginConfig.setChecksum(pluginInfo.getUserId(), fileSha256);

        ReaderIOTask task = new ReaderIOTask() {
            @Override
            public void run() {
                super.run();

                // Posting through a main-looper handler makes the listener callbacks run on the UI
                // thread while the copy itself stays on the IO task's thread.
                final Handler handler = new Handler(Looper.getMainLooper());

                /**
                 * 模拟下载过程中的进度更新
                 */
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTotalChanged(0, maxSize);
                    }
                });

                // Sits between the two posts, so onTotalChanged is queued before the copy and
                // onStart only after it finishes; the main looper runs them in that order.
                copyFile(new File(debugFilePath), new File(downloadPath));

                Log.i(PluginHelper.getTag(), "simulateDownloadPlugin finished: source = %s, target = %s ", debugFilePath, downloadPath);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
            }
        };

        ReaderTaskHandler.getInstance().addTask(task);
    }

}
