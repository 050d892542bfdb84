/*
 * Lazily builds a single Room database for plugins, stored as plugin/plugin.db under
 * PluginPaths.ROOT_DIR, and returns that instance from getDatabase.
 */
package plugin.db.dao;

import androidx.room.RoomDatabase;

import plugin.path.PluginPaths;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.download.core.db.dao.pluginData.PluginDatabase;
import com.tencent.mars.xlog.Log;

public class PluginDatabaseProvider {

    public static volatile PluginDatabase database;

    public static PluginDatabase buildDatabase() {
        // 创建插件表
        Log.i("DownloadHelper", "createPluginDatabase");
        Log.i("DownloadHelper", "ROOT_PATH = " + PluginPaths.ROOT_DIR);
        RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(BaseApplication.getInstance(), PluginDatabase.class, PluginPaths.ROOT_DIR + "plugin/plugin.db");
        // Room rejects queries on the main thread by default. This lets the repositories'
        // synchronous reads run on whatever thread calls them.
        builder.allowMainThreadQueries();
        return (PluginDatabase) builder.build();
    }

    public static PluginDatabase getDatabase() {
        if (database == null) {
            // The second null check under the lock stops two racing threads from each building a
            // database. The volatile field makes the built instance visible to other threads.
            synchronized (PluginDatabase.class) {
                if (database == null) {
                    database = buildDatabase();
                }
            }
        }
        return database;
    }
}
