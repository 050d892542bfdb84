/*
 * Builds the plugin-row Room database once and hands the same instance to every caller.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginData;

import androidx.room.Room;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.define.PluginConstant;
import com.tencent.mars.xlog.Log;

public class PluginDBCreater {

    private static volatile PluginDatabase sInstance;

    /**
     * 获取PluginDatabase单例，默认为主线程可访问
     */
    public static PluginDatabase getPluginDatabase() {
        // Double-checked locking on PluginDatabase.class; the volatile field lets the unlocked
        // first check see a fully built database.
        if (sInstance == null) {
            synchronized (PluginDatabase.class) {
                if (sInstance == null) {
                    sInstance = createPluginDatabase();
                }
            }
        }

        return sInstance;
    }

    private static PluginDatabase createPluginDatabase() {
        Log.i("DownloadHelper", "createPluginDatabase");
        Log.i("DownloadHelper", "ROOT_PATH = " + PluginConstant.PLUGIN_ROOT_PATH);
        // allowMainThreadQueries lets the repository's synchronous reads run on the UI thread; the
        // file name is appended to the root path with no separator added.
        return Room.databaseBuilder(BaseApplication.getInstance(), PluginDatabase.class, PluginConstant.PLUGIN_ROOT_PATH + "plugin/plugin.db")
                .allowMainThreadQueries().build();
    }

}
