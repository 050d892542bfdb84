/*
 * Builds the plugin-type Room database once, in its own file beside the plugin database, and
 * shares that instance.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginType;

import androidx.room.Room;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.define.PluginConstant;
import com.tencent.mars.xlog.Log;

public class PluginTypeDBCreater {

    private static volatile PluginTypeDatabase sInstance;

    /**
     * Uses the same double-checked locking as PluginDBCreater, but locks on
     * PluginTypeDatabase.class.
     */
    public static PluginTypeDatabase getPluginDatabase() {
        if (sInstance == null) {
            synchronized (PluginTypeDatabase.class) {
                if (sInstance == null) {
                    sInstance = createPluginDatabase();
                }
            }
        }

        return sInstance;
    }

    private static PluginTypeDatabase createPluginDatabase() {
        Log.i("DownloadHelper", "createPluginDatabase");
        Log.i("DownloadHelper", "ROOT_PATH = " + PluginConstant.PLUGIN_ROOT_PATH);
        // Main-thread queries are allowed because PluginTypeRepository runs its reads on the
        // caller's thread.
        return Room.databaseBuilder(BaseApplication.getInstance(), PluginTypeDatabase.class, PluginConstant.PLUGIN_ROOT_PATH + "plugin/pluginType.db")
                .allowMainThreadQueries().build();
    }

}
