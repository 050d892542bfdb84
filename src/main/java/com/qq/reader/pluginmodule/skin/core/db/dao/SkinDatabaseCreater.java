/*
 * Lazily builds one Room SkinDatabase stored at the skin list file path and returns that same
 * instance to every caller. getPluginDatabase uses double-checked locking, and createSkinDatabase
 * is only called from inside the lock.
 */
package com.qq.reader.pluginmodule.skin.core.db.dao;

import androidx.room.Room;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.skin.core.utils.SkinPathUtils;
import com.tencent.mars.xlog.Log;

public class SkinDatabaseCreater {

    /**
     * Declared volatile so a thread that reads it outside the lock sees a fully built database
     * rather than a half-published reference.
     */
    private static volatile SkinDatabase sInstance = null;

    public static SkinDatabase getPluginDatabase() {

        if (sInstance == null) {
            synchronized (SkinDatabase.class) {
                if (sInstance == null) {
                    sInstance = createSkinDatabase();
                }
            }
        }

        return sInstance;
    }

    private static SkinDatabase createSkinDatabase() {

        String skinListPath = SkinPathUtils.getLocalSkinListFilePath();
        Log.i("DownloadHelper", "createSkinDatabase skinListPath = " + skinListPath);

        return Room.databaseBuilder(BaseApplication.getInstance(), SkinDatabase.class, skinListPath)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()//使用这命令，升级时数据库不会崩溃，但是会清空数据
                .build();
    }
}
