/*
 * Wraps the skin DAO in a process-wide singleton that catches and logs every DAO exception. Reads
 * and insertSkins run on the caller's thread, and reads return null on failure. updateSkinEnable,
 * updateSkinStatus, updateSkinLatestVersion and clearAll queue their work on a three-thread pool
 * and return before it runs. updatePlugin, from IPluginDatabaseUpdate, writes SkinPluginData and
 * ignores any other PluginData.
 */
package com.qq.reader.pluginmodule.skin.core.db;

import com.qq.reader.pluginmodule.download.handle.IPluginDatabaseUpdate;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.core.db.dao.SkinDao;
import com.qq.reader.pluginmodule.skin.core.db.dao.SkinDatabaseCreater;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SkinRepository implements IPluginDatabaseUpdate {
    public static final String TAG = "SkinRepository";
    private static volatile SkinRepository sInstance;
    private final SkinDao mSkinDao;
    /**
     * Fixed pool of three threads: queued writes may run concurrently, so the order they finish in
     * is not tied to the order they were queued.
     */
    private ExecutorService mExecutor;

    public static SkinRepository getInstance() {
        // Double-checked locking on the volatile field builds a single instance; the constructor
        // opens the skin DAO on first use.
        if (sInstance == null) {
            synchronized (SkinRepository.class) {
                if (sInstance == null) {
                    sInstance = new SkinRepository();
                }
            }
        }
        return sInstance;
    }

    private SkinRepository() {
        mSkinDao = SkinDatabaseCreater.getPluginDatabase().skinDao();
        mExecutor = Executors.newFixedThreadPool(3);
    }

    public synchronized void insertSkins(List<SkinPluginData> skinList) {
        try {
            mSkinDao.insertSkins(skinList);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public List<SkinPluginData> getAllSkin() {
        try {
            return mSkinDao.getAllPlugin();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            // Null, not an empty list, signals a failed read; SkinsDataProcessor checks for it
            // before copying.
            return null;
        }
    }

    public SkinPluginData getSkinById(String id) {
        try {
            return mSkinDao.getPluginById(id);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        }
    }

    public void deleteSkin(SkinPluginData skin) {
        try {
            mSkinDao.deleteSkin(skin);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    @Override
    public synchronized void updatePlugin(PluginData plugin) {
        if (plugin instanceof SkinPluginData) {
            try {
                mSkinDao.updateSkin((SkinPluginData) plugin);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }

    public synchronized void updateSkinEnable(final String pluginId, final String enable) {
        // synchronized here covers only handing the task to the pool; the DAO call runs later on a
        // pool thread outside the lock, and its failure is only logged.
        mExecutor.execute(() -> {
            try {
                mSkinDao.updateSkinEnable(pluginId, enable);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        });
    }

    public synchronized void updateSkinStatus(final String pluginId, final int latestStatus) {
        mExecutor.execute(() -> {
            try {
                mSkinDao.updateSkinStatus(pluginId, latestStatus);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        });

    }

    public synchronized void updateSkinLatestVersion(final String pluginId, final String latestVersion) {
        mExecutor.execute(() -> {
            try {
                mSkinDao.updateSkinLatestVersion(pluginId, latestVersion);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        });
    }

    public synchronized void clearAll() {
        // Returns as soon as the delete is queued, so the caller cannot tell when, or whether, it
        // finished.
        mExecutor.execute(() -> {
            try {
                mSkinDao.deleteAll();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        });

    }
}
