/*
 * Builds a SkinDatabase with Room.databaseBuilder on the application context, using
 * SkinPaths.getSkinListDbPath() as the name and logging it first. getDatabase caches the result so
 * callers share one instance.
 */
package skin.dao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.skin.core.db.dao.SkinDatabase;
import com.tencent.mars.xlog.Log;

import skin.util.SkinPaths;

public class SkinDatabaseProvider {
    public static volatile SkinDatabase instance;
    public static SkinDatabase createDatabase() {
        String databasePath = SkinPaths.getSkinListDbPath() ;
        Log.i("DownloadHelper", "createSkinDatabase skinListPath = " + databasePath);
        RoomDatabase.Builder builder =  Room.databaseBuilder(BaseApplication.getInstance(), SkinDatabase.class, databasePath);
        builder.a();
        builder.c();
        return (SkinDatabase) builder.b();
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * check inside it keeps two racing threads from both calling createDatabase.
     */
    public static SkinDatabase getDatabase() {
        if (instance == null) {
            synchronized (SkinDatabase.class) {
                if (instance == null) {
                    instance = createDatabase();
                }
            }
        }
        return instance;
    }
}
