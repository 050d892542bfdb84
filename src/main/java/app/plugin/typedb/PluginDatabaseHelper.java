/*
 * Lazily builds a single shared Room database for plugin type records, stored as a file under the
 * plugin root directory, and hands it out through double-checked locking.
 */
package app.plugin.typedb;

import androidx.room.RoomDatabase;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.download.core.db.dao.pluginType.PluginTypeDatabase;
import com.tencent.mars.xlog.Log;

import plugin.path.PluginPaths;

/**
 * description：数据库
 */
public class PluginDatabaseHelper {

    /**
     * Volatile so a thread passing the unlocked null check sees a fully built database.
     */
    public static volatile PluginTypeDatabase instance;

    public static PluginTypeDatabase getInstance() {
        if (instance == null) {
            synchronized (PluginTypeDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this directly builds a separate instance that bypasses the cached one.
     */
    public static PluginTypeDatabase buildDatabase() {
        Log.i("DownloadHelper", "createPluginDatabase");
        Log.i("DownloadHelper", "ROOT_PATH = " + PluginPaths.ROOT_DIR);
        RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(BaseApplication.getInstance(), PluginTypeDatabase.class,
                PluginPaths.ROOT_DIR + "plugin/pluginType.db");
        // Lets queries run on the main thread without Room rejecting them.
        builder.allowMainThreadQueries();
        return (PluginTypeDatabase) builder.build();
    }
}
